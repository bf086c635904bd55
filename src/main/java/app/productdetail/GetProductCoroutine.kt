package app.productdetail

import com.app.sefamerve.api.response.ProductResponse
import kotlin.coroutines.Continuation

/** The product request of the detail screen, run by apicall.launch: the product at url. */
class GetProductCoroutine(
    private val viewModel: ProductDetailViewModel,
    private val url: String
) : suspend () -> ProductResponse {
    /** The form with the completion slot of a suspend lambda, which starts empty. */
    constructor(viewModel: ProductDetailViewModel, url: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, url)

    /**
     * Each invoke fetches url again; nothing is cached here.
     */
    override suspend fun invoke(): ProductResponse = viewModel.fetchProduct(url)
}
