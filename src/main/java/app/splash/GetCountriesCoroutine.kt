package app.splash

import kotlin.coroutines.Continuation

/** Starts the splash chain with the countries request. */
class GetCountriesCoroutine(private val viewModel: SplashViewModel) : suspend () -> Unit {
    /** The form with the completion slot of a suspend lambda, which starts empty. */
    constructor(viewModel: SplashViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /**
     * This only starts the chain; whatever follows the countries request is up to the view model.
     */
    override suspend fun invoke() {
        viewModel.getCountries()
    }
}
