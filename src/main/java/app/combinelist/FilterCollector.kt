package app.combinelist

import c1.f_2
import c1.n
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only values whose field a is an n.c_2; all others are dropped silently.
 */
internal class FilterCollector(private val downstream: FlowCollector<f_2>) :
    FlowCollector<f_2> {

  override suspend fun emit(value: f_2) {
    if (value.a is n.c_2)
      return downstream.emit(value)
  }
}
