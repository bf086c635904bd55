/*
 * Builds analytics events as flat string maps and sends them through ShopApiClient, but only while
 * collector_v2_on is set. Each track method fills its own data[...] keys, then calls
 * addCommonParams for shared session, visitor and customer fields, then sendEvent. Session
 * timestamp, visitor id and page counter are held in this object, so every event shares the first
 * two and the counter rises once per event.
 */
package app.tracking

import android.text.format.DateFormat
import com.app.sefamerve.App
import com.app.sefamerve.api.response.EmptyResponse
import com.app.sefamerve.api.response.OptionValueResponse
import com.app.sefamerve.api.response.ProductsResponse
import com.blankj.utilcode.util.LogUtils
import network.ShopApiClient
import apicall.launch
import apicall.Resource
import utils.DeviceIdProvider
import prefs.SharedPrefs
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object CollectorTracker {

    /**
     * All events share this one stream, and each send outcome reaches observers at most once.
     */
    val requestResult: SingleLiveEvent<Resource<EmptyResponse>> = SingleLiveEvent()

    /**
     * Seconds since the epoch, fixed when the object is first initialised.
     */
    private var sessionTimestamp = (System.currentTimeMillis() / 1000).toString()

    /**
     * A 17-digit number built from the local time in milliseconds at initialisation; it fits in a
     * Long and is the only input to buildHashId.
     */
    private var visitorId: Long = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date()).toLong()

    /**
     * addCommonParams increments this before reading it, so it counts every event, not only page
     * views, and the first event sends 1.
     */
    private var pageCounter = 0

    // ---------------------------
    // Public events
    // ---------------------------


    fun trackAddToCart(productId: String) {
        if (!App.settingsResponse.collector_v2_on) return

        val data = hashMapOf<String, String>()
        addCommonParams(data)

        data["type"] = "atc"
        data["data[url]"] = "rest/1.5/cart/"
        data["data[li]"] = buildHashId()
        data["data[pid]"] = productId
        data["data[qa]"] = "1"

        sendEvent(data)
    }


    fun trackPageView() {
        try {
            // Unlike the other track methods, this one logs any exception, including one from the
            // settings lookup, and drops it.
            if (!App.settingsResponse.collector_v2_on) return

            val data = hashMapOf<String, String>()
            data["type"] = "page_view"

            addCommonParams(data)
            sendEvent(data)
        } catch (e: Exception) {
            LogUtils.e("pageView", e)
        }
    }

    fun trackProductDetail(productId: String, stockRate: String, optList: List<OptionValueResponse>?) {
        if (!App.settingsResponse.collector_v2_on) return

        val data = hashMapOf<String, String>()
        val vp = arrayListOf<String>()

        data["type"] = "product_detail"
        data["data[url]"] = stripBaseUrl(App.sessionToken)
        data["data[pid]"] = productId
        data["data[bpd]"] = stockRate
        data["data[li]"] = buildHashId()

        // A null option list sends an empty vp list. An option with id 35 and quantity 0 becomes
        // "35-0", and any positive quantity gives "-1".
        optList?.forEach { option ->
            val stock = if (option.quantity > 0) "1" else "0"
            vp.add("${option.product_option_value_id}-$stock")
        }

        addCommonParams(data)
        sendEvent(data, vp = vp)
    }

    fun trackProductList(pageNumber: String, productList: ProductsResponse) {
        if (!App.settingsResponse.collector_v2_on) return

        val items = productList.items
        // Only the first item sets the category; null or empty items send an empty data[ci].
        val category =
            if (!items.isNullOrEmpty()) items.first().product.default_category_id.toString() else ""

        val data = hashMapOf<String, String>()

        data["type"] = "product_list"
        data["data[url]"] = stripBaseUrl(App.sessionToken)
        data["data[pn]"] = pageNumber
        data["data[li]"] = buildHashId()
        data["data[sc]"] = pageNumber
        data["data[ci]"] = category

        // Null items give a null vl, which sendEvent passes on unchanged.
        val vl = productList.items?.mapTo(ArrayList()) { it.product.product_id.toString() }

        addCommonParams(data)
        sendEvent(data, vl = vl)
    }

    // ---------------------------
    // Helpers
    // ---------------------------

    fun addCommonParams(data: HashMap<String, String>) {
        pageCounter++

        data["data[pa]"] = pageCounter.toString()
        data["data[vid]"] = visitorId.toString()

        data["data[tuv]"] = SharedPrefs.getInstance().getString("SPPARAM_IDFA")
        data["data[adid]"] = SharedPrefs.getInstance().getString("SPPARAM_IDFA")
        data["data[ts]"] = sessionTimestamp
        data["data[date]"] = DateFormat.format("yyyy-MM-dd HH:mm:ss", Date()).toString()

        // The stored id defaults to -1 when absent, and then data[cid] is left out. Otherwise it
        // is sent multiplied by 7, so 12 gives "84".
        if (SharedPrefs.getInstance().getInt("SPPARAM_CUSTOMER_ID", -1) != -1) {
            data["data[cid]"] = (SharedPrefs.getInstance().getInt("SPPARAM_CUSTOMER_ID", -1) * 7).toString()
        }

        if (App.referrer.isNotEmpty()) {
            data["data[ref]"] = stripBaseUrl(App.referrer)
        }
    }

    /**
     * The input depends only on visitorId, so every call returns the same id. If anything throws,
     * a random UUID string is returned instead.
     */
    private fun buildHashId(): String {
        return try {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(visitorId.toInt().toByte())

            val md5bytes = md5.digest()
            val allStr = StringBuffer()

            // Each byte is written to allStr as (i + 256) in base 32, giving two digits, e.g. 0
            // gives "80".
            for (b in md5bytes) {
                // Masking with 0xFF maps negative bytes to 128..255 before the offset is added.
                val i = b.toInt() and 0xFF
                allStr.append(Integer.toString(i + 0x100, 32))
            }

            allStr.toString()
        } catch (e: Exception) {
            LogUtils.e(e)
            UUID.randomUUID().toString()
        }
    }

    /**
     * Removes two fixed host prefixes and this device's uniqueId query parameter. A string without
     * them comes back unchanged.
     */
    private fun stripBaseUrl(url: String): String {
        var res = url.replace("https://www.store.example/", "")
        res = res.replace("https://nweb01.store.example/", "")
        res = res.replace("&uniqueId=${DeviceIdProvider.getUniqueId()}", "")
        return res
    }

    fun sendEvent(
        data: HashMap<String, String>,
        vl: ArrayList<String>? = null,
        vp: ArrayList<String>? = null
    ) {
        val eventBatch = ShopApiClient()
        // Each send uses a new ShopApiClient, and the result is posted to requestResult.
        launch(requestResult) { eventBatch.collectorNew1(data, vl, vp) }
    }
}
