/*
 * Serves as a dialog button's click callback. It ignores the dialog it receives and starts
 * LoginAndRegisterActivity through ActivityUtils.
 */
package app.productdetail

import com.afollestad.materialdialogs.MaterialDialog
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity
import com.blankj.utilcode.util.ActivityUtils

internal object OpenLoginAction : Function1<MaterialDialog, Unit> {
    override fun invoke(alertDialogBuilder: MaterialDialog) {
        ActivityUtils.startActivity(LoginAndRegisterActivity::class.java)
    }
}
