package app.listeners

import app.ui.DeviceUtils
import com.app.sefamerve.MainActivity
import com.app.sefamerve.api.response.LoginResponse
import com.blankj.utilcode.util.LogUtils
import apicall.Resource

/** Keeps the login state that the screens read (DeviceUtils.isLoggedIn) up to date. */
class LoginStateHandler(private val activity: MainActivity) : (Resource<LoginResponse>) -> Unit {
    override fun invoke(resource: Resource<LoginResponse>) {
        // A success with a null or failed body sets logged out. Loading and other statuses leave
        // the flag as it is.
        when (resource.status) {
            // success
            2 -> DeviceUtils.isLoggedIn = resource.data?.isSuccess == true
            // error
            3 -> LogUtils.e(resource.message, resource.throwable)
        }
    }
}
