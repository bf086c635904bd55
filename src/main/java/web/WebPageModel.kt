package web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The model of the web page screen. */
class WebPageModel : ViewModel() {

    /** An address the page asked to load that belongs to the app; the screen leaves for it. */
    val event = MutableLiveData<String>()
}
