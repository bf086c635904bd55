/*
 * Supplies SplashViewModel from Koin's getViewModel for the given owner, so a lazy delegate can
 * call it on first access.
 */
package com.app.sefamerve.activity.splash

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.splash.SplashViewModel

class SplashViewModelProvider(val owner: ViewModelStoreOwner): Function0<SplashViewModel>
{
    override fun invoke(): SplashViewModel
    {
        return  owner.getViewModel(clazz = SplashViewModel::class)
    }
}
