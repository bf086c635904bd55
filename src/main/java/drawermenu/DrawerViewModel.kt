package drawermenu

import androidx.lifecycle.ViewModel

/** The model of the drawer, which binds no values. */
class DrawerViewModel : ViewModel()
