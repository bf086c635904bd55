/*
 * Runs the sign-up screen, in which the user registers with e-mail or phone and a one-time code,
 * or signs in through Facebook or a WhatsApp link. Tapping register with all four fields filled
 * asks the view model for a code. The success observer then opens a code dialog with a countdown,
 * and a verified code leads to the actual register call. That call is made directly or after a
 * reCAPTCHA token arrives, depending on a global flag. Results come back through LiveData
 * observers that close the hosting activity on success or show the first server error. Facebook
 * results reach the SDK callback through onActivityResult.
 */
package com.app.sefamerve.fragment.register

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.analytics.AnalyticsUtils
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity
import com.app.sefamerve.activity.webview.WebViewActivity
import com.app.sefamerve.api.response.SettingsResponse
import com.app.sefamerve.api.response.TranslationsModelResponse
import com.app.sefamerve.fragment.BaseFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.facebook.AccessToken
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import apicall.CoroutineUtils
import app.databinding.ConstraintBinding
import com.afollestad.materialdialogs.MaterialDialog
import extensions.ViewExtensions
import facebookcore.AuthorizationException
import facebookcore.CallbackManager
import facebookcore.FacebookException
import facebookcore.FacebookLoginCallback
import facebookinternal.CallbackManagerImpl
import facebooklogin.FacebookLoginResult
import facebooklogin.FacebookManager
import app.helper.ViewHelper
import netlistener.RequestListener
import netqueue.RequestQueue
import netrequest.NetworkRequest
import prefs.SharedPrefs
import apicall.Resource
import recaptcha.RecaptchaProvider
import registration.FacebookLoginAction
import register.RegisterViewModel
import registration.RequestCodeAction
import registration.VerifyCodeAction
import session.SessionState
import support.AppSupport

/**
 * The fragment's state is held in its fields: the reCAPTCHA handle and Facebook callback manager,
 * both filled during onViewCreated, and the code dialog, reassigned every time a code is
 * requested.
 */
class RegisterFragment : BaseFragment() {
    /**
     * Both are read once, when the fragment is constructed, and serve every label, link text and
     * URL on the screen.
     */
    private val settings: SettingsResponse = App.getSettings()
    private val translations: TranslationsModelResponse = App.getTranslations()
    private var binding: ConstraintBinding? = null
    /**
     * Created on first access, which is the first initObservers call, so the view model exists
     * before any request is launched into its LiveData.
     */
    private val viewModel: RegisterViewModel by lazy {
        AppSupport.getViewModel(this, RegisterViewModel::class, null, null)
    }
    /**
     * Assigned in initFacebook and used by onActivityResult to route Facebook login results.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Filled asynchronously by the success listener in onViewCreated and passed to every later
     * reCAPTCHA execute call; it stays null until initClient succeeds.
     */
    private var handle: RecaptchaHandle? = null
    fun handleVerify(responseToken: String) {
        val verifyUrl =
            "https://www.google.com/recaptcha/api/siteverify?secret=" + "YOUR_RECAPTCHA_SECRET_KEY" + "&response=" + responseToken
        val builder = NetworkRequest.GetBuilder<Any>(verifyUrl)
        builder.tag = "MY_NETWORK_CALL"
        builder.priority = 1
        val nc = NetworkRequest<Any>(builder)
        nc.responseType = 2
        nc.listener = RegisterNetworkCallbacks()
        RequestQueue.getInstance().addRequest(nc)
    }

    class RegisterNetworkCallbacks : RequestListener {
        override fun onSuccess() {}
        override fun onFailure() {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    /**
     * Registers one observer per view-model result, each bound to the view lifecycle so callbacks
     * stop when the view is destroyed; statuses other than those handled in each when block are
     * ignored.
     */
    private fun initObservers() {
        val twoFactor = viewModel.twoFactorRequestResult
        // A successful code request opens the code dialog, both on the first request and on
        // resends from inside the dialog.
        twoFactor.observe(viewLifecycleOwner) { dataResource ->
            when (dataResource.status) {
                Resource.Status.SUCCESS -> showTwoFactorDialog()
                Resource.Status.ERROR -> ViewHelper.showMessage(dataResource, requireActivity())
            }
        }
        val checkTwoFactor = viewModel.checkTwoFactorResult
        // Only SUCCESS is handled here, so an ERROR status from verification produces no feedback
        // from this observer.
        checkTwoFactor.observe(viewLifecycleOwner) { dataResource ->
            when (dataResource.status) {
                Resource.Status.SUCCESS -> {
                    val tf = dataResource.data
                    // A null payload and a false two_factor_result both count as a wrong code and
                    // show the toast instead of registering.
                    if (tf != null && tf.two_factor_result) {
                        afterTwoAuthCallRegister()
                    } else {
                        Toast.makeText(activity, "Kod Hatalı! Tekrar Deneyiniz.", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        val registerLiveData = viewModel.registerResult
        // Receives the outcome of viewModel.register, the last step of the e-mail or phone flow.
        registerLiveData.observe(viewLifecycleOwner) { dataResource ->
            when (dataResource.status) {
                Resource.Status.SUCCESS -> {
                    val response = dataResource.data
                    // The activity is finished before the sign_up event is logged; the logging
                    // uses the application context, so it does not depend on the finishing
                    // activity.
                    if (response != null && response.isSuccess) {
                        successAndFinishActivity()

                        //Analytic Event Register
                        val bundle = Bundle()
                        bundle.putString("event", "sign_up")
                        bundle.putString("method", "Email")
                        FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("sign_up", bundle)
                    } else {
                        // A response that is missing, marked unsuccessful with no errors, or has
                        // an empty error list shows nothing; otherwise only the first error's
                        // message is shown.
                        val isThereError = response != null
                                && response.errors != null
                                && response.errors.isNotEmpty()
                        if (isThereError) {
                            val builder = MaterialDialog(requireContext())
                            builder.title(text = translations.register_form_register_btn)
                            builder.message(text = response!!.errors[0].error_message)
                            builder.positiveButton(R.string.okay)
                            builder.show()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    // Transport-level failures are logged and then shown through the shared
                    // helper, which is separate from server-side validation errors that arrive as
                    // SUCCESS.
                    LogUtils.e(dataResource.errorMessage, dataResource.errorCause)
                    ViewHelper.showMessage(dataResource, requireActivity())
                }
            }
        }
        val loginLiveData = viewModel.loginResult
        // Receives Facebook login results, launched from initFacebook's success callback.
        loginLiveData.observe(viewLifecycleOwner) { dataResource ->
            when (dataResource.status) {
                Resource.Status.SUCCESS -> {
                    val loginResponse = dataResource.data

                    if (loginResponse != null && loginResponse.isSuccess) {
                        // Before the activity closes, the session is flagged for refresh, the
                        // customer id is saved under SPPARAM_CUSTOMER_ID and the customer info is
                        // stored under LOGIN_RESPONSE.
                        SessionState.updateRequired = true
                        SharedPrefs.getInstance()
                            .put("SPPARAM_CUSTOMER_ID", loginResponse.customer_info.id)
                        AnalyticsUtils
                            .saveToPrefs(
                                "LOGIN_RESPONSE",
                                loginResponse.customer_info
                            )
                        successAndFinishActivity()
                    } else {
                        val isThereError = loginResponse != null
                                && loginResponse.errors != null
                                && loginResponse.errors.isNotEmpty()
                        if (isThereError) {
                            val builder = MaterialDialog(requireContext())
                            builder.title(text = translations.login_form_login_btn)
                            builder.message(text = loginResponse!!.errors[0].error_message)
                            builder.positiveButton(R.string.okay)
                            builder.show()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    LogUtils.e(dataResource.errorMessage, dataResource.errorCause)
                    ViewHelper.showMessage(dataResource, requireActivity())
                }
            }
        }
    }

    /**
     * Fills every label from the translations, builds the two link texts from the settings and
     * wires all click and text listeners; it needs the view to exist, because each lookup goes
     * through requireView.
     */
    private fun initUI() {
        val emailOrPhoneTextInputLayout = requireView()
            .findViewById<TextInputLayout>(R.id.emailOrPhoneTextInputLayout)
        emailOrPhoneTextInputLayout?.hint = translations.login_form_email_tel_label
        val orTextView = requireView()
            .findViewById<TextView>(R.id.orTextView)
        orTextView?.text = translations.common_or_text
        val nameTextInputLayout = requireView()
            .findViewById<TextInputLayout>(R.id.nameTextInputLayout)
        nameTextInputLayout?.hint = translations.register_form_name_label
        val surnameTextInputLayout = requireView()
            .findViewById<TextInputLayout>(R.id.surnameTextInputLayout)
        surnameTextInputLayout?.hint = translations.register_form_last_name_label
        val passwordTextInputLayout = requireView()
            .findViewById<TextInputLayout>(R.id.passwordTextInputLayout)
        passwordTextInputLayout?.hint = translations.register_form_password_label
        val registerButton = requireView()
            .findViewById<AppCompatButton>(R.id.registerButton)
        registerButton?.text = translations.register_form_register_btn

        val acceptNotifyTextView =
            requireView().findViewById<TextView>(R.id.acceptNotifyTextView)
        setAcceptNotifyTextView(acceptNotifyTextView, settings)
        val confirmedTextView = requireView()
            .findViewById<TextView>(R.id.registerConfirmedTextView)
        setConfirmedTextView(confirmedTextView, settings)
        val messageTextView = requireView()
            .findViewById<TextView>(R.id.registerMessageTextView)
        messageTextView?.text = translations.register_message_text
        val registerButtonSend = requireView()
            .findViewById<AppCompatButton>(R.id.registerButton)
        registerButtonSend?.setOnClickListener {
            // The button stays clickable even when styled as passive, so this check is what
            // actually blocks requests with an empty field.
            if (validateForRegister()) {
                val registerInput =
                    requireView().findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText).text
                        .toString()
                // Only the e-mail or phone field is sent at this point; name, surname and password
                // are read later in afterTwoAuthCallRegister, so edits made while the dialog is
                // open are the ones registered.
                CoroutineUtils.launchRequest(
                    viewModel.twoFactorRequestResult, RequestCodeAction(
                        registerInput,
                        viewModel,
                        null
                    )
                )
            }
        }

        val emailOrPhoneRegisterEditText = requireView()
            .findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText)
        // The four watchers all restyle the register button after each edit; none of them blocks
        // input.
        emailOrPhoneRegisterEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                validateForButton()
            }
        })
        val nameEditText = requireView()
            .findViewById<TextInputEditText>(R.id.nameEditText)
        nameEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                validateForButton()
            }
        })
        val surnameEditText = requireView()
            .findViewById<TextInputEditText>(R.id.surnameEditText)
        surnameEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                validateForButton()
            }
        })
        val passwordRegisterEditText = requireView()
            .findViewById<TextInputEditText>(R.id.passwordRegisterEditText)
        passwordRegisterEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                validateForButton()
            }
        })
        val facebookRegisterButton = requireView()
            .findViewById<AppCompatButton>(R.id.facebookRegisterButton)
        // The sign_up event is logged before the SDK login starts, so it is recorded even when the
        // user cancels; the result returns through onActivityResult to the callback set in
        // initFacebook.
        facebookRegisterButton?.setOnClickListener({
            val bundle = Bundle()
            bundle.putString("event", "sign_up")
            bundle.putString("method", "Facebook")
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("sign_up", bundle)
            val facebookLoginScopes: ArrayList<String> = App.getSettings().facebook_login_scopes
            FacebookManager.getInstance().logIn(this, facebookLoginScopes)
        })
        val whatsappRegisterButton = requireView()
            .findViewById<AppCompatButton>(R.id.whatsappRegisterButton)
        whatsappRegisterButton?.setOnClickListener({
            // Any exception, such as no app being able to open the URL, is only logged; because
            // startActivity comes first, the activity is then neither finished nor is loginState
            // changed.
            try {
                // Falls back to 0 when no customer id was saved by an earlier login, and 0 is then
                // logged as the user_id.
                val customerIdFromPref = SharedPrefs.getInstance()
                    .getInt("SPPARAM_CUSTOMER_ID", 0)
                val bundle = Bundle()
                bundle.putString("event", "login")
                bundle.putString("method", "Whatsapp")
                bundle.putString("user_id", customerIdFromPref.toString())
                FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("login", bundle)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(settings.whatsapp_login_url)
                startActivity(intent)
                requireActivity().finish()
                App.loginState = App.LOGIN_STATE
            } catch (e: Exception) {
                LogUtils.e("WHATSAPP_LOGIN", e)
            }
        })
    }

    /**
     * Final step after a verified code: reads all four fields and the notification checkbox at
     * this moment and sends them to viewModel.register, whose result arrives in the registerResult
     * observer.
     */
    private fun afterTwoAuthCallRegister() {
        val registerInput = requireView()
            .findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText)
        val compare = registerInput.text.toString()
        val name = requireView()
            .findViewById<TextInputEditText>(R.id.nameEditText)
        val nameRegister = name.text.toString()
        val surName = requireView()
            .findViewById<TextInputEditText>(R.id.surnameEditText)
        val surnameRegister = surName.text.toString()
        val password = requireView()
            .findViewById<TextInputEditText>(R.id.passwordRegisterEditText)
        val passwordRegister = password.text.toString()
        // The checkbox maps to 1 when checked and 0 otherwise, which is the integer the register
        // call expects.
        var notifyValue = 0
        val notify = requireView()
            .findViewById<CheckBox>(R.id.acceptNotifyCheckbox)
        if (notify.isChecked) {
            notifyValue = 1
        }
        // When the flag is set, registration goes out at once with a null token; otherwise it
        // waits for a reCAPTCHA token.
        if (AppSupport.RECAPTCHA_SCORE) {
            viewModel.register(
                compare,
                passwordRegister,
                nameRegister,
                surnameRegister,
                notifyValue,
                null
            )
        } else {
            // The checkbox state is captured now and used once the token arrives
            val isAccepted = notifyValue != 0
            // Uses the handle stored by onViewCreated; the "login" action name is what is sent
            // with this token even though the flow is registration.
            val task = RecaptchaProvider.getClient(context)
                .execute(handle, RecaptchaAction(RecaptchaActionType("login")))
            task.addOnSuccessListener { response: RecaptchaResultData ->
                val tokenResult = response.tokenResult
                viewModel.register(
                    compare,
                    passwordRegister,
                    nameRegister,
                    surnameRegister,
                    if (isAccepted) 1 else 0,
                    tokenResult
                )
            }
                .addOnFailureListener { }
        }
    }

    /**
     * Reassigned on every showTwoFactorDialog call, so it always refers to the most recent code
     * dialog; reading it before the first call throws because it is lateinit.
     */
    lateinit var dialog: Dialog
    /**
     * Builds and shows the code dialog: labels depend on whether the entered identifier parses as
     * a number, a fresh countdown timer starts, and the buttons either resend, verify or close.
     */
    private fun showTwoFactorDialog() {
        val fragmentActivity = activity
        // Requires the fragment to be attached, because with no activity the null branch reaches
        // !! and throws.
        dialog = (if ((fragmentActivity != null)) {
            Dialog(fragmentActivity)
        } else {
            null
        })!!
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false) // dialoğu kapatmak için kullanıcının herhangi bir yere dokunmasını engeller
        dialog.setContentView(R.layout.dialog_gettwofactor)
        val close: ImageView = dialog.findViewById(R.id.closeButton1)
        val title: TextView = dialog.findViewById(R.id.checkEmailTextView)
        val typeText: TextView = dialog.findViewById(R.id.enteredEmailTextView)
        val changeText: TextView = dialog.findViewById(R.id.changeTextView)
        val addInfo: TextView = dialog.findViewById(R.id.orTextView5)
        val addCode: TextView = dialog.findViewById(R.id.enterCodeTextView)
        val enteredCode: TextView = dialog.findViewById(R.id.codeEditText)
        val time: TextView = dialog.findViewById(R.id.timerTextView)
        val send: Button = dialog.findViewById(R.id.checktwofactorButton)
        val newcode: Button = dialog.findViewById(R.id.asknewcodeButton)
        val registerInput = requireView()
            .findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText)
        val compare = registerInput.text.toString()
        if (isPhoneNumber(compare)) {
            title.text = translations.register_verify_phone_number
            addInfo.text = translations.register_verify_phone_number_description
        } else {
            title.text = translations.register_verify_email_address
            addInfo.text = translations.register_verify_email_address_description
        }
        addCode.text = translations.register_verify_input_code
        changeText.text =
            " (" + translations.register_verify_change + ")"
        send.text = translations.register_form_register_btn
        newcode.text = translations.register_verify_new_code
        val emailOrPhoneRegisterEditText = requireView()
            .findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText)
        val tab = emailOrPhoneRegisterEditText.text.toString()
        typeText.text = tab
        // The resend button starts grey and only changes colour when the timer finishes, showing
        // that resending is blocked during the countdown.
        newcode.backgroundTintList = context?.resources?.getColorStateList(R.color.gray)
        TwoFactorCountdownTimer(time, newcode, this).start()
        newcode.setOnClickListener(
            View.OnClickListener {
                // A new code can only be requested once the countdown has reached zero
                if (time.text == "0") {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    val resendInput =
                        requireView().findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText).text
                            .toString()
                    CoroutineUtils.launchRequest(
                        viewModel.twoFactorRequestResult, RequestCodeAction(
                            resendInput,
                            viewModel,
                            null
                        )
                    )
                    newcode.backgroundTintList =
                        context?.resources?.getColorStateList(R.color.gray)
                }
            }
        )
        send.setOnClickListener {
            val code = enteredCode.text.toString()
            // Once the countdown has expired, the code is treated as stale and is not sent at all.
            if (time.text == "0") {
                Toast.makeText(
                    activity?.applicationContext,
                    "Hata:Lütfen Tekrar Kod İsteyin.",
                    Toast.LENGTH_LONG
                ).show()
            } else if (code.isNotEmpty() && code.length >= 4) {
                val input =
                    requireView().findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText).text
                        .toString()
                CoroutineUtils.launchRequest(
                    viewModel.checkTwoFactorResult,
                    VerifyCodeAction(viewModel, input, code, null)
                )
            } else {
                Toast.makeText(
                    activity?.applicationContext,
                    "Hata:Lütfen Kodu Giriniz.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // The dialog is not cancelable, so these two controls and the resend path are the only
        // ways it closes.
        close.setOnClickListener { v: View? -> dialog.dismiss() }
        changeText.setOnClickListener { v: View? -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * Only switches the register button between the active and passive backgrounds; it does not
     * enable or disable the button.
     */
    private fun validateForButton() {
        val email = requireView()
            .findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText)
        val name = requireView()
            .findViewById<TextInputEditText>(R.id.nameEditText)
        val surName = requireView()
            .findViewById<TextInputEditText>(R.id.surnameEditText)
        val password = requireView()
            .findViewById<TextInputEditText>(R.id.passwordRegisterEditText)
        if (email.text.toString().isNotEmpty() && name.text.toString().isNotEmpty()
            && surName.text.toString().isNotEmpty() && password.text.toString().isNotEmpty()
        ) {
            val registerButton = requireView()
                .findViewById<AppCompatButton>(R.id.registerButton)
            registerButton?.setBackgroundResource(R.drawable.button_registerlogin_active)
        } else {
            val registerButton = requireView()
                .findViewById<AppCompatButton>(R.id.registerButton)
            registerButton?.setBackgroundResource(R.drawable.button_registerlogin_passive)
        }
    }

    /**
     * Uses the same test as validateForButton, but its result decides whether the register click
     * sends a code request.
     */
    private fun validateForRegister(): Boolean {
        val email = requireView()
            .findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText)
        val name = requireView()
            .findViewById<TextInputEditText>(R.id.nameEditText)
        val surName = requireView()
            .findViewById<TextInputEditText>(R.id.surnameEditText)
        val password = requireView()
            .findViewById<TextInputEditText>(R.id.passwordRegisterEditText)
        return (email.text.toString().isNotEmpty() && name.text.toString().isNotEmpty()
                && surName.text.toString().isNotEmpty() && password.text.toString().isNotEmpty())
    }

    /**
     * Counts down 121 seconds in one-second steps and writes the remaining whole seconds into the
     * dialog; it reads the context through the fragment, so the colours are skipped when the
     * fragment is detached.
     */
    class TwoFactorCountdownTimer(
        private val countDownTimerTextView: TextView,
        private val newCodeTextView: Button,
        private val registerFragment: RegisterFragment
    ) : CountDownTimer(121 * 1000.toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, for example 45,700 ms left shows " 45"; the leading
            // space keeps tick values from ever equalling "0".
            countDownTimerTextView.text = " " + millisUntilFinished / 1000
            newCodeTextView.backgroundTintList =
                registerFragment.context?.resources?.getColorStateList(R.color.gray)
        }

        override fun onFinish() {
            // Writing "0" here is the signal the dialog's resend and send handlers test for.
            countDownTimerTextView.text = "0"
            newCodeTextView.backgroundTintList =
                registerFragment.context?.resources?.getColorStateList(R.color.drawerBackgroundColor)
        }
    }

    /**
     * Joins the configured text segments into one spannable string, so that segments with a
     * non-empty link open that link in the in-app web view when tapped.
     */
    private fun setAcceptNotifyTextView(tv: TextView, settingsResponse: SettingsResponse) {
        val builder = SpannableStringBuilder()
        for (b in settingsResponse.links.register_text_register_ad_notify.texts) {
            builder.append(b.text)
            if (b.link.length > 0) {
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebViewActivity.start(requireActivity(), b.link, false)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                        ds.isUnderlineText = true
                    }
                }, builder.length - b.text.length, builder.length, 0)
            }
        }
        // Without a LinkMovementMethod, taps on ClickableSpans are not delivered, so the links
        // would not respond.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Built the same way as the notification text, but from the register_text_confirmed segments.
     */
    private fun setConfirmedTextView(tv: TextView, settingsResponse: SettingsResponse) {
        val builder = SpannableStringBuilder()
        for (b in settingsResponse.links.register_text_confirmed.texts) {
            builder.append(b.text)
            if (b.link.length > 0) {
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebViewActivity.start(requireActivity(), b.link, false)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                        ds.isUnderlineText = true
                    }
                }, builder.length - b.text.length, builder.length, 0)
            }
        }
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.setText(builder, TextView.BufferType.SPANNABLE)
    }

    // True when the text parses as a number, i.e. a phone number rather than an e-mail
    fun isPhoneNumber(text: String): Boolean {
        var isNumber = false
        try {
            text.toDouble()
            isNumber = true
        } catch (e: NumberFormatException) {
        }
        return isNumber
    }

    /**
     * Logs out of any earlier Facebook session first, so each tap starts a fresh login. It then
     * registers the callback that turns a successful token into a FacebookLoginAction, whose
     * result arrives in the loginResult observer.
     */
    private fun initFacebook() {
        callbackManager = CallbackManagerImpl()
        FacebookManager.getInstance().logOut()
        FacebookManager.getInstance().registerCallback(callbackManager, object : FacebookLoginCallback<FacebookLoginResult> {
            override fun onSuccess(facebookLoginResult: FacebookLoginResult) {
                val token = facebookLoginResult!!.accessToken.token
                LogUtils.d("FACEBOOK_TOKEN")
                CoroutineUtils.launchRequest(
                    viewModel.loginResult, FacebookLoginAction(
                        viewModel,
                        token,
                        null
                    )
                )
            }

            override fun onCancel() {
                ToastUtils.showShort("Login Cancel")
            }

            override fun onError(error: FacebookException) {
                ToastUtils.showShort(error.message)

                // On an authorization error with a cached access token, that token is cleared so
                // the next attempt does not reuse it.
                if (error is AuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                    FacebookManager.getInstance().logOut()
                }
            }
        })
    }

    /**
     * Observers are set up before the UI so that no button can launch a request before its result
     * is observed; the reCAPTCHA handle arrives later and asynchronously.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        initUI()
        initFacebook()
        RecaptchaProvider.getClient(context)
            .initClient()
            .addOnSuccessListener { rHandle: RecaptchaHandle? ->
                handle = rHandle
                LogUtils.d("recaptcha-success", handle)
            }
            .addOnFailureListener { e -> LogUtils.d("recaptcha", e.toString()) }
    }

    /**
     * Forwards every activity result to the Facebook callback manager, which is set in
     * initFacebook during onViewCreated; a result arriving before that would make the !! throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When the activity supplies a pre-selected e-mail or phone, the Facebook option and its "or"
     * label are hidden and the input is filled, on every resume; the input lookup is cast without
     * a null check, so it must exist.
     */
    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as LoginAndRegisterActivity
        LogUtils.d(
            "preSelectedEmailOrPhone",
            activity.preSelectedEmailOrPhone
        )
        if (activity.preSelectedEmailOrPhone.isNotEmpty()) {
            val facebookRegisterButton =
                activity.findCachedViewById(R.id.facebookRegisterButton) as AppCompatButton?
            if (facebookRegisterButton != null) {
                ViewExtensions.hide(facebookRegisterButton)
            }
            val orTextView = activity.findCachedViewById(R.id.orTextView) as TextView?
            if (orTextView != null) {
                ViewExtensions.hide(orTextView)
            }
            (activity.findCachedViewById(R.id.emailOrPhoneRegisterEditText) as TextInputEditText)
                .setText(
                    activity.preSelectedEmailOrPhone
                )
        }
    }

    /**
     * Finishing the hosting activity is how every successful path in this screen ends.
     */
    private fun successAndFinishActivity() {
        requireActivity().finish()
    }

    companion object {
        // The form's click actions for the dispatcher classes (app.handlers, app.listener, app.reporting).
        @JvmStatic
        fun onRegisterButtonClick(fragment: RegisterFragment, view: View?) {
            // Each of these helpers triggers the real button's click listener, so the validation
            // and requests inside initUI still apply.
            fragment.requireView().findViewById<View>(R.id.registerButton).performClick()
        }

        @JvmStatic
        fun onFacebookRegisterClick(fragment: RegisterFragment, view: View?) {
            fragment.requireView().findViewById<View>(R.id.facebookRegisterButton).performClick()
        }

        @JvmStatic
        fun onWhatsappRegisterClick(fragment: RegisterFragment, view: View?) {
            fragment.requireView().findViewById<View>(R.id.whatsappRegisterButton).performClick()
        }

        /** Closes the code dialog. */
        @JvmStatic
        fun invokeCheckTwoFactorCancel(fragment: RegisterFragment, view: View?) {
            // Only valid after showTwoFactorDialog has run at least once, since dialog is
            // lateinit.
            fragment.dialog.dismiss()
        }

        /** A failed reCAPTCHA call, logged as onViewCreated logs it. */
        @JvmStatic
        fun invokeAfterTwoAuthError(e: Exception) {
            LogUtils.d("recaptcha", e.toString())
        }

        // Hand an observed or delivered value on to the callback.
        @JvmStatic
        fun invokeAfterTwoAuthCallback(callback: Function1<Any?, Unit>, value: Any?) = callback(value)

        @JvmStatic
        fun invokeOnViewCreated(callback: Function1<Any?, Unit>, value: Any?) = callback(value)

        @JvmStatic
        fun invokeScreenObserverCallback(callback: Function1<Any?, Unit>, value: Any?) = callback(value)

        @JvmStatic
        fun invokeForwardingObserverCallback(callback: Function1<Any?, Unit>, value: Any?) = callback(value)

        @JvmStatic
        fun onObserved(callback: Function1<Any?, Unit>, value: Any?) = callback(value)
    }
}
