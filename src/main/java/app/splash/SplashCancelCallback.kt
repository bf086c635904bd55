package app.splash

import com.app.sefamerve.activity.splash.SplashActivity
import dialog.AlertDialogBuilder

/**
 * Negative button of the force-update dialog: declining the update closes the app's splash instead
 * of continuing to index.
 */
class SplashCancelCallback(val splashActivity: SplashActivity) :
    (AlertDialogBuilder) -> Unit {
    override operator fun invoke(builder: AlertDialogBuilder) {
        splashActivity.finish()
    }

}
