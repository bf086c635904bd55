package app.combinelist

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only values whose refresh state is NotLoading; all others are dropped silently.
 */
internal class FilterCollector(private val downstream: FlowCollector<CombinedLoadStates>) :
    FlowCollector<CombinedLoadStates> {

  override suspend fun emit(value: CombinedLoadStates) {
    if (value.refresh is LoadState.NotLoading)
      return downstream.emit(value)
  }
}
