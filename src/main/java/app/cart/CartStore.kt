package app.cart

import android.os.Bundle
import com.app.sefamerve.api.response.CartResponse
import com.app.sefamerve.api.response.ProductsResponse
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppConfig

/**
 * Keeps the shop's language and country that the cart and its analytics report with, and the last
 * product list page.
 */
object CartStore {

    /**
     * Empty until setLanguageAndCountry runs.
     */
    var languageCode: String = ""
        private set

    var countryCode: String = ""
        private set

    fun setLanguageAndCountry(languageCode: String, countryCode: String) {
        this.languageCode = languageCode
        this.countryCode = countryCode
    }

    /**
     * Changes only the country; the language stays as it was.
     */
    fun setCountryCode(countryCode: String) {
        this.countryCode = countryCode
    }

    /** The last product list page loaded, for the list's analytics. */
    var productsResponse: ProductsResponse? = null
        private set

    /**
     * Replaces the previous page, so only the last page loaded is kept.
     */
    fun putValue(response: ProductsResponse) {
        productsResponse = response
    }

    /** The store under the name the product detail handlers use. */
    val instance: CartStore
        get() = this

    /** The last cart the shop answered with. */
    var cart: CartResponse? = null
        private set

    /**
     * Replaces the previous cart; nothing is merged.
     */
    fun save(response: CartResponse) {
        cart = response
    }

    /** Reports a product detail view to Firebase Analytics (view_item). */
    fun trackDetail(
        title: String, name: String, productId: String, price: Double, brandId: String, categoryId: String,
        variant: String, inStock: Boolean, stockRate: String, quantity: Int, discountPercent: Int,
        cartDiscount: Int, manufacturerId: Int, colorName: String
    ) = logItem(FirebaseAnalytics.Event.VIEW_ITEM, name, productId, price, brandId, categoryId, variant, quantity, colorName)

    /** Reports the product detail's product as one that may go to the cart (add_to_cart). */
    fun trackCart(
        title: String, name: String, productId: String, price: Double, brandId: String, categoryId: String,
        variant: String, inStock: Boolean, stockRate: String, quantity: Int, discountPercent: Int,
        cartDiscount: Int, manufacturerId: Int, colorName: String
    ) = logItem(FirebaseAnalytics.Event.ADD_TO_CART, name, productId, price, brandId, categoryId, variant, quantity, colorName)

    /**
     * Only these fields reach analytics. The other parameters of trackDetail and trackCart are
     * dropped.
     */
    private fun logItem(
        event: String, name: String, productId: String, price: Double, brandId: String, categoryId: String,
        variant: String, quantity: Int, colorName: String
    ) {
        // Nothing is logged while AppConfig.trackingDisabled is set.
        if (AppConfig.trackingDisabled) return
        val item = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, productId)
            putString(FirebaseAnalytics.Param.ITEM_NAME, name)
            putString(FirebaseAnalytics.Param.ITEM_BRAND, brandId)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryId)
            // A non-empty colorName is reported as the variant instead of variant.
            putString(FirebaseAnalytics.Param.ITEM_VARIANT, if (colorName.isNotEmpty()) colorName else variant)
            putDouble(FirebaseAnalytics.Param.PRICE, price)
            putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
        }
        // Utils.getApp() supplies the application, so logging needs no activity.
        FirebaseAnalytics.getInstance(Utils.getApp()).logEvent(event, Bundle().apply {
            // Example: price 49.9 with quantity 2 reports a value of 49.9, not 99.8, because the
            // value is the unit price.
            putDouble(FirebaseAnalytics.Param.VALUE, price)
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(item))
        })
    }
}
