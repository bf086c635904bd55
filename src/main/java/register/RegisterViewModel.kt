package register

import androidx.lifecycle.ViewModel

/** The model of the sign-up form. */
class RegisterViewModel : ViewModel()
