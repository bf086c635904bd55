package app.productdetail

import com.app.sefamerve.api.response.ProductResponse

/** The product request of the detail screen, run by x8.launch: the product at url. */
class GetProductCoroutine(
    private val viewModel: ProductDetailViewModel,
    private val url: String
) : suspend () -> ProductResponse {
    override suspend fun invoke(): ProductResponse = viewModel.fetchProduct(url)
}
