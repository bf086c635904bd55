package com.app.sefamerve

import android.app.Application
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.SplashBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashLayoutTest {

    @Test
    fun splashLayoutInflatesThroughTheMapperToSplashBinding() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val binding: ViewDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_splash)

        assertTrue(binding is SplashBinding)
        assertTrue(activity.findViewById<ImageView>(R.id.splashLogoImageView) != null)
    }
}
