package app.combinelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.app.sefamerve.api.ServiceInterface
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.UUID

internal class CombinesViewModel constructor(
  private val savedStateHandle: SavedStateHandle,
  val service: ServiceInterface
) : ViewModel() {

  /**
   * Conflated, so signals sent before they are read merge into the newest one.
   */
  val events = Channel<Unit>(Channel.CONFLATED)

  /**
   * Set by the pager factory; reading it before the first page load throws.
   */
  lateinit var dataSource: PageKeyedCombineListPagingSource

  /**
   * Every new instance overwrites this saved entry with a fresh random value.
   */
  init {
    // store a fresh random value under the dummy key
    savedStateHandle["DUMMY_KEY"] = UUID.randomUUID().toString()
  }

  /** The saved query, as the list's fragment observes it. */
  val handle = QueryHandle()

  inner class QueryHandle {
    fun liveData(): LiveData<String> = savedStateHandle.getLiveData("DUMMY_KEY")
  }

  private var query: String? = null
  private var combinesFlow: Flow<PagingData<CombineListModel>>? = null

  /** The paged list for query, kept for this view model so a new view goes on from its pages. */
  fun getOrLoadCombinesFlow(query: String): Flow<PagingData<CombineListModel>> {
    combinesFlow?.takeIf { this.query == query }?.let { return it }
    val loaded = flow<PagingData<CombineListModel>> { GetCombinesFlow(this@CombinesViewModel)(this, query) }
        .cachedIn(viewModelScope)
    this.query = query
    combinesFlow = loaded
    return loaded
  }
}
