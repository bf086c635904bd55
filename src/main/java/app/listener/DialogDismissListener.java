/*
 * Single click listener that routes a click to one of several screens or dialogs, chosen by the
 * integer kind given at construction. The instance must have the type that kind expects, or the
 * cast in onClick throws ClassCastException at click time. Kinds 0 to 4 select a language by view
 * id, hide a combine-detail selection panel, share a product as plain text, dismiss a material
 * dialog, or call a login fragment handler. Every other kind cancels a WebDialog.
 */
package app.listener;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity;
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity;
import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.api.response.ProductModelResponse;
import com.app.sefamerve.fragment.login.LoginFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.internal.WebDialog;

/**
 * Dispatch works as in RouteClickListener, but the kind numbers differ. For example, dismissing
 * the dialog is kind 3 here and kind 2 there.
 */
public final  class DialogDismissListener implements View.OnClickListener {

    public final int kind;
    public final Object instance;

    /**
     * Neither argument is checked here, so a wrong pairing shows up only when the view is clicked.
     */
    public DialogDismissListener(Object instance,int kind)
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
                    // Passing the clicked view's id lets one listener serve several language
                    // options.
                    activity.selectLanguage(view.getId());
                    break;
                }
            case 1:
                {
                    CombineDetailActivity activity = (CombineDetailActivity) instance;
                    activity.getSelectionPanel().hide();
                    // The flag is cleared together with hiding the panel, so the activity's
                    // recorded visibility matches what is shown.
                    activity.selectionPanelVisible = false;
                    break;
                }
            case 2:
                {
                    ProductDetailActivity activity = (ProductDetailActivity) instance;
                    ProductModelResponse response = activity.product;
                    // If no product has been loaded, the click does nothing.
                    if (response != null) {
                        // Share a link to the product as plain text
                        Intent intent = new Intent().setAction("android.intent.action.SEND");
                        // Both key spellings carry the same package name, so a receiver reading
                        // either one finds it.
                        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
                        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        Context context = activity;
                        Activity callingActivity;
                        // Peels ContextWrapper layers until an Activity is found, and gives null
                        // once a context is not a wrapper. Since Activity is itself a
                        // ContextWrapper, an activity passed directly is found on the first pass.
                        while (true) {
                            if (!(context instanceof ContextWrapper)) {
                                callingActivity = null;
                                break;
                            }
                            if (context instanceof Activity) {
                                callingActivity = (Activity) context;
                                break;
                            }
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                        if (callingActivity != null) {
                            ComponentName componentName = callingActivity.getComponentName();
                            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                        }
                        intent.setType("text/plain");
                        // The text is a fixed URL prefix followed by the product id; for example,
                        // id 42 makes the text end in "--42".
                        intent.putExtra("android.intent.extra.TEXT",
                                (CharSequence) ("https://www.shop.example/--" + response.getProduct_id()));
                        intent.setAction("android.intent.action.SEND");
                        // No stream attachment or clip data goes out, so the share carries only
                        // the text.
                        intent.removeExtra("android.intent.extra.STREAM");
                        intent.setClipData(null);
                        // No URI is granted, so the read permission flag is cleared.
                        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The intent is started only if some activity can handle it, which avoids
                        // ActivityNotFoundException on devices with no share target.
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        }
                    }
                    break;
                }
            case 3:
                {
                    MaterialDialog dialog = (MaterialDialog) instance;
                    dialog.dismiss();
                    break;
                }
            case 4:
                // The fragment's static handler receives the fragment and the clicked view.
                LoginFragment.onForgotPasswordClick((LoginFragment) instance,view);
                break;
            // Every kind above 4 is treated as a WebDialog.
            default:
                {
                    WebDialog dialog = (WebDialog) instance;
                    dialog.cancel();
                    break;
                }
        }

    }

}
