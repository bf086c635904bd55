package listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.AutoCompleteResponse
import com.app.sefamerve.api.response.CartResponse
import com.app.sefamerve.api.response.ImageSearchResponse
import com.app.sefamerve.api.response.LoginResponse
import kotlinx.coroutines.Job
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import apicall.Resource
import apicall.CoroutineUtils
import java.io.File

/** The main screen's requests: search suggestions, the photo search and the cart. */
class SearchViewModel(private val serviceInterface: ServiceInterface) : ViewModel() {

    /** The photo search's answer. */
    val searchState: MutableLiveData<Resource<ImageSearchResponse>> = MutableLiveData()

    /** Suggestions for the search field. */
    val autoComplete: MutableLiveData<Resource<AutoCompleteResponse>> = MutableLiveData()

    /** The cart that refreshBasket loads. */
    val cartState: MutableLiveData<Resource<CartResponse>> = MutableLiveData()

    /** The customer's login state. */
    val loginEvent: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()

    /** The pending suggestions request that the search field starts; cancelSearch cancels it. */
    var autoCompleteJob: Job? = null

    /**
     * Each call starts its own request, and the answer replaces autoComplete's value.
     */
    fun getAutoComplete(keyword: String) {
        CoroutineUtils.request(autoComplete) { serviceInterface.autoComplete(keyword) }
    }

    /** Sends the picked image, as the multipart part "image". */
    fun uploadPhoto(file: File) {
        val part = MultipartBody.Part.createFormData(
            "image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        // imageSearch takes a list, and only this one part is sent. The answer lands in
        // searchState.
        CoroutineUtils.request(searchState) { serviceInterface.imageSearch(mutableListOf(part)) }
    }

    /**
     * The toolbar's cart item calls this through MenuClickListener, and the cart lands in
     * cartState.
     */
    fun refreshBasket() {
        CoroutineUtils.request(cartState) { serviceInterface.getCart() }
    }
}
