package app.login

import androidx.lifecycle.ViewModel

/** The model of the log-in form. */
class LoginViewModel : ViewModel()
