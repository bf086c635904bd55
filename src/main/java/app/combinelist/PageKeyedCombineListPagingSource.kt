/*
 * Loads pages of combine rows for Paging. Each load turns the string key into a page number and
 * runs service.getCombines through CoroutineUtils.launchInto into a fresh MutableLiveData, then
 * suspends until an observer sees status 2 or 3. A successful first page can get a header row with
 * viewType 0 and the title, and every combine then becomes a viewType 1 row. Keys only move
 * forward, so prevKey is always null.
 */
package app.combinelist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.CombinesResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import apicall.Resource
import apicall.CoroutineUtils

class PageKeyedCombineListPagingSource constructor(private val service: ServiceInterface) :
    PagingSource<String, CombineListModel>() {

    /** A refresh starts again from the first page. */
    override fun getRefreshKey(state: PagingState<String, CombineListModel>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CombineListModel> {

        // A null or empty key means page 1, and any other key must parse as an integer or toInt
        // throws; key "3" gives page 3.
        val page = params.key?.run { if (isNotEmpty()) toInt() else 1 } ?: 1

        com.blankj.utilcode.util.LogUtils.d("REQUEST_LOADSIZE", params.loadSize)

        // Starts the request and suspends until the live data delivers its result
        val liveData = MutableLiveData<Resource<CombinesResponse>>()
        var observer: Observer<Resource<CombinesResponse>> = Observer { }
        // The coroutine resumes only with the live data after a status 2 or 3 value has arrived,
        // so value!! reads that final Resource.
        val result = suspendCancellableCoroutine<MutableLiveData<Resource<CombinesResponse>>> { continuation ->
            CoroutineUtils.launchInto(liveData) { service.getCombines(page) }
            observer = Observer {
                // Waits for the result (2 success, 3 error); the loading value is passed over.
                if (it.status != 2 && it.status != 3) return@Observer
                // The observer is removed before resuming, so a later value cannot resume the same
                // continuation a second time.
                liveData.removeObserver(observer)
                continuation.resume(liveData)
            }
            liveData.observeForever(observer)
        }.value!!

        val data: ArrayList<CombineListModel> = arrayListOf()

        val combinesResponse: CombinesResponse? = result.data

        combinesResponse?.run {

            if (result.status == 2 && isSuccess) {

                // The header row is added only on page 1, and only when both combines and title
                // are non-empty.
                if (page == 1 && combines.isNotEmpty() && title.isNotEmpty()) {

                    data.add(
                        CombineListModel(
                            viewType = 0,
                            pageTitle = title,
                            combineResponseModel = null
                        )
                    )

                }

                combines.forEach {

                    data.add(
                        CombineListModel(
                            viewType = 1,
                            pageTitle = "",
                            combineResponseModel = it
                        )
                    )

                }

            }

            return LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = if (combines.size >= params.loadSize) (page + 1).toString() else null
            )

        }

        // This is reached when the response has no data; an empty page with no next key ends the
        // list.
        return LoadResult.Page(
            data = data,
            prevKey = null,
            nextKey = null
        )

    }

}
