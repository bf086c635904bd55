package apicall

/**
 * The state of one request: loading, success with its data, or error with a title, a message and
 * the cause.
 */
class Resource<out T>(
    val status: Int,
    val data: T?,
    val message: String?,
    val title: String? = null,
    val throwable: Throwable? = null
) {

    /** The status values; callers compare them as Status.X or as the plain numbers. */
    object Status {
        /**
         * Changing these numbers breaks callers that compare against the plain values.
         */
        const val LOADING = 1
        const val SUCCESS = 2
        const val ERROR = 3
    }

    // The cause and the message under the other names callers use.
    val error: Throwable?
        get() = throwable

    val errorCause: Throwable?
        get() = throwable

    val details: Throwable?
        get() = throwable

    val errorMessage: String?
        get() = message

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(title: String?, message: String?, throwable: Throwable?): Resource<T> =
            Resource(Status.ERROR, null, message, title, throwable)

        @JvmStatic
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}
