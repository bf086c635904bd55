package app.tracking

import android.webkit.CookieManager
import sd.l_2
import sd.m_2
import sd.u_2

class PersistentCookieJar : m_2 {

	private val cookieManager = CookieManager.getInstance()

	override fun c(url: u_2, list: List<l_2>) {
		val urlString: String = url.j

		for (cookie in list) {
			// Cookies go into the WebView cookie store, so WebViews and HTTP calls share them.
			cookieManager.setCookie(urlString, cookie.toString())
		}

		// Flushing writes the cookies to storage at once, so they outlast the process.
		cookieManager.flush()
	}

	override fun b(url: u_2): List<l_2> {
		val cookieList: MutableList<l_2> = ArrayList()

		// URL string of the request
		val urlString: String = url.j

		// Get ; separated values of cookies
		val cookies = cookieManager.getCookie(urlString)

		// Check if cookies exist for url
		if (!cookies.isNullOrEmpty()) {

			// Trailing empty pieces are dropped; pieces that fail to parse are skipped.
			val cookiesSplit = cookies.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()

			for (cookie in cookiesSplit) {

				// parse cookie and add if not null
				val parsed = l_2.n_2.c(url, cookie)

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
