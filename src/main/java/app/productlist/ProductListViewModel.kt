/*
 * Holds what the product list's paging source is built from: the service, query filter parameters,
 * and the selected filters and sort as LiveData, plus the current source once
 * DataSourceInitializer assigns it.
 */
package app.productlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.FilterResponse
import com.app.sefamerve.api.response.FiltersSort
import java.util.UUID
import kotlinx.coroutines.channels.Channel

class ProductListViewModel (val savedStateHandle : SavedStateHandle, val service : ServiceInterface): ViewModel() {

    init {
        // A new random value is written under this key each time the view model is created.
        savedStateHandle.set("DUMMY_KEY", UUID.randomUUID().toString())
    }

    val events = Channel<Unit>(Channel.CONFLATED)

    var filterParams:HashMap<String,String> = HashMap()
    val filters = MutableLiveData<ArrayList<FilterResponse>>(arrayListOf())
    val sort = MutableLiveData<FiltersSort>()
    /**
     * Reading this before DataSourceInitializer has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataSource:PageKeyedProductListPagingSource
}
