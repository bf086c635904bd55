package result

/** What RequestBuilder.build produced: whether the request is forced, and verbose. */
data class BuildResult(val forced: Boolean, val verbose: Boolean)
