/*
 * Click listener whose kind, fixed at construction, picks the action: kind 0 finishes a combine
 * detail screen, kinds 1 and 2 pass the click to the product list sort and register button
 * handlers, and any other kind cancels a device authorization dialog.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;

import com.app.sefamerve.activity.combinedetail.CombineDetailActivity;
import com.app.sefamerve.fragment.productlist.ProductListFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.DeviceAuthDialogActions;

public final class FragmentClickHandler implements View.OnClickListener {
   public final Object target;
   public final int kind;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         Activity activity = (CombineDetailActivity)this.target;
         activity.finish();
         return;
      }
      case 1:
         ProductListFragment.onSortButtonClick((ProductListFragment)this.target, view);
         return;
      case 2:
         RegisterFragment.onRegisterButtonClick((RegisterFragment)this.target, view);
         return;
      // Kinds above 2 or below 0 all reach this branch, so any unknown kind cancels the dialog.
      default:
         DeviceAuthDialogActions.cancelClick((DeviceAuthDialog)this.target, view);
         return;
      }
   }

   public FragmentClickHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
