/*
 * Keeps request flags and defaults; build forces the result when either the stored flag or the
 * argument is true.
 */
package app.request

import config.RequestDefaults
import result.BuildResult

class RequestBuilder(
    val forced: Boolean,
    val verbose: Boolean,
) {
    val defaults = RequestDefaults(RequestDefaults.DEFAULT)
    val items = ArrayList<RequestDefaults>()
    var selected: Boolean = false

    fun build(forced: Boolean): BuildResult {
        return BuildResult(this.forced || forced, verbose)
    }
}
