/*
 * Click listener that switches on the integer kind given at construction and casts instance to the
 * type that kind expects; a mismatched pair fails with ClassCastException only on click. Kinds 0
 * to 6 confirm and apply a language, hide a combine-detail selection panel, dismiss a material
 * dialog, open a website from a no-service screen, toggle a product's favorite state, or forward
 * to login and filter handlers. Any other kind forwards to a register handler.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity;
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity;
import com.app.sefamerve.activity.noservice.NoServiceActivity;
import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.api.response.ProductModelResponse;
import com.app.sefamerve.fragment.login.LoginFragment;
import com.app.sefamerve.fragment.productlist.ProductListFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;

import apicall.CoroutineUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import app.productdetail.AddToFavoritesCoroutine;
import app.productdetail.ProductDetailViewModel;
import app.productdetail.RemoveFromFavoritesCoroutine;

public final class RouteClickListener implements View.OnClickListener {

    public final int kind;
    public final Object instance;

    public RouteClickListener(Object instance,int kind)
    {
        this.kind=kind;
        this.instance = instance;
    }

    @Override
    public void onClick(View view) {
        switch (kind)
        {
            case 0:
                {
                    ChangeLanguageActivity activity = (ChangeLanguageActivity) instance;
                    // The flag is set first, so updateLanguage runs with it already true.
                    activity.languageConfirmed = true;
                    activity.updateLanguage();
                    break;
                }
            case 1:
                {
                    CombineDetailActivity activity = (CombineDetailActivity) instance;
                    activity.getSelectionPanel().hide();
                    activity.selectionPanelVisible = false;
                    break;
                }
            case 2:
                {
                    MaterialDialog dialog = (MaterialDialog) instance;
                    dialog.dismiss();
                    break;
                }
            case 3:
                {
                    NoServiceActivity activity = (NoServiceActivity) instance;
                    // Open the website; close the screen if that fails
                    try {
                        // Any exception from building or starting the intent, such as no app being
                        // able to view the URL, is caught below.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://www.shop.example"));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        com.blankj.utilcode.util.LogUtils.e(e);
                        activity.finish();
                    }
                    break;
                }
            case 4:
                {
                    ProductDetailActivity activity = (ProductDetailActivity) instance;
                    ProductModelResponse response = activity.product;
                    // If no product has been loaded, no request is made.
                    if (response != null) {
                        // The current favorite state picks the direction: a favorite is removed,
                        // anything else is added. Each request is given the view model's matching
                        // result field and the product id.
                        if (activity.isFavorite) {
                            ProductDetailViewModel viewModel = activity.getViewModel();
                            int product_id = response.getProduct_id();
                            CoroutineUtils.request(viewModel.removeFavoriteResult, new RemoveFromFavoritesCoroutine(viewModel, product_id, null));
                        } else {
                            ProductDetailViewModel viewModel = activity.getViewModel();
                            int product_id = response.getProduct_id();
                            CoroutineUtils.request(viewModel.addFavoriteResult, new AddToFavoritesCoroutine(viewModel, product_id, null));
                        }
                    }
                    break;
                }
            case 5:
                // Kinds 5, 6 and the default pass the fragment and the clicked view to static
                // fragment handlers.
                LoginFragment.onLoginButtonClick((LoginFragment) instance,view);
                break;
            case 6:
                ProductListFragment.onApplyFilterClick((ProductListFragment) instance,view);
                break;
            default:
                RegisterFragment.onRegisterButtonClick((RegisterFragment) instance,view);
                break;
        }

    }

}
