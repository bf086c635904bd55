/*
 * Drives the log-in and sign-up screens, the guest and forgotten-password paths, a Facebook log-in
 * result and the My account menu against a stub server started for each test. Setup swaps
 * System.out for a stream that keeps every println(String) line in a buffer and still writes it
 * out, so tests can read two-factor codes, reset notices and reCAPTCHA tokens from what the server
 * prints. Every test starts on the screen reached after the app's start-up, with English selected
 * and the logged-in flag cleared. The helpers click through Host.settle(follow = false), so
 * activities the app starts stay queued and Host.activity stays the screen under test.
 */
package com.app.sefamerve

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.DeviceUtils
import com.app.sefamerve.AppStart.Host
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity
import com.app.sefamerve.fragment.login.LoginFragment
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginClient
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import recaptcha.HandleService
import stubserver.StubServer
import java.io.PrintStream
import java.time.Duration

/** Log-in, sign-up with a two-factor code, guest, forgotten password, Facebook and My account. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Replaced in each setup and stopped in teardown.
     */
    private lateinit var server: StubServer
    /**
     * The real standard output: the replacement writes through to it, and teardown puts it back.
     */
    private val stdout = System.out
    /**
     * Every line passed to the replacement's println(String) since this test's setup; the tests
     * search it with regexes.
     */
    private val log = StringBuffer()
    /**
     * Read on each use rather than stored.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startOnTheMainScreen() {
        // The server's log carries the codes a mail would.
        System.setOut(object : PrintStream(stdout, true) {
            // Only this overload feeds the log; other print and println calls go to standard
            // output unrecorded.
            override fun println(x: String?) {
                log.append(x).append('\n')
                super.println(x)
            }
        })
        // The stream is swapped before the server starts, so its first lines are logged too.
        server = StubServer.start(0)
        Host.useServer(server)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("SPPARAM_SELECTED_APP_LANGUAGE", "en").commit()
        // Settling with follow on chains through the activities start-up opens until the main
        // screen is showing.
        Host.begin(Host.launchIntent(null))
        Host.settle()
        // Cleared after start-up so every test begins as a guest whatever start-up left.
        DeviceUtils.isLoggedIn = false
    }

    @After
    fun stop() {
        // The server stops before standard output is restored.
        server.stop()
        System.setOut(stdout)
    }

    private fun openLogin(): LoginAndRegisterActivity {
        // Launched on top of the current screen; the previous one is stopped rather than
        // destroyed.
        Host.launch(Intent(app, LoginAndRegisterActivity::class.java))
        // follow = false keeps the log-in activity as Host.activity, which the cast below needs.
        Host.settle(follow = false)
        return Host.activity as LoginAndRegisterActivity
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) {
        // Settling without following leaves any activity the click starts in the queue, so a
        // finishing screen can be checked with isFinishing.
        findViewById<View>(id).performClick()
        Host.settle(follow = false)
    }

    /**
     * null when the layout shows no error.
     */
    private fun Activity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    /**
     * A depth-first walk of the latest dialog's view tree, one line per TextView (buttons
     * included, as Button is a TextView); a dialog must have been shown.
     */
    private fun dialogText(): String {
        val out = StringBuilder()
        fun collect(view: View) {
            if (view is TextView) out.append(view.text).append('\n')
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(ShadowDialog.getLatestDialog().window!!.decorView)
        return out.toString()
    }

    /** Log-in form with a new address: the sign-up tab opens with it; the filled form asks for a code. */
    private fun startSignUp(address: String): LoginAndRegisterActivity {
        val activity = openLogin()
        activity.type(R.id.emailOrPhoneEditText, address)
        activity.click(R.id.loginButton)
        // Checks the log-in form's address was carried into the sign-up form.
        assertEquals(address, activity.findViewById<EditText>(R.id.emailOrPhoneRegisterEditText).text.toString())
        activity.type(R.id.nameEditText, "Ada")
        activity.type(R.id.surnameEditText, "Lovelace")
        activity.type(R.id.passwordRegisterEditText, "secret12")
        // Checked directly rather than clicked, so no click listener runs.
        activity.findViewById<CheckBox>(R.id.acceptNotifyCheckbox).isChecked = true
        // With every field filled, this click makes the server print the code and the code dialog
        // open.
        activity.click(R.id.registerButton)
        return activity
    }

    private fun sendCode(code: String) {
        // The dialog opened by the register click in startSignUp.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.codeEditText).setText(code)
        dialog.findViewById<View>(R.id.checktwofactorButton).performClick()
        Host.settle(follow = false)
    }

    @Test
    fun aNewAddressSignsUpWithTheCodeFromTheServerLog() {
        val activity = startSignUp("ada@example.com")
        // The six digits logged for this address; !! fails the test if no code was logged.
        val code = Regex("Two-factor code for ada@example.com: (\\d{6})").find(log)!!.groupValues[1]
        sendCode(code)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongCodeIsRefusedAndAnExpiredTimerAsksForANewCode() {
        val activity = startSignUp("bob@example.com")
        // Four digits, so it cannot equal the six-digit code.
        sendCode("1234")
        assertEquals("Kod Hatalı! Tekrar Deneyiniz.", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // Moves the main looper's clock 122 seconds ahead, so the countdown reaches zero, as the
        // next line checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(122))
        assertEquals("0", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.timerTextView).text.toString())
        sendCode("1234")
        // The same code after expiry gets a different toast from the first attempt.
        assertEquals("Hata:Lütfen Tekrar Kod İsteyin.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFormsRefuseEmptyAndInvalidFields() {
        val activity = openLogin()
        activity.click(R.id.loginButton)
        // Empty address: the error sits on the address layout.
        assertEquals(app.getString(R.string.login_error_empty), activity.error(R.id.emailOrPhoneTextInputLayout))
        activity.type(R.id.emailOrPhoneEditText, "not an address")
        // An invalid address is refused by the forgotten-password button too.
        activity.click(R.id.forgotPasswordButton)
        assertEquals(app.getString(R.string.login_error_invalid), activity.error(R.id.emailOrPhoneTextInputLayout))
        activity.type(R.id.emailOrPhoneEditText, "demo@example.com")
        activity.click(R.id.loginButton)
        // Valid address but empty password: the error moves to the password layout.
        assertEquals(app.getString(R.string.login_error_empty), activity.error(R.id.passwordTextInputLayout))

        // The sign-up form asks for no code while a field is empty.
        activity.openRegister("")
        Host.settle(follow = false)
        activity.type(R.id.emailOrPhoneRegisterEditText, "eve@example.com")
        activity.click(R.id.registerButton)
        // Only the address is filled, so no code may be logged for it.
        assertFalse(log.contains("Two-factor code for eve@example.com"))
    }

    @Test
    fun anExistingUserLogsInWithTheRightPasswordOnly() {
        val activity = openLogin()
        activity.type(R.id.emailOrPhoneEditText, "demo@example.com")
        activity.type(R.id.passwordEditText, "wrong")
        activity.click(R.id.loginButton)
        // The wrong password leaves the screen open with a dialog.
        assertTrue(dialogText().contains("password is wrong"))
        assertFalse(activity.isFinishing)

        activity.type(R.id.passwordEditText, "demo1234")
        activity.click(R.id.loginButton)
        assertTrue(activity.isFinishing && DeviceUtils.isLoggedIn)
        // Only RecaptchaClientImpl's execute asks the service stand-in for a token.
        val token = Regex("reCAPTCHA token accepted: (\\S+)").findAll(log).last().groupValues[1]
        assertTrue(token.startsWith("stub-rc.login.") && token in HandleService.issued)
    }

    @Test
    fun guestLoginAndForgottenPasswordReachTheServer() {
        val activity = openLogin()
        activity.type(R.id.emailOrPhoneEditText, "nobody@example.com")
        activity.click(R.id.forgotPasswordButton)
        // An unknown address gets a dialog and no reset.
        assertTrue(dialogText().contains("no account with this address"))
        activity.type(R.id.emailOrPhoneEditText, "demo@example.com")
        activity.click(R.id.forgotPasswordButton)
        assertTrue(dialogText().contains("link to reset your password"))
        // The server's log line shows the reset request reached it.
        assertTrue(log.contains("Password reset link for demo@example.com"))

        activity.click(R.id.guestLoginButton)
        // Guest log-in closes the screen without setting the logged-in flag.
        assertTrue(activity.isFinishing && !DeviceUtils.isLoggedIn)
    }

    @Test
    fun aFacebookResultLogsInThroughFacebookLogin() {
        val activity = openLogin()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as LoginFragment
        // The token and request are placed in a Facebook LoginClient result, under the extra key
        // the Facebook login result is read from, and handed to the fragment with the log-in
        // request code in place of the Facebook log-in screen.
        val token = AccessToken("stub-fb-token-john", "000000000000000", "1002", listOf("email"), null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val request = LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, setOf("email"),
            DefaultAudience.FRIENDS, "rerequest", "000000000000000", "auth-1")
        val data = Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token))
        fragment.onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), Activity.RESULT_OK, data)
        Host.settle(follow = false)
        assertTrue(activity.isFinishing && DeviceUtils.isLoggedIn)
    }

    @Test
    fun myAccountShowsTheMenuAndLogsOut() {
        // Logs in through the form first, so the main screen opens logged in.
        val login = openLogin()
        login.type(R.id.emailOrPhoneEditText, "demo@example.com")
        login.type(R.id.passwordEditText, "demo1234")
        login.click(R.id.loginButton)
        // begin drops the log-in controller without stopping it, so MainActivity becomes
        // Host.activity.
        Host.begin(Intent(app, MainActivity::class.java))
        val main = Host.activity as MainActivity
        main.navController.navigate(R.id.nav_frag5)
        Host.settle(follow = false)
        val rows = main.findViewById<RecyclerView>(R.id.myAccountRecyclerView)
        // One row per account menu item of the index response.
        assertEquals(App.indexResponse.menus.account.menu_items.size, rows.adapter!!.itemCount)

        // The first row whose link type is rest_trigger; the test treats it as the log-out row.
        val logout = App.indexResponse.menus.account.menu_items.indexOfFirst { it.link.type == "rest_trigger" }
        // Scrolled into view so the row has a view holder to click.
        rows.scrollToPosition(logout)
        Host.settle(follow = false)
        // Empties the started-activity queue, so the check below sees only what the log-out click
        // starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        rows.findViewHolderForAdapterPosition(logout)!!.itemView.performClick()
        Host.settle(follow = false)
        assertFalse(DeviceUtils.isLoggedIn)
        // After log-out the app starts MainActivity again.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
