package ne

/**
 * Wraps a lower-level exception so its stack trace survives as the cause.
 */
class c_2(msg: String, cause: Exception) : Exception(msg, cause)
