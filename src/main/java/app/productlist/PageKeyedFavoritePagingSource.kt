/*
 * Feeds Paging with product rows one page at a time, keyed by the page number as a string. load
 * waits for the LiveData-based request through FavoriteProductsObserver, then turns the response
 * items into title, banner, product and end-of-list rows. On page 1, while the
 * firstopenFilterFavorite preference is true, it also posts the response's filters and sorts to
 * the shared LiveData and clears the flag, so this happens once each time the flag is set.
 */
package app.productlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.FilterResponse
import com.app.sefamerve.api.response.FiltersSort
import com.app.sefamerve.api.response.ProductsResponse
import com.app.sefamerve.fragment.productlist.ProductListModel
import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import app.tracking.CollectorTracker
import apicall.Resource
import prefs.SharedPrefs
import app.cart.CartStore
import apicall.CoroutineUtils

class PageKeyedFavoritePagingSource(val service: ServiceInterface, val requestHashMap: HashMap<String, String>, val filters: MutableLiveData<ArrayList<FilterResponse>>, val sorts: MutableLiveData<FiltersSort>) :
    PagingSource<String, ProductListModel>() {
    
    override suspend fun load(params: LoadParams<String>): LoadResult<String, ProductListModel> {
        // Start refresh at page 1 if undefined.
        val nextPage = (params.key?.let {
            if (it.isNotEmpty()) {
                it.toInt()
            } else {
                1
            }
        } ?: 1)
        LogUtils.d("REQUEST_LOADSIZE", params.loadSize)
        LogUtils.d("REQUEST_HASHMAP", requestHashMap)
        
        // Suspends until the observer sees ERROR or SUCCESS, then reads that settled Resource from
        // the returned LiveData.
        val resultData = suspendCancellableCoroutine<MutableLiveData<Resource<ProductsResponse>>> { cont ->
            val liveData = MutableLiveData<Resource<ProductsResponse>>()
            val oneTimeObserver = Ref.ObjectRef<Observer<Resource<ProductsResponse>>>()
            // The request starts before the observer attaches; observeForever still delivers the
            // latest value already set.
            CoroutineUtils.launchRequest(liveData) {
                service.getProducts(requestHashMap, nextPage)
            }
            val observer = FavoriteProductsObserver(liveData, oneTimeObserver, cont)
            // Filled before observing so the observer can remove itself through this reference.
            oneTimeObserver.element = observer
            liveData.observeForever(observer)
        }.value
        // ERROR or no value gives an empty page with no next key, which ends paging instead of
        // returning LoadResult.Error.
        return if (resultData != null && resultData.status != Resource.Status.ERROR) {
            val productListModels: MutableList<ProductListModel> = ArrayList()
            resultData.let {
                val data = it.data!!
                if (it.status == Resource.Status.SUCCESS && data.isSuccess) {
                    CartStore.putValue(data)
                    CollectorTracker.trackProductList(nextPage.toString(),  data)
                    if (nextPage == 1 && SharedPrefs.instance().prefs.getBoolean("firstopenFilterFavorite", false)) {
                        SharedPrefs.instance().put("firstopenFilterFavorite", false)
                        filters.postValue(data.filters)
                        sorts.postValue(data.filters_sort)
                        if (data.items.isNotEmpty() && data.title.isNotEmpty()) {
                            productListModels.add(ProductListModel(0, data.title, null)) // title row
                        }
                    }
                    // Items whose item_type is neither banner nor product are dropped.
                    for (itemsData in data.items) {
                        if (itemsData.item_type == "banner") {
                            productListModels.add(ProductListModel(2, "", itemsData)) // banner row
                        } else {
                            if (itemsData.item_type == "product") {
                                productListModels.add(ProductListModel(1, "", itemsData)) // product row
                            }
                        }
                    }
                    LogUtils.d("RESPONSE_ITEM_SIZE", data.items.size);
                }
                // With loadSize 6, a page 2 that yields 4 rows gets an end row, while a page 1
                // with no rows gets none; the title row counts toward the size.
                if ((nextPage != 1 && productListModels.size < params.loadSize) || (nextPage == 1 && productListModels.size > 0 && productListModels.size < params.loadSize)) {
                    productListModels.add(ProductListModel(3, "", null)) // end-of-list row
                }
                // Decided by the raw item count, not by rows: 6 items on page 2 give the key "3",
                // while 5 items give null and stop paging.
                val nextKey = if (data.items.size < params.loadSize) {
                    null
                } else {
                    (nextPage + 1).toString()
                }
                // There is no prevKey, so paging only moves forward; Int.MIN_VALUE leaves the item
                // counts before and after undefined.
                LoadResult.Page(productListModels, null, nextKey, Int.MIN_VALUE, Int.MIN_VALUE)
            }
        } else {
            LoadResult.Page(ArrayList(), null, null, Int.MIN_VALUE, Int.MIN_VALUE)
        }
    }

    // A refresh starts again from page 1.
    override fun getRefreshKey(state: PagingState<String, ProductListModel>): String? = null
}
