package categories

import androidx.lifecycle.ViewModel

/** The model of the categories screen, which binds no values. */
class CategoryModel : ViewModel()
