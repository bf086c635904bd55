/*
 * Holds the System.nanoTime reading taken when this object is first initialized.
 */
package id

object MonotonicTimeSource {
  val startNanos = System.nanoTime()
}
