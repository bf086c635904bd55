/*
 * Builds a Pager with DefaultPagingConfig and forwards all of its PagingData into the given
 * collector.
 */
package app.combinelist

import androidx.paging.Pager
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class GetCombinesFlow(
  private val viewModel: CombinesViewModel
) {

  suspend operator fun invoke(
    flowCollector: FlowCollector<PagingData<CombineListModel>>,
    query: String
  ) {

    Pager(config = DefaultPagingConfig(),
        pagingSourceFactory = {

          viewModel.dataSource =
              PageKeyedCombineListPagingSource(viewModel.service)
          viewModel.dataSource

        }).flow
        .let {
          flowCollector.emitAll(it)
        }
  }
}
