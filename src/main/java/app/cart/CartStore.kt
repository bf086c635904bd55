package app.cart

import com.app.sefamerve.api.response.ProductsResponse

/**
 * Keeps the shop's language and country that the cart and its analytics report with, and the last
 * product list page.
 */
object CartStore {

    var languageCode: String = ""
        private set

    var countryCode: String = ""
        private set

    fun setLanguageAndCountry(languageCode: String, countryCode: String) {
        this.languageCode = languageCode
        this.countryCode = countryCode
    }

    fun setCountryCode(countryCode: String) {
        this.countryCode = countryCode
    }

    /** The last product list page loaded, for the list's analytics. */
    var productsResponse: ProductsResponse? = null
        private set

    fun putValue(response: ProductsResponse) {
        productsResponse = response
    }
}
