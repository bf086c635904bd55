/*
 * Every accessor reads or writes the fields on App, so the several names for the index or the
 * translations all return whatever was last stored there, and saveIndexResponse replaces the index
 * for every reader at once.
 */
package com.app.sefamerve

import com.app.sefamerve.api.response.IndexResponse
import com.app.sefamerve.api.response.TranslationsModelResponse

/** App.state: the loaded index and translations under the names the screens read them by. */
object AppState {

    fun getIndex(): IndexResponse = App.indexResponse

    fun getIndexResponse(): IndexResponse = App.indexResponse

    fun saveIndexResponse(response: IndexResponse) {
        App.indexResponse = response
    }

    fun translations(): TranslationsModelResponse = App.translationsResponse

    fun texts(): TranslationsModelResponse = App.translationsResponse

    fun getTranslations(): TranslationsModelResponse = App.translationsResponse

    val translations: TranslationsModelResponse
        /**
         * The property's default getter name would clash with the getTranslations() function, so
         * it is renamed for the JVM.
         */
        @JvmName("translationsValue") get() = App.translationsResponse
}
