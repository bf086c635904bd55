/*
 * Registers the captured context in a Koin module as a single Application. Resolving it throws
 * ClassCastException if the context is not an Application.
 */
package koincontext

import android.app.Application
import android.content.Context
import org.koin.core.module.Module

internal class AndroidContextModule(private val androidContext: Context) : (Module) -> Unit {
  override fun invoke(builder: Module) {
    with(builder) {
      single<Application> { androidContext as Application }
    }
  }
}
