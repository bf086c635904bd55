/*
 * Supplies Paging with product-list rows page by page, using the page number as a string key. load
 * turns the LiveData-based getProducts call into a suspend call via ProductListObserver, then maps
 * the items into title, banner, product and end-of-list rows. On page 1, while the firstopenFilter
 * preference is true, it also posts filters and sorts to the shared LiveData and resets the flag,
 * so they are posted only once until the flag is set again.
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

class PageKeyedProductListPagingSource(val service: ServiceInterface, val requestHashMap: HashMap<String, String>, val filters: MutableLiveData<ArrayList<FilterResponse>>, val sorts: MutableLiveData<FiltersSort>) :
    PagingSource<String, ProductListModel>() {
    
    override suspend fun load(params: LoadParams<String>): LoadResult<String, ProductListModel> {
        // Start refresh at page 1 if undefined.

        val nextPage = (params.key?.let {
            // Both a null key and an empty key start at page 1; a key of "2" loads page 2.
            if (it.isNotEmpty()) {
                it.toInt()
            } else {
                1
            }
        } ?: 1)
        LogUtils.d("REQUEST_LOADSIZE", params.loadSize)
        LogUtils.d("REQUEST_HASHMAP", requestHashMap)
        
        // Waits until the observer receives ERROR or SUCCESS; .value then yields that final
        // Resource.
        val resultData = suspendCancellableCoroutine<MutableLiveData<Resource<ProductsResponse>>> { cont ->
            val liveData = MutableLiveData<Resource<ProductsResponse>>()
            val oneTimeObserver = Ref.ObjectRef<Observer<Resource<ProductsResponse>>>()
            // Launched before observing; observeForever still hands over any value already posted.
            CoroutineUtils.launchRequest(liveData) {
                service.getProducts(requestHashMap, nextPage)
            }
            val observer = ProductListObserver(liveData, oneTimeObserver, cont)
            // Set ahead of observeForever so the observer can remove itself through this holder.
            oneTimeObserver.element = observer
            liveData.observeForever(observer)
        }.value
        // On ERROR or a missing value, an empty page with null keys is returned, so the list
        // simply stops loading.
        return if (resultData != null && resultData.status != Resource.Status.ERROR) {
            val productListModels: MutableList<ProductListModel> = ArrayList()
            resultData.let {
                val data = it.data!!
                if (it.status == Resource.Status.SUCCESS && data.isSuccess) {
                    CartStore.putValue(data)
                    CollectorTracker.trackProductList(nextPage.toString(),  data)
                    if (nextPage == 1 && SharedPrefs.instance().prefs.getBoolean("firstopenFilter", false)) {
                        SharedPrefs.instance().put("firstopenFilter", false)
                        filters.postValue(data.filters)
                        sorts.postValue(data.filters_sort)
                        if (data.items.isNotEmpty() && data.title.isNotEmpty()) {
                            productListModels.add(ProductListModel(0, data.title, null)) // title row
                        }
                    }
                    // Only the banner and product item types become rows; anything else is
                    // skipped.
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
                // For example, with loadSize 6, a page 3 yielding 5 rows gets an end row, while an
                // empty page 1 gets none, so an empty list shows no end row.
                if ((nextPage != 1 && productListModels.size < params.loadSize) || (nextPage == 1 && productListModels.size > 0 && productListModels.size < params.loadSize)) {
                    productListModels.add(ProductListModel(3, "", null)) // end-of-list row
                }
                // Uses items.size rather than the row count: 6 items on page 1 give the key "2",
                // and fewer give null, ending paging.
                val nextKey = if (data.items.size < params.loadSize) {
                    null
                } else {
                    (nextPage + 1).toString()
                }
                // A null prevKey means paging runs forward only; Int.MIN_VALUE marks itemsBefore
                // and itemsAfter as unknown.
                LoadResult.Page(productListModels, null, nextKey, Int.MIN_VALUE, Int.MIN_VALUE)
            }
        } else {
            LoadResult.Page(ArrayList(), null, null, Int.MIN_VALUE, Int.MIN_VALUE)
        }
    }

    // A refresh starts again from page 1.
    override fun getRefreshKey(state: PagingState<String, ProductListModel>): String? = null
}
