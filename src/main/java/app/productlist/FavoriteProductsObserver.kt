/*
 * Suspends a caller until a LiveData request settles. Statuses other than ERROR and SUCCESS are
 * ignored. On either of those two, the observer detaches itself and resumes the continuation with
 * the same LiveData for the caller to read.
 */
package app.productlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.app.sefamerve.api.response.ProductsResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import apicall.Resource

class FavoriteProductsObserver(val liveData: MutableLiveData<Resource<ProductsResponse>>,val observerRef: Ref.ObjectRef<Observer<Resource<ProductsResponse>>>,val continuation: CancellableContinuation<MutableLiveData<Resource<ProductsResponse>>>) : Observer<Resource<ProductsResponse>> {
        override fun onChanged(it: Resource<ProductsResponse>) {
            when (it.status) {
                Resource.Status.ERROR,
                Resource.Status.SUCCESS,
                -> {
                    // Detaching before resuming keeps a later value from resuming the continuation
                    // twice.
                    liveData.removeObserver(observerRef.element)
                    continuation.resume(liveData)
                }
                else -> {

                }
            }
        }
    }
