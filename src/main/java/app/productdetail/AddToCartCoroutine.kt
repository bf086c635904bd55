package app.productdetail

import com.app.sefamerve.api.response.CartResponse
import kotlin.coroutines.Continuation

/** The add-to-cart request of the detail screen, run by apicall.launch. */
class AddToCartCoroutine(
    private val viewModel: ProductDetailViewModel,
    private val productId: Int,
    private val quantity: Int,
    private val productOptionId: Int,
    private val productOptionValueId: Int?
) : suspend () -> CartResponse {
    /** The form with the completion slot of a suspend lambda, which starts empty. */
    constructor(
        viewModel: ProductDetailViewModel,
        productId: Int,
        quantity: Int,
        productOptionId: Int,
        productOptionValueId: Int?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(viewModel, productId, quantity, productOptionId, productOptionValueId)

    /**
     * Forwards the values captured at construction; a null productOptionValueId goes through as
     * null. Each invoke sends a new request.
     */
    override suspend fun invoke(): CartResponse =
        viewModel.postToCart(productId, quantity, productOptionId, productOptionValueId)
}
