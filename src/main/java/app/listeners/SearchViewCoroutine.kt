/*
 * Installs a debounced text listener on the main screen's search field. Each edit cancels the
 * pending request job kept on the search view model. It then either starts a new one after a 300
 * ms pause or empties the suggestion list. invoke only registers the watcher, so calling it twice
 * adds a second listener.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Watches the search field: while it has focus and holds two letters or more, asks for suggestions
 * once typing pauses; otherwise clears them.
 */
class SearchViewCoroutine(private val activity: MainActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        val searchEditText = activity.findCachedView(R.id.searchEditText) as EditText
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val viewModel = activity.searchViewModel
                // Cancelling first means only the last edit within 300 ms reaches getAutoComplete;
                // typing "sh", "shi", "shir" quickly sends one request, for "shir".
                viewModel.autoCompleteJob?.cancel()
                // Losing focus or dropping below two characters, such as after deleting to "s",
                // clears the list instead.
                if (searchEditText.hasFocus() && (s?.length ?: 0) >= 2) {
                    viewModel.autoCompleteJob = CoroutineScope(Dispatchers.Main).launch {
                        delay(300)
                        viewModel.getAutoComplete(s.toString())
                    }
                } else {
                    activity.autoCompleteItems.clear()
                    activity.refreshAutoComplete()
                }
            }
        })
    }
}
