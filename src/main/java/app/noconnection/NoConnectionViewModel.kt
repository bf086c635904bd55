package app.noconnection

import androidx.lifecycle.ViewModel

/** The model of the no-connection layout, which binds no values. */
class NoConnectionViewModel : ViewModel()
