package ne

/**
 * Thrown when a second start is attempted while one application is already running.
 */
class d_2 : Exception("A Koin Application has already been started")
