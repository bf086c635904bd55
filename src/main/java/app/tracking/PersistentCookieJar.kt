package app.tracking

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PersistentCookieJar : CookieJar {

	private val cookieManager = CookieManager.getInstance()

	override fun saveFromResponse(url: HttpUrl, list: List<Cookie>) {
		val urlString: String = url.toString()

		for (cookie in list) {
			// Cookies go into the WebView cookie store, so WebViews and HTTP calls share them.
			cookieManager.setCookie(urlString, cookie.toString())
		}

		// Flushing writes the cookies to storage at once, so they outlast the process.
		cookieManager.flush()
	}

	override fun loadForRequest(url: HttpUrl): List<Cookie> {
		val cookieList: MutableList<Cookie> = ArrayList()

		// URL string of the request
		val urlString: String = url.toString()

		// Get ; separated values of cookies
		val cookies = cookieManager.getCookie(urlString)

		// Check if cookies exist for url
		if (!cookies.isNullOrEmpty()) {

			// Trailing empty pieces are dropped; pieces that fail to parse are skipped.
			val cookiesSplit = cookies.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()

			for (cookie in cookiesSplit) {

				// parse cookie and add if not null
				val parsed = Cookie.parse(url, cookie)

				if (parsed != null) {
					cookieList.add(parsed)
				}
			}

			return cookieList
		}

		// An empty list is returned when the store holds no cookies for the URL.
		return emptyList()
	}
}
