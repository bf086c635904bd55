package servicestatus

import androidx.lifecycle.ViewModel

/** The model of the no-service screen, which binds no values. */
class NoServiceViewModel : ViewModel()
