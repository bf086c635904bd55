package ie

import android.app.Application
import android.content.Context

/**
 * Registers the given context as the Application; the cast throws if it is not one.
 */
internal class AndroidContextModule(private val androidContext: Context) : (qe.a_2) -> Unit {
  override fun invoke(builder: qe.a_2) {
    with(builder.a) {
      te.b_2.a(this, me.a_2(this, Application::class, { _, _ -> androidContext as Application }, 1, builder.a(false)))
    }
  }
}
