/*
 * Runs the combine detail screen's three network calls, each through CoroutineUtils.launch into
 * its own SingleLiveEvent for the screen to observe. getCombineDetailWithUrl records the address
 * before loading, so refresh can repeat the last detail request. Refresh does nothing if no
 * address has been loaded yet.
 */
package app.handlers

import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.CartResponse
import com.app.sefamerve.api.response.CombineDetailResponse
import app.tracking.SingleLiveEvent
import apicall.Resource
import apicall.CoroutineUtils

class CombineDetailViewModel(val service: ServiceInterface) : ViewModel() {
  val combineDetailLiveData = SingleLiveEvent<Resource<CombineDetailResponse>>()
  val addToCartLiveData = SingleLiveEvent<Resource<CartResponse>>()
  val cartLiveData = SingleLiveEvent<Resource<CartResponse>>()

  /** The address last loaded, which refresh loads again. */
  private var combineUrl: String? = null

  fun getCombineDetailWithUrl(url: String) {
    combineUrl = url
    CoroutineUtils.launch(combineDetailLiveData) { service.getCombineWithUrl(url) }
  }

  /**
   * productOptionValueId may be null and is passed to the service unchanged.
   */
  fun addToCart(productId: Int, quantity: Int, productOptionId: Int, productOptionValueId: Int?) {
    CoroutineUtils.launch(addToCartLiveData) {
      service.addToCart(productId, quantity, productOptionId, productOptionValueId)
    }
  }

  fun refresh() {
    combineUrl?.let { getCombineDetailWithUrl(it) }
  }

  fun getCart() {
    CoroutineUtils.launch(cartLiveData) { service.getCart() }
  }
}
