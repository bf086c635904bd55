package common

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import config.AppConfig
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** The activity's view model of clazz from Koin (getViewModel). */
fun <T : ViewModel> resolveViewModel(
    activity: ComponentActivity,
    clazz: KClass<T>,
    qualifier: Qualifier?,
    parameters: (() -> DefinitionParameters)?
): T = activity.getViewModel(qualifier = qualifier, clazz = clazz, parameters = parameters)

/** The language screen's name for AppConfig.trackingDisabled. */
val analyticsDisabled: Boolean
    get() = AppConfig.trackingDisabled
