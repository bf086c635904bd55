package config

/** The default settings a request starts from. */
class RequestDefaults(val value: Int) {
    companion object {
        /**
         * A compile-time constant, so callers inline 0 rather than read it.
         */
        const val DEFAULT = 0
    }
}
