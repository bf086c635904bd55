package app.productlist

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only load states whose refresh has finished (NotLoading), discarding all others.
 */
class FilteringFlowCollector(
    private val downstream: FlowCollector<CombinedLoadStates>,
) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(data: CombinedLoadStates) {
        if (data.refresh is LoadState.NotLoading) downstream.emit(data)
    }
}
