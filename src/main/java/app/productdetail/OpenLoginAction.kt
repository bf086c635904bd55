package app.productdetail

import app.dialog.AlertDialogBuilder
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity
import com.blankj.utilcode.util.a_2

/**
 * Dialog button action that opens the login and register screen; the dialog argument is not used.
 */
internal object OpenLoginAction : Function1<AlertDialogBuilder, Unit> {
    override fun invoke(alertDialogBuilder: AlertDialogBuilder) {
        a_2.b(LoginAndRegisterActivity::class.java)
    }
}
