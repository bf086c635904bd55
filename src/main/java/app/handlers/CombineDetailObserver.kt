/*
 * Fills the combine detail screen from a detail response. On success it sets the title,
 * description and main image from the combine, then appends the combine's combines to the
 * activity's item list followed by one CheckoutModel entry, and refreshes the list adapter. It
 * then posts a scroll to the top, so the scroll runs after the new content has been laid out. A
 * missing or unsuccessful response shows a fixed alert whose button closes the activity. An error
 * status is logged and passed to ViewHelper.showMessage.
 */
package app.handlers

import android.widget.ScrollView
import android.widget.TextView
import com.app.sefamerve.R
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import com.app.sefamerve.api.response.CombineDetailResponse
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.afollestad.materialdialogs.MaterialDialog
import app.helper.ViewHelper
import apicall.Resource

class CombineDetailObserver(private val activity: CombineDetailActivity) : (Resource<CombineDetailResponse>) -> Unit {
  override fun invoke(resource: Resource<CombineDetailResponse>) {
    when (resource.status) {
      // success
      2 -> {
        val response = resource.data
        if (null != response && response.isSuccess) {
          response.combine.let { response ->
            activity.findViewById<TextView>(R.id.titleTextView)?.text = response.title
            activity.findViewById<TextView>(R.id.descriptionTextView)?.text = response.description
            Glide.with(activity).load(response.image).into(activity.findViewById<PhotoView>(R.id.mainImageView))
            // items
            if (response.combines.isNotEmpty()) {
              activity.items.addAll(response.combines)
              // The trailing CheckoutModel entry is only added together with at least one combine,
              // so an empty combine list adds neither.
              activity.items.add(CheckoutModel())
              activity.combinesListAdapter.notifyDataSetChanged()
            }
          }

          // Scroll to the top once the content is laid out
          activity.findViewById<ScrollView>(R.id.scrollView)?.post {
            activity.findViewById<ScrollView>(R.id.scrollView)?.scrollTo(0, 0)
          }
        } else {
          val alertDialogBuilder = MaterialDialog(activity)
          alertDialogBuilder.title(text = "Product Detail")
          alertDialogBuilder.message(text = "Item Response is null")
          // noAutoDismiss keeps the dialog open when a button is pressed, so the dialog closes
          // through the click action, which finishes the activity.
          alertDialogBuilder.noAutoDismiss()
          alertDialogBuilder.positiveButton(R.string.okay)
          alertDialogBuilder.positiveButton(click = CloseActivityAction(activity))
          alertDialogBuilder.show()
        }
      }

      // error
      3 -> {
        LogUtils.e(resource.message, resource.throwable)
        ViewHelper.showMessage(resource, activity)
      }

      else -> {}
    }
  }
}
