/*
 * Handles each state of a remove-from-favorites request, showing and hiding the progress bar
 * through the show and hide extensions. A completed response writes true to IS_FAVORITE in
 * SharedPrefs, then sets isFavorite and the icon to the opposite of isSuccess. A failed request is
 * logged and shown through ViewHelper.showMessage.
 */
package app.productdetail

import android.widget.ProgressBar
import app.extensions.hide
import app.extensions.show
import app.helper.ViewHelper
import apicall.Resource
import prefs.SharedPrefs
import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.api.response.EmptyResponse
import com.blankj.utilcode.util.LogUtils

class RemoveFromFavoritesHandler(private val activity: ProductDetailActivity) :
    Function1<Resource<EmptyResponse?>?, Unit> {
    override fun invoke(resource: Resource<EmptyResponse?>?) {
        // status 1: loading, 2: success, 3: error
        when (resource!!.status) {
            1 -> {
                val progressBar: ProgressBar = activity.findViewById(R.id.progressBar)
                progressBar.show()
            }
            2 -> {
                val progressBar: ProgressBar = activity.findViewById(R.id.progressBar)
                progressBar.hide()
                SharedPrefs.getInstance().putBoolean("IS_FAVORITE", true)
                val apiResponse = resource.data
                // A successful removal means the item is no longer a favorite, so isSuccess true
                // gives false. A null or unsuccessful response leaves isFavorite true.
                activity.isFavorite = !(apiResponse != null && apiResponse.isSuccess)
                ProductDetailActivity.updateFavoriteIcon(activity, !(apiResponse != null && apiResponse.isSuccess))
            }
            3 -> {
                val progressBar: ProgressBar = activity.findViewById(R.id.progressBar)
                progressBar.hide()
                LogUtils.e(resource.message, resource.error)
                ViewHelper.showMessage(resource, activity)
            }
        }
    }
}
