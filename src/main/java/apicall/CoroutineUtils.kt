package apicall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

/** Runs API calls off the main thread and posts their state into a LiveData. */
object CoroutineUtils {

    /**
     * Posts loading, runs call on Dispatchers.IO, then posts success with its result or error with
     * a title and message taken from the exception.
     */
    @JvmStatic
    fun <T> request(liveData: MutableLiveData<Resource<T>>, call: suspend () -> T) {
        // postValue works from any thread. If success is posted before the main thread delivers
        // this, observers see only the later value.
        liveData.postValue(Resource.loading())
        // Each call gets a new scope, and the Job is not returned to the caller.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                liveData.postValue(Resource.success(call()))
            } catch (e: CancellationException) {
                // Rethrown so that cancellation ends the coroutine instead of being posted as an
                // error.
                throw e
            } catch (e: Throwable) {
                liveData.postValue(errorOf(e))
            }
        }
    }

    // The names other callers use for request.
    fun <T> launch(liveData: MutableLiveData<Resource<T>>, call: suspend () -> T) = request(liveData, call)

    fun <T> launchRequest(liveData: MutableLiveData<Resource<T>>, call: suspend () -> T) = request(liveData, call)

    fun <T> launchInto(liveData: MutableLiveData<Resource<T>>, call: suspend () -> T) = request(liveData, call)

    fun <T> runInto(liveData: MutableLiveData<Resource<T>>, call: suspend () -> T) = request(liveData, call)

    /**
     * Example: an HTTP 404 with an empty error body gives title "HTTP 404" and the exception's
     * message. string() reads the body, so it can be read only once.
     */
    private fun <T> errorOf(e: Throwable): Resource<T> = when (e) {
        is HttpException -> Resource.error(
            "HTTP ${e.code()}",
            e.response()?.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: e.message(),
            e
        )
        is IOException -> Resource.error("No connection", "Check your internet connection and try again.", e)
        else -> Resource.error(e.javaClass.simpleName, e.message ?: e.toString(), e)
    }
}

/** CoroutineUtils.request in extension form. */
@JvmName("launchOn")
fun <T> MutableLiveData<Resource<T>>.launch(call: suspend () -> T) = CoroutineUtils.request(this, call)

/** CoroutineUtils.request as a top-level function. */
fun <T> launch(liveData: MutableLiveData<Resource<T>>, call: suspend () -> T) = CoroutineUtils.request(liveData, call)

/** Launches block on the main thread, typically a view model call that fills this LiveData. */
fun <T> LiveData<T>.collectIn(block: suspend () -> Unit): Job =
    CoroutineScope(Dispatchers.Main).launch { block() }
