/*
 * Drives log-in from the form's fields through LoginViewModel. Each button's listener calls a
 * companion handler, which checks the address and starts a request, and the observers set up in
 * initObserver act on each result when it arrives. A known address leads to a login with a
 * reCAPTCHA token, and an unknown one hands the address to LoginAndRegisterActivity's sign-up tab.
 * A successful login or guest sign-up stores the customer id and finishes the activity. The
 * reCAPTCHA handle and the Facebook callback manager are filled in onViewCreated, and token
 * requests and Facebook results depend on them.
 */
package com.app.sefamerve.fragment.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.AnalyticsUtils
import app.helper.ViewHelper
import app.login.LoginViewModel
import app.ui.DeviceUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity
import com.app.sefamerve.api.response.BaseResponse
import com.app.sefamerve.api.response.LoginResponse
import com.app.sefamerve.fragment.BaseFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import extensions.hide
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.SharedPrefs
import apicall.Resource
import recaptcha.RecaptchaProvider
import session.SessionState

/**
 * The log-in form: an address is checked with customer/is_registered, then logged in with its
 * password, or taken to the sign-up tab when unknown. Also guest log-in, forgotten password,
 * Facebook and WhatsApp.
 */
class LoginFragment : BaseFragment() {
    /**
     * Read once when the fragment is built; the labels and the dialog title come from it.
     */
    private val translations = App.getTranslations()
    val viewModel: LoginViewModel by viewModel()
    /**
     * Created in initFacebook; until then onActivityResult forwards nothing.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Filled when the reCAPTCHA client's init succeeds; withToken passes whatever it holds at the
     * time.
     */
    private var handle: RecaptchaHandle? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        initObserver()
        initFacebook()
        // Init runs asynchronously: on success the returned handle is stored through
        // invokeViewCreatedCallback, and on failure the error is only logged and handle stays
        // null.
        RecaptchaProvider.getClient(context).initClient()
            .addOnSuccessListener { invokeViewCreatedCallback({ handle = it as RecaptchaHandle? }, it) }
            .addOnFailureListener { e -> LogUtils.d("recaptcha", e.toString()) }
    }

    /**
     * Field hints and the login button use server translations, and the other buttons use local
     * string resources; each click goes to the matching companion handler with this fragment.
     */
    private fun initUi(view: View) {
        view.findViewById<TextInputLayout>(R.id.emailOrPhoneTextInputLayout).hint = translations.login_form_email_tel_label
        view.findViewById<TextInputLayout>(R.id.passwordTextInputLayout).hint = translations.register_form_password_label
        view.findViewById<TextView>(R.id.loginButton).text = translations.login_form_login_btn
        view.findViewById<TextView>(R.id.orTextView).text = translations.common_or_text
        view.findViewById<TextView>(R.id.orForgotPasswordTextView).text = translations.common_or_text
        view.findViewById<TextView>(R.id.forgotPasswordButton).text = getString(R.string.login_forgot_password)
        view.findViewById<TextView>(R.id.guestLoginButton).text = getString(R.string.login_guest)
        view.findViewById<TextView>(R.id.facebookLoginButton).text = getString(R.string.login_facebook)
        view.findViewById<TextView>(R.id.whatsappLoginButton).text = getString(R.string.login_whatsapp)
        // Hidden here; nothing in this form shows it again.
        view.findViewById<View>(R.id.testActivityButton).hide()
        view.findViewById<View>(R.id.loginButton).setOnClickListener { onLoginButtonClick(this, it) }
        view.findViewById<View>(R.id.forgotPasswordButton).setOnClickListener { onForgotPasswordClick(this, it) }
        view.findViewById<View>(R.id.guestLoginButton).setOnClickListener { onGuestLoginClick(this, it) }
        view.findViewById<View>(R.id.facebookLoginButton).setOnClickListener { onFacebookLoginClick(this, it) }
        view.findViewById<View>(R.id.whatsappLoginButton).setOnClickListener { onWhatsappLoginClick(this, it) }
    }

    private fun initObserver() {
        // Answer to the registered-address check; the form's fields decide the next step.
        viewModel.isRegisteredResult.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A success without data does nothing.
                    val response = resource.data ?: return@observe
                    // The address is read from the field again when the answer arrives, not taken
                    // from the value that was sent.
                    val emailOrPhone = field(R.id.emailOrPhoneEditText)
                    // A failed response shows its first error, and an unregistered address
                    // switches to the sign-up tab with it. A registered one needs a non-empty
                    // password; otherwise the password field shows its empty error and nothing is
                    // sent.
                    if (!response.isSuccess) {
                        showErrors(response)
                    } else if (!response.is_registered) {
                        (requireActivity() as LoginAndRegisterActivity).openRegister(emailOrPhone)
                    } else if (checkFilled(R.id.passwordTextInputLayout, R.id.passwordEditText)) {
                        val password = field(R.id.passwordEditText)
                        // The login request goes out only after a reCAPTCHA token for the "login"
                        // action comes back.
                        withToken("login") { token -> viewModel.login(emailOrPhone, password, token) }
                    }
                }
                // Request failures are logged and shown through ViewHelper.
                Resource.Status.ERROR -> showError(resource)
            }
        }
        // Only a successful response logs in; an unsuccessful one shows its first error, and
        // missing data is ignored.
        viewModel.loginResult.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val response = resource.data
                    if (response != null && response.isSuccess) {
                        loggedIn(response)
                    } else if (response != null) {
                        showErrors(response)
                    }
                }
                Resource.Status.ERROR -> showError(resource)
            }
        }
        // Guest sign-up stores the new customer id and closes the screen, without setting the
        // session and logged-in flags that loggedIn sets.
        viewModel.guestRegisterResult.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val response = resource.data
                    if (response != null && response.isSuccess) {
                        SharedPrefs.getInstance().put("SPPARAM_CUSTOMER_ID", response.customer_id)
                        requireActivity().finish()
                    } else if (response != null) {
                        showErrors(response)
                    }
                }
                Resource.Status.ERROR -> showError(resource)
            }
        }
        viewModel.forgotPasswordResult.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val response = resource.data ?: return@observe
                    // When isSuccess is true but the success list is empty, showErrors runs
                    // instead, and it shows nothing if errors is empty too.
                    if (response.isSuccess && response.success.isNotEmpty()) {
                        showDialog(response.success[0].success_message)
                    } else {
                        showErrors(response)
                    }
                }
                Resource.Status.ERROR -> showError(resource)
            }
        }
    }

    private fun initFacebook() {
        // Registered with LoginManager so the Facebook SDK's result, forwarded in
        // onActivityResult, reaches this callback.
        callbackManager = CallbackManagerImpl()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Only the token string is passed to the view model.
                viewModel.loginWithFacebook(result.accessToken.token)
            }

            override fun onCancel() {
                ToastUtils.showShort("Login Cancel")
            }

            override fun onError(error: FacebookException) {
                ToastUtils.showShort(error.message)
                // After an authorization error while a Facebook token is current, logging out
                // clears that token before the next try.
                if (error is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The SDK's result is handed to the callback manager before the default handling.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Marks the session for refresh and the device as logged in, saves the customer id and info to
     * preferences, then finishes the hosting activity.
     */
    private fun loggedIn(response: LoginResponse) {
        SessionState.updateRequired = true
        DeviceUtils.isLoggedIn = true
        SharedPrefs.getInstance().put("SPPARAM_CUSTOMER_ID", response.customer_info.id)
        AnalyticsUtils.saveToPrefs("LOGIN_RESPONSE", response.customer_info)
        requireActivity().finish()
    }

    private fun field(id: Int): String = requireView().findViewById<TextInputEditText>(id).text.toString().trim()

    /** Shows an error on the layout when its field is empty. */
    private fun checkFilled(layoutId: Int, fieldId: Int): Boolean {
        val empty = field(fieldId).isEmpty()
        // A filled field clears any earlier error.
        requireView().findViewById<TextInputLayout>(layoutId).error = if (empty) getString(R.string.login_error_empty) else null
        return !empty
    }

    /** The address must be filled in and be an e-mail address or a phone number. */
    private fun checkEmailOrPhone(): Boolean {
        if (!checkFilled(R.id.emailOrPhoneTextInputLayout, R.id.emailOrPhoneEditText)) return false
        val value = field(R.id.emailOrPhoneEditText)
        // Either pattern will do; "abc" matches neither and gets the invalid error.
        val valid = Patterns.EMAIL_ADDRESS.matcher(value).matches() || Patterns.PHONE.matcher(value).matches()
        requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneTextInputLayout).error =
            if (valid) null else getString(R.string.login_error_invalid)
        return valid
    }

    /** Runs block with a reCAPTCHA token for the action. */
    private fun withToken(action: String, block: (String) -> Unit) {
        // block runs only when the token arrives; on failure the error is logged and the action is
        // dropped.
        RecaptchaProvider.getClient(context).execute(handle, RecaptchaAction(RecaptchaActionType(action)))
            .addOnSuccessListener { block(it.tokenResult) }
            .addOnFailureListener { e -> LogUtils.e("recaptcha", e) }
    }

    private fun showErrors(response: BaseResponse) {
        // Only the first error is shown; an empty list shows nothing.
        if (response.errors.isNotEmpty()) showDialog(response.errors[0].error_message)
    }

    private fun showDialog(message: String) {
        val dialog = MaterialDialog(requireContext())
        // Every dialog here is titled with the login button's text, the password reset message
        // included.
        dialog.title(text = translations.login_form_login_btn)
        dialog.message(text = message)
        dialog.positiveButton(R.string.okay)
        dialog.show()
    }

    private fun showError(resource: Resource<*>) {
        LogUtils.e(resource.message, resource.error)
        ViewHelper.showMessage(resource, requireActivity())
    }

    companion object {
        /** The log-in button: checks the address, then asks whether it is registered. */
        @JvmStatic
        fun onLoginButtonClick(fragment: LoginFragment, view: View?) {
            // An invalid address stops here with its field error; a valid one goes to the
            // registered-address check.
            if (fragment.checkEmailOrPhone()) {
                fragment.viewModel.isRegistered(fragment.field(R.id.emailOrPhoneEditText))
            }
        }

        /** "Forgot password": sends a reset for the address. */
        @JvmStatic
        fun onForgotPasswordClick(fragment: LoginFragment, view: View?) {
            // Needs the same address check as logging in; the forgotPasswordResult observer
            // handles the reply.
            if (fragment.checkEmailOrPhone()) {
                fragment.viewModel.forgotPassword(fragment.field(R.id.emailOrPhoneEditText))
            }
        }

        /** Guest log-in. */
        @JvmStatic
        fun onGuestLoginClick(fragment: LoginFragment, view: View?) {
            // No address is checked; the guest sign-up only needs a reCAPTCHA token.
            fragment.withToken("login") { token -> fragment.viewModel.guestRegister(token) }
        }

        /** Facebook log-in; the SDK's result comes back through onActivityResult. */
        @JvmStatic
        fun onFacebookLoginClick(fragment: LoginFragment, view: View?) {
            // The scopes come from the app settings; the result arrives through onActivityResult
            // and the callback from initFacebook.
            LoginManager.getInstance().logIn(fragment, App.getSettings().facebook_login_scopes)
        }

        /** WhatsApp log-in: opens the settings' address and leaves the screen. */
        @JvmStatic
        fun onWhatsappLoginClick(fragment: LoginFragment, view: View?) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(App.getSettings().whatsapp_login_url)
                // If no app can open the address, startActivity throws and the catch logs it, so
                // the screen stays open and loginState is unchanged.
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
                App.loginState = App.LOGIN_STATE
            } catch (e: Exception) {
                LogUtils.e("WHATSAPP_LOGIN", e)
            }
        }

        // Hand an observed or delivered value on to the callback, for the dispatcher classes.
        @JvmStatic
        fun invokeInitObserver(callback: Function1<Any?, Unit>, value: Any?) = callback(value)

        @JvmStatic
        fun invokeRouteObserverCallback(callback: Function1<Any?, Unit>, value: Any?) = callback(value)

        @JvmStatic
        fun invokeLoginObserver(callback: Function1<Any?, Unit>, value: Any?) = callback(value)

        /**
         * onViewCreated passes the reCAPTCHA handle through this to store it.
         */
        @JvmStatic
        fun invokeViewCreatedCallback(callback: Function1<Any?, Unit>, value: Any?) = callback(value)
    }
}
