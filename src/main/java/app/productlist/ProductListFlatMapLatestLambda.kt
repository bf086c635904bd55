package app.productlist

import c1.h0_2
import c1.i0_2
import c1.j0_2
import c1.v
import c1.w0_2
import recaptcha.e2_2

/**
 * Builds a fresh data source for each query so earlier results are never reused.
 */
class ProductListFlatMapLatestLambda(private val viewModel: ProductListViewModel) : suspend (md.f_2<Any?>, String) -> Unit {
    override suspend fun invoke(
        value: md.f_2<Any?>,
        queryTla: String,
    ) {
        val sourceFactory = DataSourceInitializer(viewModel)
        e2_2.g(
            value,
            v(
                (sourceFactory as? w0_2)?.let { h0_2(it) } ?: i0_2(
                    sourceFactory,
                    null
                ),
                null,
                j0_2()
            ).c
        )
    }
}
