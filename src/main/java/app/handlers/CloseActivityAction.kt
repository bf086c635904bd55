package app.handlers

import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import f2.AlertDialogBuilder

class CloseActivityAction(private val activity: CombineDetailActivity) : (AlertDialogBuilder) -> Unit {
  override fun invoke(alertDialogBuilder: AlertDialogBuilder) {
    // Used as the positive button action, so acknowledging the error leaves the screen.
    activity.finish()
  }
}
