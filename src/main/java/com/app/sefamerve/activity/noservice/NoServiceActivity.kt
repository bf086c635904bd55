/*
 * Shows a blocking screen whose back button does nothing. The only exit is the on-screen button,
 * which calls finishAffinity and so closes this activity and the activities below it in the same
 * task.
 */
package com.app.sefamerve.activity.noservice

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.app.sefamerve.R
import app.databinding.NoServiceBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import servicestatus.NoServiceViewModel

class NoServiceActivity : BaseActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val viewModel: NoServiceViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<NoServiceBaseBinding>(this,
            R.layout.activity_no_service
        )
        // Creates the view model before the bindings run
        viewModel
        binding.executePendingBindings()
        // The safe call means a layout without noServiceButton gets no exit button; back stays
        // blocked because onBackPressed is overridden empty.
        findViewById<TextView>(R.id.noServiceButton)?.setOnClickListener {
            finishAffinity()
        }
    }

    override fun onBackPressed() {}
}
