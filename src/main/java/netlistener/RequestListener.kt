package netlistener

/** Told how a queued network request ended. */
interface RequestListener {
    /**
     * Called when the response status was successful.
     */
    fun onSuccess()
    /**
     * Called on an unsuccessful status or a call that threw.
     */
    fun onFailure()
}
