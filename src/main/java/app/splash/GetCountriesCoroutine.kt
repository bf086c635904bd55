package app.splash

/** Starts the splash chain with the countries request. */
class GetCountriesCoroutine(private val viewModel: SplashViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.getCountries()
    }
}
