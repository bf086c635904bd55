/*
 * Fills the test layout once, on creation: the app version prefixed with "v", the push token kept
 * in shared preferences under SPPARAM_PUSH_TOKEN, and the maker, model, Android release and unique
 * id.
 */
package com.app.sefamerve.activity

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.TestBindingBase
import app.ui.DeviceUtils
import base.BaseActivity
import com.app.sefamerve.R
import prefs.SharedPrefs
import utils.DeviceIdProvider

/** The hidden test screen: the app version, the push token and the device's details. */
class TestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: TestBindingBase = DataBindingUtil.setContentView(this, R.layout.activity_test)
        binding.testTextView.text = "v${DeviceUtils.getAppVersion()}"
        binding.pushTokenView.text = SharedPrefs.getInstance().getString("SPPARAM_PUSH_TOKEN")
        // The ?. skips this when the layout has no hardware view; the unique id goes on its own
        // line.
        findViewById<TextView>(R.id.hardware)?.text =
            "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}\n${DeviceIdProvider.getUniqueId()}"
    }
}
