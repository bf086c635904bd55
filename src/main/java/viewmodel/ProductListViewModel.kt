package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.productlist.PageKeyedFavoritePagingSource
import app.productlist.GetProductsFlow
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.FilterResponse
import com.app.sefamerve.api.response.FiltersSort
import com.app.sefamerve.api.response.LoginResponse
import com.app.sefamerve.fragment.productlist.ProductListModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import apicall.Resource
import apicall.CoroutineUtils
import java.util.UUID

/**
 * The favourites list (FavoritesFragment): the logged-in check, and the pages of the customer's
 * favourite products for queryMap, with the filters and sort the first page offers.
 */
class ProductListViewModel(val savedStateHandle: SavedStateHandle, val service: ServiceInterface) : ViewModel() {

    init {
        // A new value makes getProducts start a new pager; this one starts the first.
        savedStateHandle.set("DUMMY_KEY", UUID.randomUUID().toString())
    }

    /** The query of the next pager (ViewHelper.toQueryMap with the favourites flag). */
    var queryMap: HashMap<String, String> = HashMap()
    /**
     * Starts empty; the paging source fills it from the first page.
     */
    val filters = MutableLiveData<ArrayList<FilterResponse>>(arrayListOf())
    /**
     * Holds no value until the paging source sets one.
     */
    val sortValue = MutableLiveData<FiltersSort>()

    /** A signal empties the list at once, before the new pager's first page arrives. */
    val reloadPaging = Channel<Unit>(Channel.CONFLATED)

    /**
     * Filled by observeToken.
     */
    val loginSuccesResponse = MutableLiveData<Resource<LoginResponse>>()

    /** Asks the shop whether the customer is logged in, into loginSuccesResponse. */
    fun observeToken() = CoroutineUtils.request(loginSuccesResponse) { service.isLoggedIn() }

    /** The favourites pages: a new pager for each DUMMY_KEY value, reading queryMap then. */
    fun getProducts(): Flow<PagingData<ProductListModel>> = merge(
        reloadPaging.receiveAsFlow().map { PagingData.empty() },
        savedStateHandle.getLiveData<String>("DUMMY_KEY").asFlow().flatMapLatest {
            // initialLoadSize equals pageSize, so the first load is one page rather than
            // PagingConfig's default of three pages.
            val pageSize = GetProductsFlow.PAGE_SIZE
            Pager(PagingConfig(pageSize = pageSize, initialLoadSize = pageSize)) {
                // queryMap is read only when the pager makes a source. Changing it has no effect
                // until DUMMY_KEY changes and a new pager starts.
                PageKeyedFavoritePagingSource(service, queryMap, filters, sortValue)
            }.flow
        }
    )
}
