package app.handlers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a LiveData value to callback; kind picks the screen, and every kind calls callback
 * with the value unchanged.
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
            function.invoke(value);
            return;
         }
         case 1: {
            Function1 function = this.callback;
            function.invoke(value);
            return;
         }
         case 2: {
            Function1 function = this.callback;
            function.invoke(value);
            return;
         }
         // Kinds 3 to 5 are the favorites, login and register screens' observers, which forward too.
         case 3:
            this.callback.invoke(value);
            return;
         case 4:
            this.callback.invoke(value);
            return;
         // Any kind above 4 or below 0 is the register screen's.
         default:
            this.callback.invoke(value);
            return;
      }
   }
}
