package app.productdetail

import com.app.sefamerve.api.response.EmptyResponse
import kotlin.coroutines.Continuation

/** The add-to-favourites request of the detail screen, run by CoroutineUtils.request. */
class AddToFavoritesCoroutine(
    private val viewModel: ProductDetailViewModel,
    private val productId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> EmptyResponse {
    /**
     * Each invoke sends a new request for the same productId.
     */
    override suspend fun invoke(): EmptyResponse = viewModel.postFavorite(productId)
}
