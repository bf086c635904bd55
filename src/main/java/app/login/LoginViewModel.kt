/*
 * Starts the log-in form's requests through CoroutineUtils.request, each of which publishes its
 * Resource into the matching LiveData field that the screen observes. Password and Facebook log-in
 * share loginResult, so an observer of that field receives both kinds of answer alike.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.EmptyResponse
import com.app.sefamerve.api.response.GuestRegisterResponse
import com.app.sefamerve.api.response.IsRegisteredResponse
import com.app.sefamerve.api.response.LoginResponse
import apicall.Resource
import apicall.CoroutineUtils

/** The model of the log-in form. */
class LoginViewModel(private val serviceInterface: ServiceInterface) : ViewModel() {

    /**
     * Filled by isRegistered with the service's answer for the given email or phone.
     */
    val isRegisteredResult: MutableLiveData<Resource<IsRegisteredResponse>> = MutableLiveData()

    /** The answer to the password or Facebook log-in. */
    val loginResult: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()

    /**
     * Filled by guestRegister.
     */
    val guestRegisterResult: MutableLiveData<Resource<GuestRegisterResponse>> = MutableLiveData()

    /**
     * Filled by forgotPassword.
     */
    val forgotPasswordResult: MutableLiveData<Resource<EmptyResponse>> = MutableLiveData()

    fun isRegistered(emailOrPhone: String) {
        CoroutineUtils.request(isRegisteredResult) { serviceInterface.isUserRegistered(emailOrPhone) }
    }

    /**
     * rcToken is passed to the service unchanged along with the credentials.
     */
    fun login(emailOrPhone: String, password: String, rcToken: String) {
        CoroutineUtils.request(loginResult) { serviceInterface.login(emailOrPhone, password, rcToken) }
    }

    fun loginWithFacebook(accessToken: String) {
        CoroutineUtils.request(loginResult) { serviceInterface.loginWithFacebook(accessToken) }
    }

    /**
     * Guest registration sends only the token and reports into its own field, separate from
     * loginResult.
     */
    fun guestRegister(rcToken: String) {
        CoroutineUtils.request(guestRegisterResult) { serviceInterface.guestRegister(rcToken) }
    }

    fun forgotPassword(email: String) {
        CoroutineUtils.request(forgotPasswordResult) { serviceInterface.forgotPassword(email) }
    }
}
