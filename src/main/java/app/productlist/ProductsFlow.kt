/*
 * Turns a stream of signals into paging data. Each collect collects the source again, and every
 * Unit it sends becomes an empty PagingData that clears the list consuming it.
 */
package app.productlist

import androidx.paging.PagingData
import com.app.sefamerve.fragment.productlist.ProductListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductsFlow(private val source: Flow<Unit>) : Flow<PagingData<ProductListModel>> {

    // Emits an empty value downstream for every upstream signal
    private class MapCollector(private val collector: FlowCollector<PagingData<ProductListModel>>) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            collector.emit( PagingData.empty() )
        }
    }

    override suspend fun collect(collector: FlowCollector<PagingData<ProductListModel>>) {
        source.collect(MapCollector(collector))
    }
}
