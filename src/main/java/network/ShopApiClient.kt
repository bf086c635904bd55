package network

import app.json.JsonConverterFactory
import app.tracking.PersistentCookieJar
import com.google.gson.Gson
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.EmptyResponse
import config.AppConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The client of the shop API: Retrofit over OkHttp, with the project's own JSON converter and
 * the session cookies kept in the shared cookie store.
 */
class ShopApiClient {

    /**
     * Every call builds a new Retrofit, OkHttp client and PersistentCookieJar, and api() and
     * collectorNew1 call it each time. Relative endpoint paths resolve against AppConfig.apiUrl,
     * which Retrofit requires to end with a slash.
     */
    fun createService(): ServiceInterface = Retrofit.Builder()
        .baseUrl(AppConfig.apiUrl)
        .client(OkHttpClient.Builder().cookieJar(PersistentCookieJar()).build())
        .addConverterFactory(JsonConverterFactory(Gson()))
        .build()
        .create(ServiceInterface::class.java)

    /** The shop API client, as createService() builds it. */
    fun api(): ServiceInterface = createService()

    /** Sends one event to the analytics collector. */
    suspend fun collectorNew1(data: HashMap<String, String>, vl: ArrayList<String>?, vp: ArrayList<String>?): EmptyResponse =
        createService().sfmCollector(AppConfig.collectorUrl, data, vl, vp)
}
