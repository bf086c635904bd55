/*
 * Routes a view click to one of five screens by an integer kind fixed at construction, casting the
 * stored target to the type that kind expects. Kind 0 closes a combine detail screen, kind 1 marks
 * a product detail screen for refresh and reloads it, kinds 2 and 3 hand the click to the
 * favorites and login handlers, and every other kind goes to the register handler.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;

import com.app.sefamerve.activity.combinedetail.CombineDetailActivity;
import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.fragment.favorites.FavoritesFragment;
import com.app.sefamerve.fragment.login.LoginFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;

public final class ActivityClickHandler implements View.OnClickListener {
   public final Object target;
   public final int kind;

   @Override
   public final void onClick(View view) {
      // The target is cast only when a click arrives, so a target whose type does not match its
      // kind fails with ClassCastException then, not at construction.
      switch(this.kind) {
      case 0: {
         Activity activity = (CombineDetailActivity)this.target;
         activity.finish();
         return;
      }
      case 1: {
         ProductDetailActivity activity = (ProductDetailActivity)this.target;
         activity.refreshOnResume = true;
         activity.refreshProduct();
         return;
      }
      case 2:
         FavoritesFragment.onSortButtonClick((FavoritesFragment)this.target, view);
         return;
      case 3:
         LoginFragment.onFacebookLoginClick((LoginFragment)this.target, view);
         return;
      default:
         RegisterFragment.onWhatsappRegisterClick((RegisterFragment)this.target, view);
         return;
      }
   }

   public ActivityClickHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
