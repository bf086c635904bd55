package com.app.sefamerve.activity.splash

import androidx.lifecycle.l0_2
import common.getViewModel
import app.splash.SplashViewModel

class SplashViewModelProvider(val owner: l0_2): Function0<SplashViewModel>
{
    override fun invoke(): SplashViewModel
    {
        return  owner.getViewModel(SplashViewModel::class, null, null)
    }
}
