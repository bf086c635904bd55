package language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.CountriesResponse
import com.app.sefamerve.api.response.SettingsResponse
import com.app.sefamerve.api.response.TranslationsResponse
import apicall.Resource
import apicall.CoroutineUtils

/** Sends the language and country chosen on the language screen to the shop. */
class ChangeLanguageViewModel(private val serviceInterface: ServiceInterface) : ViewModel() {

    private val countriesData = MutableLiveData<Resource<CountriesResponse>>()
    private val translationsData = MutableLiveData<Resource<TranslationsResponse>>()
    private val settingsData = MutableLiveData<Resource<SettingsResponse>>()

    fun getCountriesData(): LiveData<Resource<CountriesResponse>> = countriesData

    fun getTranslationsData(): LiveData<Resource<TranslationsResponse>> = translationsData

    fun getSettingsData(): LiveData<Resource<SettingsResponse>> = settingsData

    /**
     * Updates the settings with the country (the saved language goes with them), then reloads
     * the translations and countries in that language; the settings result comes last.
     */
    fun saveCountryId(countryId: String) {
        // If a call in this block throws, the calls after it do not run; values posted before that
        // stay posted.
        CoroutineUtils.request(settingsData) {
            val settings = serviceInterface.updateSettings(countryCode = countryId)
            // postValue, not setValue, because the block may run off the main thread. Only the
            // latest posted value reaches observers.
            translationsData.postValue(Resource.success(serviceInterface.getTranslations()))
            countriesData.postValue(Resource.success(serviceInterface.getCountries()))
            settings
        }
    }
}
