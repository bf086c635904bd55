package app.productdetail

import androidx.lifecycle.ViewModel
import apicall.CoroutineUtils
import apicall.Resource
import app.tracking.SingleLiveEvent
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.CartResponse
import com.app.sefamerve.api.response.EmptyResponse
import com.app.sefamerve.api.response.ProductResponse

/**
 * Each request writes its outcome into its own SingleLiveEvent, so a screen observes product,
 * cart, add-to-cart and favorite results separately and none overwrites another.
 */
class ProductDetailViewModel(private val service: ServiceInterface) : ViewModel() {

    val product = SingleLiveEvent<Resource<ProductResponse>>()

    fun getProduct(url: String) {
        CoroutineUtils.runInto(product) { service.getProductWithUrl(url) }
    }

    fun getCart() {
        // cartLiveData and addToCartResult are declared further down; this only works because the
        // lambdas run after construction has finished.
        CoroutineUtils.runInto(cartLiveData) { service.getCart() }
    }
    /**
     * productOptionValueId may be null while productOptionId is required; both are passed through
     * to the service unchanged.
     */
    fun addToCart(productId : Int , quantity: Int,  productOptionId : Int, productOptionValueId: Int?) {
        CoroutineUtils.runInto(addToCartResult) { service.addToCart(productId, quantity, productOptionId, productOptionValueId) }
    }


    val favoriteResult = SingleLiveEvent<Resource<EmptyResponse>>()
    @JvmField
    val removeFavoriteResult = SingleLiveEvent<Resource<EmptyResponse>>()
    /** favoriteResult under the name RouteClickListener's favourite kind uses. */
    @JvmField
    val addFavoriteResult = favoriteResult
    fun addToFavorites(productId: Int) {
        CoroutineUtils.runInto(favoriteResult) { service.addToFavorites(productId) }
    }
    fun removeFromFavorites(productId: Int) {
        CoroutineUtils.runInto(removeFavoriteResult) { service.removeFromFavorites(productId) }
    }

    val addToCartResult = SingleLiveEvent<Resource<CartResponse>>()


    val cartLiveData = SingleLiveEvent<Resource<CartResponse>>()

    /** The address of the product last asked for. */
    var productUrl: String = ""

    /** The product at url, for a request run by apicall.launch (GetProductCoroutine). */
    suspend fun fetchProduct(url: String): ProductResponse {
        productUrl = url
        return service.getProductWithUrl(url)
    }

    /** Adds to the cart, for a request run by apicall.launch (AddToCartCoroutine). */
    suspend fun postToCart(productId: Int, quantity: Int, productOptionId: Int, productOptionValueId: Int?): CartResponse =
        service.addToCart(productId, quantity, productOptionId, productOptionValueId)

    /** Adds to the favourites, for a request run by CoroutineUtils (AddToFavoritesCoroutine). */
    suspend fun postFavorite(productId: Int): EmptyResponse = service.addToFavorites(productId)

    /** Removes from the favourites (RemoveFromFavoritesCoroutine). */
    suspend fun deleteFavorite(productId: Int): EmptyResponse = service.removeFromFavorites(productId)

    // The members under the names the activity and the handlers use.
    val cart: SingleLiveEvent<Resource<CartResponse>>
        get() = cartLiveData

    fun loadCart() = getCart()

    /** Loads the last product again. */
    fun reload() = getProduct(productUrl)

    fun refresh() = reload()

}
