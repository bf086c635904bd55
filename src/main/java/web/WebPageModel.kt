package web

import androidx.lifecycle.ViewModel

/** The model of the web page screen. */
class WebPageModel : ViewModel()
