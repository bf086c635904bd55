/*
 * Handles each state of an add-to-favorites request by showing or hiding the progress bar. Every
 * completed response stores IS_FAVORITE as true in SharedPrefs, then either asks the user to log
 * in or updates the favorite state and icon. A failed request is logged and shown through
 * ViewHelper.showMessage.
 */
package app.productdetail

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import app.helper.ViewHelper
import apicall.Resource
import prefs.SharedPrefs
import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.api.response.EmptyResponse
import com.blankj.utilcode.util.LogUtils

internal class AddToFavoritesHandler(private val activity: ProductDetailActivity) :
    Function1<Resource<EmptyResponse?>?, Unit> {
    override fun invoke(resource: Resource<EmptyResponse?>?) {
        // status 1: loading, 2: success, 3: error
        when (resource!!.status) {
            1 -> activity.findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
            2 -> {
                activity.findViewById<View>(R.id.progressBar).visibility = View.GONE
                val apiResponse = resource.data
                SharedPrefs.getInstance().putBoolean("IS_FAVORITE", true)
                // The login prompt appears only for a response that is not successful and carries
                // status 9. Its positive button runs OpenLoginAction, which starts the login
                // screen.
                if (apiResponse != null && !apiResponse.isSuccess && apiResponse.status == 9) {
                    val alertDialogBuilder = MaterialDialog(activity)
                    alertDialogBuilder.title(text = activity.translations.product_detail_add_to_favorites_btn)
                    alertDialogBuilder.message(text = activity.translations.product_detail_add_favorite_login_required)
                    alertDialogBuilder.positiveButton(text = activity.translations.login_login_tab)
                    alertDialogBuilder.positiveButton(click = OpenLoginAction)
                    alertDialogBuilder.negativeButton(text = activity.translations.common_cancel_btn)
                    alertDialogBuilder.show()
                } else {
                    // Every other outcome sets both isFavorite and the icon from isSuccess. A null
                    // or unsuccessful response therefore shows the item as not favorite.
                    activity.isFavorite = apiResponse != null && apiResponse.isSuccess
                    ProductDetailActivity.updateFavoriteIcon(activity, apiResponse != null && apiResponse.isSuccess)
                }
            }
            3 -> {
                activity.findViewById<View>(R.id.progressBar).visibility = View.GONE
                LogUtils.e(resource.message, resource.error)
                ViewHelper.showMessage(resource, activity)
            }
        }
    }
}
