package app.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.afollestad.materialdialogs.MaterialDialog
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.fragment.productlist.ProductListFragment
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import com.app.sefamerve.api.response.BaseResponse
import com.app.sefamerve.api.response.LinkResponse
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import apicall.Resource
import com.app.sefamerve.activity.webview.WebViewActivity

/** View helpers shared by the screens, and the app's link router. */
object ViewHelper {

    /**
     * Shows the resource's title and message in a dialog with an OK button. A result without a
     * message shows the first error of its response.
     */
    @JvmStatic
    fun showMessage(resource: Resource<*>, activity: Context) {
        // A finishing or destroyed activity gets no dialog; any other context always gets one.
        if (activity is Activity && (activity.isFinishing || activity.isDestroyed)) return
        // The message wins over the response errors. Non-BaseResponse data, or an empty errors
        // list, gives empty text.
        val text = resource.message
            ?: (resource.data as? BaseResponse)?.errors?.firstOrNull()?.error_message
            ?: ""
        MaterialDialog(activity).show {
            // A null title shows as an empty title.
            title(text = resource.title ?: "")
            message(text = text)
            positiveButton(android.R.string.ok)
        }
    }

    /**
     * Opens a link by its type: a product or a combine in its detail screen, a product list or
     * the combine list in the main screen, a page in the web view. From another screen the lists
     * go through MainActivity.handleIntent. A null link does nothing. viewId is the clicked view's
     * id.
     */
    @JvmStatic
    fun handleLinkClick(linkResponse: LinkResponse?, activity: Context?, viewId: Int?) {
        linkResponse ?: return
        // Inside MainActivity the lists open in place through its nav controller, and no intent is
        // started.
        if (activity is MainActivity && linkResponse.type == "product_list") {
            val args = bundleOf(ProductListFragment.PARAM_REQUEST_URL to linkResponse.path)
            activity.navController.navigate(R.id.action_discover_to_productList, args)
            return
        }
        if (activity is MainActivity && linkResponse.type == "combine_list") {
            activity.navController.navigate(R.id.action_discover_to_combineList)
            return
        }
        // With no context, the intent is built on the application context.
        val context = activity ?: Utils.getApp()
        // A product_list link that reaches here passes only the path's encoded query, or "" when
        // the path has none. CLEAR_TOP with SINGLE_TOP hands the intent to an existing
        // MainActivity instead of stacking a new one.
        val intent = when (linkResponse.type) {
            "product" -> Intent(context, ProductDetailActivity::class.java)
                .putExtra("PARAM_URL", linkResponse.path)
            "combine" -> Intent(context, CombineDetailActivity::class.java)
                .putExtra("PARAM_URL", linkResponse.path)
            "product_list" -> Intent(context, MainActivity::class.java)
                .putExtra("openproductlist", Uri.parse(linkResponse.path).encodedQuery ?: "")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            "combine_list" -> Intent(context, MainActivity::class.java)
                .putExtra("combineList", linkResponse.path)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            "webview" -> Intent(context, WebViewActivity::class.java)
                .putExtra("PARAM_URL", linkResponse.path)
                .putExtra("PARAM_MAIN", false)
            else -> {
                // Any other type, including null, is logged and nothing opens.
                LogUtils.w("handleLinkClick", "unknown link type", linkResponse.type, viewId)
                return
            }
        }
        // An Activity starts the intent itself; any other context hands it to ActivityUtils.
        if (activity is Activity) activity.startActivity(intent) else ActivityUtils.startActivity(intent)
    }

    /**
     * The same as handleLinkClick, under another name.
     */
    @JvmStatic
    fun openLink(link: LinkResponse?, context: Context?, viewId: Int?) = handleLinkClick(link, context, viewId)

    @JvmStatic
    fun addStrikeThrough(textView: TextView?) {
        textView ?: return
        // OR keeps the other paint flags, so a second call changes nothing.
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    @JvmStatic
    fun removeStrikeThrough(textView: TextView?) {
        textView ?: return
        // AND with the inverse clears only the strike-through flag. A null view is ignored.
        textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    /** Adds value to the list kept under key. */
    @JvmStatic
    fun addToListMap(map: HashMap<String, ArrayList<String>>, key: String, value: String) {
        // The list is created on the key's first use. Duplicates are kept: adding "red" twice
        // stores ["red", "red"].
        map.getOrPut(key) { ArrayList() }.add(value)
    }

    /**
     * The query of a product request: each key's values joined with commas, plus favorites=1 for
     * the favourites list.
     */
    @JvmStatic
    fun toQueryMap(map: HashMap<String, ArrayList<String>>, isFavorites: Boolean): HashMap<String, String> {
        val query = HashMap<String, String>()
        // For example, color to ["red", "blue"] becomes "red,blue"; an empty list gives "".
        map.forEach { (key, values) -> query[key] = values.joinToString(",") }
        // Replaces any "favorites" entry that came from map.
        if (isFavorites) query["favorites"] = "1"
        return query
    }

    /** Colours the status bar with the app's dark primary colour. */
    @JvmStatic
    fun setStatusBar(activity: Activity) {
        BarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.colorPrimaryDark))
    }

    /** The toolbar's navigation icon: the drawer icon when enabled, else the back arrow. */
    @JvmStatic
    fun setNavigationIconFor(toolbar: Toolbar?, enabled: Boolean) {
        toolbar ?: return
        toolbar.navigationIcon = DrawerArrowDrawable(toolbar.context).apply {
            // Progress 0 draws the drawer icon and 1 the back arrow. Every call makes a new
            // drawable.
            progress = if (enabled) 0f else 1f
        }
    }
}
