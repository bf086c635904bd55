package registration

import com.app.sefamerve.api.response.CheckTwoFactorResponse
import com.app.sefamerve.api.response.GetTwoFactorResponse
import com.app.sefamerve.api.response.LoginResponse
import register.RegisterViewModel

// The sign-up form's requests, for CoroutineUtils.launchRequest. The last argument of each is unused
// (callers pass null).

/** Asks for a two-factor code for the address. */
fun RequestCodeAction(emailOrPhone: String, viewModel: RegisterViewModel, unused: Any?): suspend () -> GetTwoFactorResponse =
    { viewModel.serviceInterface.getTwoFactorCode(emailOrPhone) }

/** Checks the entered code for the address. */
fun VerifyCodeAction(viewModel: RegisterViewModel, emailOrPhone: String, code: String, unused: Any?): suspend () -> CheckTwoFactorResponse =
    { viewModel.serviceInterface.checkTwoFactorCode(emailOrPhone, code) }

/** Logs in with a Facebook access token. */
fun FacebookLoginAction(viewModel: RegisterViewModel, accessToken: String, unused: Any?): suspend () -> LoginResponse =
    { viewModel.serviceInterface.loginWithFacebook(accessToken) }
