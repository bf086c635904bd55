package app.handlers;

import androidx.lifecycle.Observer;

import com.app.sefamerve.activity.combinedetail.CombineDetailActivity;
import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.activity.splash.SplashActivity;
import com.app.sefamerve.fragment.favorites.FavoritesFragment;
import com.app.sefamerve.fragment.login.LoginFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;

import functions.Function1;

/**
 * Forwards a LiveData value to callback; kind picks the screen, and kinds 0 to 2 call callback
 * directly with the value unchanged.
 */
public final class LiveDataObserver implements Observer {
   public final Function1 callback;
   public final int kind;

   public LiveDataObserver(Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
         case 0: {
            Function1 function = this.callback;
            // The Companion and REQUEST_CODE reads below only touch the owning class; the result
            // is not used.
            CombineDetailActivity.Companion companion = CombineDetailActivity.Companion;
            function.invoke(value);
            return;
         }
         case 1: {
            Function1 function = this.callback;
            ProductDetailActivity.Companion companion = ProductDetailActivity.Companion;
            function.invoke(value);
            return;
         }
         case 2: {
            Function1 function = this.callback;
            int requestCode = SplashActivity.REQUEST_CODE;
            function.invoke(value);
            return;
         }
         // Kinds 3 to 5 hand the callback and value to the fragment's own observer method, which
         // decides how to call it.
         case 3:
            FavoritesFragment.initObservers$lambda$4(this.callback, value);
            return;
         case 4:
            LoginFragment.initObservers$lambda$2(this.callback, value);
            return;
         // Any kind above 4 or below 0 lands on the register screen observer.
         default:
            RegisterFragment.initObservers$lambda$14(this.callback, value);
            return;
      }
   }
}
