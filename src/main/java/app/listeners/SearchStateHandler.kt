/*
 * Turns a photo search result into navigation. On success with product ids, it builds a product
 * list request URL and sends the main screen's nav controller to the product list with it. A
 * response without ids, an unsuccessful response, or an error instead shows the result's message
 * in a dialog through ViewHelper.showMessage.
 */
package app.listeners

import androidx.core.os.bundleOf
import app.helper.ViewHelper
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.fragment.productlist.ProductListFragment
import com.app.sefamerve.api.response.ImageSearchResponse
import com.blankj.utilcode.util.LogUtils
import config.AppConfig
import apicall.Resource

/** Opens the product list of the products that the photo search found. */
class SearchStateHandler(private val activity: MainActivity) : (Resource<ImageSearchResponse>) -> Unit {
    override fun invoke(resource: Resource<ImageSearchResponse>) {
        when (resource.status) {
            // success
            2 -> {
                val response = resource.data
                // A null or empty id value counts as no match and falls through to the message
                // dialog.
                if (response != null && response.isSuccess && !response.product_ids.isNullOrEmpty()) {
                    // The path is appended directly to AppConfig.apiUrl, so that base must end
                    // with a slash for the URL to join correctly.
                    val url = AppConfig.apiUrl + "1.5/product/products?product_ids=" + response.product_ids
                    LogUtils.d("PHOTO_SEARCH_URL", url)
                    activity.navController.navigate(
                        R.id.action_discover_to_productList,
                        bundleOf(ProductListFragment.PARAM_REQUEST_URL to url)
                    )
                } else {
                    ViewHelper.showMessage(resource, activity)
                }
            }
            // error
            3 -> {
                LogUtils.e(resource.message, resource.throwable)
                // The error path both logs and shows the dialog, unlike the autocomplete handler,
                // which only logs.
                ViewHelper.showMessage(resource, activity)
            }
        }
    }
}
