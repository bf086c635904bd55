/*
 * Registers the captured Context in a Koin module as a single Context, each time it is invoked on
 * a module.
 */
package koincontext

import android.content.Context
import org.koin.core.module.Module

internal class ContextModule(private val androidContext: Context): (Module) -> Unit {
  override fun invoke(builder: Module) {
    with(builder) {
      single<Context> { androidContext }
    }
  }
}
