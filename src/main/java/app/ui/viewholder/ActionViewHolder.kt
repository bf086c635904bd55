package app.ui.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsUtils
import app.signature.ViewUtils
import com.afollestad.materialdialogs.WhichButton

/**
 * [RecyclerView.ViewHolder] for a plain text item of [DialogListAdapter].
 */
class ActionViewHolder internal constructor(
    view: View,
    private val adapter: DialogListAdapter,
) : RecyclerView.ViewHolder(view), View.OnClickListener {

  /**
   * Init view holder
   */
  init {
    // set click listener to view
    view.setOnClickListener(this)
  }

  /**
   * Get the text view for content of [DialogListAdapter]
   */
  val textView: TextView =
      (view as ViewGroup).getChildAt(0) as TextView

  /**
   * Handles a click on the item represented by this holder.
   *
   * @param view
   * View which is clicked.
   */
  override fun onClick(view: View) {
    // get position
    val position = bindingAdapterPosition

    // when activatable and the positive button is visible, only mark the clicked item as activated
    if (adapter.activatable &&
        ViewUtils.isVisible(
            AnalyticsUtils.getActionButton(
                adapter.builder,
                WhichButton.POSITIVE
            )
        )
    ) {
      // get previously activated index
      val oldActivatedIndex =
          adapter.builder.extras["activated_index"] as? Int?

      // set extra activated index
      adapter.builder.extras["activated_index"] = position

      // update previous activated item if given
      oldActivatedIndex?.let { oldActivated ->
        adapter.notifyItemRangeChanged(
            // position
            oldActivated,
            // item count
            1,
            // payload
            null
        )
      }

      // Always refreshes the newly clicked row so it redraws with the activated state now stored
      // in the builder extras.
      adapter.notifyItemRangeChanged(
          // position
          position,
          // item count
          1,
          // payload
          null
      )
      // In this mode the click callback is skipped and the dialog stays open; the choice is only
      // recorded.
      return
    }

    // check and invoke callback
    adapter.onItemClick?.let {
      // Runs before any dismissal, so the callback still sees a live builder.
      it(
          // builder which shows
          adapter.builder,
          // clicked item position
          position,
          // clicked item
          adapter.items[position]
      )
    }

    // check and dismiss dialog
    if (adapter.builder.autoDismiss &&
        !AnalyticsUtils.hasActionButtons(adapter.builder)
    ) {
      // Dialogs with action buttons stay open on item click; closing them is left to those
      // buttons.
      adapter.builder.dismiss()
    }
  }
}
