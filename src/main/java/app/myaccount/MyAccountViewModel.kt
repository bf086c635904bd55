/*
 * Loads the account screen's login status and performs logout. Each goes through
 * CoroutineUtils.request, which posts the outcome into the LiveData the screen observes.
 */
package app.myaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.EmptyResponse
import com.app.sefamerve.api.response.LoginResponse
import apicall.Resource
import apicall.CoroutineUtils

/** The model of the account screen. */
class MyAccountViewModel(private val serviceInterface: ServiceInterface) : ViewModel() {

    /** Who is logged in, from customer/is_logged_in. */
    val loginResult: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()

    val logoutResult: MutableLiveData<Resource<EmptyResponse>> = MutableLiveData()

    /**
     * Calling refresh again re-requests the status and replaces the previous value in loginResult.
     */
    fun refresh() {
        CoroutineUtils.request(loginResult) { serviceInterface.isLoggedIn() }
    }

    fun logout() {
        CoroutineUtils.request(logoutResult) { serviceInterface.logout() }
    }
}
