/*
 * An exception whose fixed message says a Koin application has already been started.
 */
package koinerrors

class KoinAppAlreadyStartedException : Exception("A Koin Application has already been started")
