/*
 * Makes every fragment that extends it record a page view each time its view is created, after the
 * platform's own view setup has run.
 */
package com.app.sefamerve.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.tracking.CollectorTracker

abstract class BaseFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CollectorTracker.trackPageView()
    }
}
