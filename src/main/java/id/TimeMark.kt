package id

/** A point read from a time source. */
internal interface TimeMark
