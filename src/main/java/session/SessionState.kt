package session

/** State that outlives one screen: a login sets updateRequired so data loaded as a guest is reloaded. */
object SessionState {
    /**
     * JvmField makes this a plain static field for Java callers.
     */
    @JvmField
    var updateRequired = false
}
