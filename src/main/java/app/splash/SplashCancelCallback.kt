/*
 * Closes the splash activity when the force-update dialog's cancel button is pressed, ending the
 * startup chain.
 */
package app.splash

import com.app.sefamerve.activity.splash.SplashActivity
import com.afollestad.materialdialogs.MaterialDialog

class SplashCancelCallback(val splashActivity: SplashActivity) :
    (MaterialDialog) -> Unit {
    override operator fun invoke(dialog: MaterialDialog) {
        splashActivity.finish()
    }

}
