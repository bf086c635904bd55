/*
 * Click listener with two behaviors picked by kind. Kind 0 refreshes a combine detail screen's
 * data, clears its dialogShowing flag and closes the dialog passed as argument. Any other kind
 * forwards a list item click, with its position, model and view, to the view holder's onItemClick
 * callback.
 */
package app.handlers;

import android.view.View;

import com.app.sefamerve.activity.combinedetail.CombineDetailActivity;

import kotlin.Unit;
import app.combinelist.CombineListModel;
import app.combinelist.CombineListViewHolder;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function3;

public final class DialogClickHandler implements View.OnClickListener {
   public final Object owner;
   public final Object argument;
   public final int kind;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         CombineDetailActivity activity = (CombineDetailActivity)this.owner;
         MaterialDialog dialog = (MaterialDialog)this.argument;
         activity.getViewModel().refresh();
         activity.dialogShowing = false;
         dialog.dismiss();
         return;
      }
      default: {
         CombineListViewHolder holder = (CombineListViewHolder)this.owner;
         CombineListModel model = (CombineListModel)this.argument;
         Function3<Integer, CombineListModel, View, Unit> listener = holder.onItemClick;
         // The position is read at click time, not when the listener was made, so it reflects the
         // holder's current place in the list.
         Integer position = holder.getItemPosition();
         listener.invoke(position, model, view);
         return;
      }
      }
   }

   public DialogClickHandler(Object owner, Object argument, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
   }
}
