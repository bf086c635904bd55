package autocomplete

import androidx.lifecycle.ViewModel

/** The model of the autocomplete screen, which binds no values. */
class AutoCompleteModel : ViewModel()
