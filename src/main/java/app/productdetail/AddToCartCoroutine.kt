package app.productdetail

import com.app.sefamerve.api.response.CartResponse

/** The add-to-cart request of the detail screen, run by x8.launch. */
class AddToCartCoroutine(
    private val viewModel: ProductDetailViewModel,
    private val productId: Int,
    private val quantity: Int,
    private val productOptionId: Int,
    private val productOptionValueId: Int?
) : suspend () -> CartResponse {
    override suspend fun invoke(): CartResponse =
        viewModel.postToCart(productId, quantity, productOptionId, productOptionValueId)
}
