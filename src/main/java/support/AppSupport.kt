package support

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Flags Java reads as static fields, and a Java path to Koin's fragment-scoped view models.
 */
object AppSupport {
    /** True sends the sign-up without a reCAPTCHA token; false asks the reCAPTCHA client for one. */
    @JvmField
    var RECAPTCHA_SCORE = false

    /** The fragment's Koin view model of the class. */
    fun <T : ViewModel> getViewModel(
        fragment: Fragment,
        clazz: KClass<T>,
        qualifier: Qualifier?,
        parameters: (() -> DefinitionParameters)?
    ): T = fragment.getViewModel(qualifier, clazz = clazz, parameters = parameters)
}
