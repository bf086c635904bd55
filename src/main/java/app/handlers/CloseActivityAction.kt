/*
 * Dialog click callback that ignores the dialog it receives and finishes the combine detail
 * activity.
 */
package app.handlers

import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import com.afollestad.materialdialogs.MaterialDialog

class CloseActivityAction(private val activity: CombineDetailActivity) : (MaterialDialog) -> Unit {
  override fun invoke(alertDialogBuilder: MaterialDialog) {
    activity.finish()
  }
}
