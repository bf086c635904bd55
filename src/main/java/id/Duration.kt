/*
 * Defines a Duration whose compareTo returns 0, so any two instances compare as equal.
 */
package id

class Duration : Comparable<Duration> {
  override operator fun compareTo(other: Duration): Int {
    return 0
  }
}
