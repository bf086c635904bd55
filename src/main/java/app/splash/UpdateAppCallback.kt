package app.splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog

/** Positive button of the force-update dialog: opens the app's store page. */
class UpdateAppCallback(private val activity: Activity) : (MaterialDialog) -> Unit {
    override operator fun invoke(dialog: MaterialDialog) {
        // The store page is looked up by this app's own package name, so a different application
        // id opens a different page.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    }
}
