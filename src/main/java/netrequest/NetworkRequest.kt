package netrequest

import netlistener.RequestListener

/** One queued request (netqueue.RequestQueue runs it). */
class NetworkRequest<T>(builder: GetBuilder<T>) {
    val url: String = builder.url
    /**
     * Set as the OkHttp request's tag.
     */
    val tag: Any? = builder.tag
    val priority: Int = builder.priority
    var responseType = 0
    var listener: RequestListener? = null

    /** A GET of the address. */
    class GetBuilder<T>(val url: String) {
        var tag: Any? = null
        /**
         * Higher values run first in RequestQueue.
         */
        var priority = 0
    }
}
