package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.scope.emptyState

/**
 * Koin 2.2.3 has no stateViewModel: this is its viewModel with a state bundle, with which Koin
 * hands the view model the fragment's SavedStateHandle.
 */
inline fun <reified T : ViewModel> Fragment.stateViewModel(): Lazy<T> = viewModel(state = emptyState())
