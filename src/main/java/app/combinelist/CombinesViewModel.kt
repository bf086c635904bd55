package app.combinelist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface
import kotlinx.coroutines.channels.Channel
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
}
