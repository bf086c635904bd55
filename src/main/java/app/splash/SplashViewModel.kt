/*
 * Holds the four splash requests and the LiveData each one reports its Resource through. Each get
 * method hands its own LiveData and one service call to CoroutineUtils.request. The splash
 * callbacks chain the steps, so countries leads to translations, then settings, then index.
 */
package app.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.CountriesResponse
import com.app.sefamerve.api.response.IndexResponse
import com.app.sefamerve.api.response.SettingsResponse
import com.app.sefamerve.api.response.TranslationsResponse
import apicall.CoroutineUtils
import apicall.Resource

class SplashViewModel : ViewModel {

    val serviceInterface: ServiceInterface

    /**
     * Each request has its own holder, so results from different steps never mix in one LiveData.
     */
    val indexLiveData: MutableLiveData<Resource<IndexResponse>> = MutableLiveData()
    val settingsLiveData: MutableLiveData<Resource<SettingsResponse>> = MutableLiveData()
    val translationsLiveData: MutableLiveData<Resource<TranslationsResponse>> = MutableLiveData()
    val countriesLiveData: MutableLiveData<Resource<CountriesResponse>> = MutableLiveData()

    constructor(service: ServiceInterface) {
        this.serviceInterface = service
    }

    fun getIndex() {
        CoroutineUtils.request(indexLiveData) { serviceInterface.getIndex() }
    }

    fun getSettings() {
        CoroutineUtils.request(settingsLiveData) { serviceInterface.getSettings() }
    }

    fun getTranslations() {
        CoroutineUtils.request(translationsLiveData) { serviceInterface.getTranslations() }
    }

    fun getCountries() {
        CoroutineUtils.request(countriesLiveData) { serviceInterface.getCountries() }
    }

}
