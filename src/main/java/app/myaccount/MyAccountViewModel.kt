package app.myaccount

import androidx.lifecycle.ViewModel

/** The model of the account screen. */
class MyAccountViewModel : ViewModel()
