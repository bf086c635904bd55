/*
 * Turns one LiveData request result into a coroutine resume. Only an ERROR or SUCCESS status ends
 * the wait, by removing this observer and resuming the continuation with the LiveData.
 */
package app.productlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.app.sefamerve.api.response.ProductsResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import apicall.Resource

class ProductListObserver(val liveData: MutableLiveData<Resource<ProductsResponse>>,val observerRef: Ref.ObjectRef<Observer<Resource<ProductsResponse>>>,val continuation: CancellableContinuation<MutableLiveData<Resource<ProductsResponse>>>) : Observer<Resource<ProductsResponse>> {
    override fun onChanged(it: Resource<ProductsResponse>) {
        when (it.status) {
            Resource.Status.ERROR,
            Resource.Status.SUCCESS,
            -> {
                // Removing first means no later value reaches this observer or resumes the
                // continuation again.
                liveData.removeObserver(observerRef.element)
                continuation.resume(liveData)
            }
            else -> {

            }
        }
    }
}
