/*
 * A process-wide queue, created lazily by getInstance, sends each added request as a GET on one
 * background thread. It then tells the request's listener whether the response status was
 * successful.
 */
package netqueue

import netrequest.NetworkRequest
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.Executors

/** Runs queued GET requests in the background, higher priority first, and tells each listener the result. */
class RequestQueue private constructor() {
    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * 11 is only the initial capacity. The descending comparator makes poll take the highest
     * priority first.
     */
    private val pending = java.util.concurrent.PriorityBlockingQueue<NetworkRequest<*>>(11, compareByDescending { it.priority })

    fun addRequest(request: NetworkRequest<*>) {
        pending.add(request)
        // Each add schedules one task that polls whatever ranks highest at that moment, so a later
        // request with a higher priority can run before earlier ones.
        executor.execute {
            val next = pending.poll() ?: return@execute
            val ok = try {
                // use closes the response. Any thrown exception counts as failure, and listeners
                // are called on the queue's thread.
                client.newCall(Request.Builder().url(next.url).tag(next.tag).build()).execute().use { it.isSuccessful }
            } catch (e: Exception) {
                false
            }
            if (ok) next.listener?.onSuccess() else next.listener?.onFailure()
        }
    }

    companion object {
        private val shared by lazy { RequestQueue() }

        @JvmStatic
        fun getInstance(): RequestQueue = shared
    }
}
