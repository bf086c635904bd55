/*
 * Reports a failed instance creation with a message and the exception that caused it.
 */
package koinerrors

class InstanceCreationException(msg: String, cause: Exception) : Exception(msg, cause)
