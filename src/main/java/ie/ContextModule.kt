package ie

import android.content.Context

/**
 * Registers the given context under the Context type.
 */
internal class ContextModule(private val androidContext: Context): (qe.a_2) -> Unit {
  override fun invoke(builder: qe.a_2) {
    with(builder.a) {
      te.b_2.a(this, me.a_2(this, Context::class, { _, _ -> androidContext }, 1, builder.a(false)))
    }
  }
}
