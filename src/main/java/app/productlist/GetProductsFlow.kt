package app.productlist

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.app.sefamerve.fragment.productlist.ProductListModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Builds a fresh data source for each query so earlier results are never reused.
 */
class GetProductsFlow(private val viewModel: ProductListViewModel) : suspend (FlowCollector<PagingData<ProductListModel>>, String) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<PagingData<ProductListModel>>,
        query: String,
    ) {
        val sourceFactory = DataSourceInitializer(viewModel)
        // emitAll suspends for as long as the pager's flow is collected, so this call returns only
        // once that collection ends or is cancelled.
        flowCollector.emitAll(
            Pager(
                // The first load asks for one page too, as the source ends paging on a short page.
                PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE),
                null,
                sourceFactory
            ).flow
        )
    }

    /**
     * PAGE_SIZE sets both pageSize and initialLoadSize, so changing it changes the first load as
     * well.
     */
    companion object {
        /** Products per page of product/products. */
        const val PAGE_SIZE = 6
    }
}
