package config

/** The app's settings. */
object AppConfig {

    /**
     * The shop API's base address. The system property "app.api.url" points it elsewhere, as the
     * start command and the tests do with the stub server.
     */
    @JvmStatic
    val apiUrl: String
        get() = System.getProperty("app.api.url") ?: "https://www.storefront.example/rest/"

    /** The analytics collector's address; the system property "app.collector.url" points it elsewhere. */
    @JvmStatic
    val collectorUrl: String
        get() = System.getProperty("app.collector.url") ?: "https://analytics.shop.example/collect.php"

    /** Turns the app's analytics off. */
    @JvmStatic
    var trackingDisabled: Boolean = false
}
