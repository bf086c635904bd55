package app.productlist

import c1.k0_2
import com.app.sefamerve.fragment.productlist.ProductListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each upstream Unit signal into one downstream value; nothing from upstream is carried
 * over, so the stream only says how often to refresh.
 */
class ProductsFlow(private val source: Flow<Unit>) : Flow<k0_2<ProductListModel>> {

    // Emits an empty value downstream for every upstream signal
    private class MapCollector(private val collector: FlowCollector<k0_2<ProductListModel>>) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            collector.emit( k0_2.e.a() )
        }
    }

    /**
     * Cold flow: every collect call starts a fresh collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<k0_2<ProductListModel>>) {
        source.collect(MapCollector(collector))
    }
}
