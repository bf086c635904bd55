/*
 * Exposes the discover screen's index request as a SingleLiveEvent. Each getIndex call runs
 * service.getIndex through CoroutineUtils.launchInto, with indexState as the target.
 */
package discoverscreen

import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.IndexResponse
import app.tracking.SingleLiveEvent
import apicall.Resource
import apicall.CoroutineUtils

class DiscoverViewModel(private val service: ServiceInterface) : ViewModel() {

    val indexState: SingleLiveEvent<Resource<IndexResponse>> = SingleLiveEvent<Resource<IndexResponse>>()

    fun getIndex() {
        CoroutineUtils.launchInto(indexState) { service.getIndex() }
    }

}
