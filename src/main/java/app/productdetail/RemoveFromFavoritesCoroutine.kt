package app.productdetail

import com.app.sefamerve.api.response.EmptyResponse
import kotlin.coroutines.Continuation

/** The remove-from-favourites request of the detail screen, run by CoroutineUtils.request. */
class RemoveFromFavoritesCoroutine(
    private val viewModel: ProductDetailViewModel,
    private val productId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> EmptyResponse {
    /**
     * Each invoke sends a new request for the same productId.
     */
    override suspend fun invoke(): EmptyResponse = viewModel.deleteFavorite(productId)
}
