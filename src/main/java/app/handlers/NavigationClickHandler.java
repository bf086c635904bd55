/*
 * Click listener that navigates or closes UI depending on kind. Kind 0 opens a product combine
 * model's link, and kinds 1 and 3 finish the login-register or web view screen. Kind 2 dismisses a
 * dialog, and kinds 4 and 5 forward to the favorites filter and WhatsApp login handlers. Every
 * other kind goes to the product list filter handler.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;

import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity;
import com.app.sefamerve.activity.webview.WebViewActivity;
import com.app.sefamerve.api.response.LinkResponse;
import com.app.sefamerve.api.response.ProductCombineModel;
import com.app.sefamerve.fragment.favorites.FavoritesFragment;
import com.app.sefamerve.fragment.login.LoginFragment;
import com.app.sefamerve.fragment.productlist.ProductListFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import app.helper.ViewHelper;

public final class NavigationClickHandler implements View.OnClickListener {
   public final Object target;
   public final int kind;

   public NavigationClickHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         ProductCombineModel childModel = (ProductCombineModel)this.target;
         LinkResponse link = childModel.getLink();
         // A model without a link makes the click do nothing; otherwise the link opens with no
         // context and with the clicked view's id.
         if(link != null) {
            ViewHelper.openLink(link, null, view.getId());
         }
         return;
      }
      case 1: {
         Activity activity = (LoginAndRegisterActivity)this.target;
         activity.finish();
         return;
      }
      case 2: {
         MaterialDialog dialog = (MaterialDialog)this.target;
         dialog.dismiss();
         return;
      }
      case 3: {
         Activity activity = (WebViewActivity)this.target;
         activity.finish();
         return;
      }
      case 4:
         FavoritesFragment.onFilterButtonClick((FavoritesFragment)this.target, view);
         return;
      case 5:
         LoginFragment.onWhatsappLoginClick((LoginFragment)this.target, view);
         return;
      default:
         ProductListFragment.onFilterButtonClick((ProductListFragment)this.target, view);
         return;
      }
   }
}
