package register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.CheckTwoFactorResponse
import com.app.sefamerve.api.response.GetTwoFactorResponse
import com.app.sefamerve.api.response.LoginResponse
import com.app.sefamerve.api.response.RegisterResponse
import apicall.Resource
import apicall.CoroutineUtils

/** The model of the sign-up form. */
class RegisterViewModel(val serviceInterface: ServiceInterface) : ViewModel() {

    /** The answer to asking for a two-factor code. */
    val twoFactorRequestResult: MutableLiveData<Resource<GetTwoFactorResponse>> = MutableLiveData()

    /** The answer to checking the entered code. */
    val checkTwoFactorResult: MutableLiveData<Resource<CheckTwoFactorResponse>> = MutableLiveData()

    /**
     * register's answer, posted through CoroutineUtils.request.
     */
    val registerResult: MutableLiveData<Resource<RegisterResponse>> = MutableLiveData()

    /** The Facebook log-in's answer. */
    val loginResult: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()

    /** Signs up; notify (1 or 0) fills the three consent flags, and a missing token is sent empty. */
    fun register(
        emailOrPhone: String,
        password: String,
        firstName: String,
        lastName: String,
        notify: Int,
        rcToken: String?
    ) {
        // CoroutineUtils.request runs the call and posts its outcome to registerResult. The call
        // passes one notify value to all three consent parameters and sends null rcToken as "".
        CoroutineUtils.request(registerResult) {
            serviceInterface.register(emailOrPhone, password, firstName, lastName, notify, notify, notify, rcToken ?: "")
        }
    }
}
