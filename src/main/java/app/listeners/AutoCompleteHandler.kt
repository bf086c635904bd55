/*
 * Receives autocomplete results and refills the main activity's suggestion list from them, then
 * asks the activity to redraw it; errors are only logged.
 */
package app.listeners

import com.app.sefamerve.MainActivity
import com.app.sefamerve.api.response.AutoCompleteResponse
import com.blankj.utilcode.util.LogUtils
import apicall.Resource

/** Shows the suggestions for the search field under it. */
class AutoCompleteHandler(private val activity: MainActivity) : (Resource<AutoCompleteResponse>) -> Unit {
    override fun invoke(resource: Resource<AutoCompleteResponse>) {
        // Statuses other than 2 and 3 are ignored.
        when (resource.status) {
            // success
            2 -> {
                activity.autoCompleteItems.clear()
                // The list was cleared just above, so a failed or empty response leaves no stale
                // suggestions.
                resource.data?.takeIf { it.isSuccess }?.let { activity.autoCompleteItems.addAll(it.insights) }
                activity.refreshAutoComplete()
            }
            // error
            3 -> LogUtils.e(resource.message, resource.throwable)
        }
    }
}
