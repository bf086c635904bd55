package com.app.sefamerve.activity.loginandregister

import android.os.Bundle
import android.view.View
import base.BaseActivity
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.fragment.login.LoginFragment
import com.app.sefamerve.fragment.register.RegisterFragment
import com.google.android.material.tabs.TabLayout

/** The log-in and sign-up screen: a tab for each form, shown in the container. */
class LoginAndRegisterActivity : BaseActivity() {

    /** The address the log-in form found unregistered; the sign-up form starts with it. */
    var preSelectedEmailOrPhone: String = ""

    /**
     * This is cleared on each tab switch because the replaced fragment's views are gone.
     */
    private val viewCache = HashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loginandregister)
        val translations = App.getTranslations()
        val tabs = findViewById<TabLayout>(R.id.loginRegisterTabLayout)
        tabs.addTab(tabs.newTab().setText(translations.login_login_tab))
        tabs.addTab(tabs.newTab().setText(translations.register_form_register_btn))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // After recreation the fragment manager restores the shown fragment, so only a first start
        // shows the log-in tab.
        if (savedInstanceState == null) {
            show(0)
        }
    }

    /** Opens the sign-up tab with the address filled in. */
    fun openRegister(emailOrPhone: String) {
        preSelectedEmailOrPhone = emailOrPhone
        // Selecting tab 1 fires onTabSelected, which shows RegisterFragment, so the address must
        // be stored before this line.
        findViewById<TabLayout>(R.id.loginRegisterTabLayout).let { it.selectTab(it.getTabAt(1)) }
    }

    private fun show(position: Int) {
        viewCache.clear()
        val fragment = if (position == 0) LoginFragment() else RegisterFragment()
        // commitNow runs the replace at once, so the new fragment's views exist when show returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
    }

    /**
     * Only views that are found get cached, so a missing id is looked up again on the next call.
     */
    fun findCachedViewById(id: Int): View? = viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }

    companion object {
        /** The request code when the screen is started for a result. */
        const val REQUEST_CODE = 1001
    }
}
