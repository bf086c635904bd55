/*
 * For each value the upstream emits, emits one empty PagingData, so every upstream signal clears
 * the collector's list.
 */
package app.combinelist

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class MappedFlow(private val upstream: Flow<Unit>) :
    Flow<PagingData<CombineListModel>> {

  override suspend fun collect(
    collector: FlowCollector<PagingData<CombineListModel>>
  ) {
    upstream.collect {
      collector.emit(PagingData.empty<CombineListModel>())
    }
  }
}
