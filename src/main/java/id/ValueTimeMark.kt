/*
 * Wraps a Long reading as a TimeMark. Its equality, hash and string form depend only on that
 * reading, so two marks with the same reading are equal.
 */
package id

internal class ValueTimeMark(val reading: Long) : TimeMark {
  override fun equals(other: Any?): Boolean =
    other is ValueTimeMark && this.reading == other.reading

  override fun hashCode(): Int =
    reading.hashCode()

  override fun toString(): String {
    return "ValueTimeMark(reading=$reading)"
  }
}
