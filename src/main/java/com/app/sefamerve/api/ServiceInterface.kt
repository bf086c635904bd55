/*
 * Declares the app's backend HTTP API as a Retrofit interface of suspend functions, each returning
 * a parsed response object. Relative paths share a "1.5/" prefix and are resolved against the
 * client's base URL. Methods taking @Url use the given address instead. Device, locale and
 * stored-preference values enter as Kotlin default arguments, which are evaluated anew on every
 * call, so each request reflects the current settings.
 */
package com.app.sefamerve.api

import android.os.Build
import com.app.sefamerve.api.response.AutoCompleteResponse
import com.app.sefamerve.api.response.CartResponse
import com.app.sefamerve.api.response.CheckTwoFactorResponse
import com.app.sefamerve.api.response.CombineDetailResponse
import com.app.sefamerve.api.response.CombinesResponse
import com.app.sefamerve.api.response.CountriesResponse
import com.app.sefamerve.api.response.EmptyResponse
import com.app.sefamerve.api.response.GetTwoFactorResponse
import com.app.sefamerve.api.response.GuestRegisterResponse
import com.app.sefamerve.api.response.ImageSearchResponse
import com.app.sefamerve.api.response.IndexResponse
import com.app.sefamerve.api.response.IsRegisteredResponse
import com.app.sefamerve.api.response.LoginResponse
import com.app.sefamerve.api.response.ProductResponse
import com.app.sefamerve.api.response.ProductsResponse
import com.app.sefamerve.api.response.RegisterResponse
import com.app.sefamerve.api.response.SettingsResponse
import com.app.sefamerve.api.response.TranslationsResponse
import utils.DeviceIdProvider
import prefs.SharedPrefs
import java.util.Currency
import java.util.Locale
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import app.ui.DeviceUtils

interface ServiceInterface
{
    // The phone parameter is sent under the emailOrPhone key, the same key used by the two-factor,
    // register and login calls.
    @POST("1.5/customer/is_registered")
    @FormUrlEncoded
    suspend fun isUserRegistered(
        @Field("emailOrPhone") phone: String
    ): IsRegisteredResponse

    @POST("1.5/customer/get_two_factor_code")
    @FormUrlEncoded
    suspend fun getTwoFactorCode(
        @Field("emailOrPhone") phone: String
    ): GetTwoFactorResponse

    @POST("1.5/customer/check_two_factor_code")
    @FormUrlEncoded
    suspend fun checkTwoFactorCode(
        @Field("emailOrPhone") phone: String,
        @Field("code") code: String
    ): CheckTwoFactorResponse

    // page_num carries the page index, under the same key that getProducts uses.
    @GET("1.5/product/combines/index")
    suspend fun getCombines(
        @Query("page_num") number: Int
    ): CombinesResponse

    // @Url replaces the base-relative path, so the caller supplies the whole address and the @GET
    // annotation stays bare.
    @GET
    suspend fun getCombineWithUrl(
        @Url url: String
    ): CombineDetailResponse

    // device_lang defaults to the app's language rather than the system locale's.
    @GET("1.5/localisation/countries")
    suspend fun getCountries(
        @Query("device_lang") lang: String = DeviceUtils.getAppLanguage()
    ): CountriesResponse

    @POST("1.5/customer/forgot_password")
    @FormUrlEncoded
    suspend fun forgotPassword(
        @Field("forgot_email") email: String
    ): EmptyResponse

    @POST("1.5/customer/facebook_login")
    @FormUrlEncoded
    suspend fun loginWithFacebook(
        @Field("access_token") accessToken: String
    ): LoginResponse

    // The three consent flags are sent as Int values exactly as passed; rc_token is also required
    // by login and guestRegister.
    @POST("1.5/customer/register")
    @FormUrlEncoded
    suspend fun register(
        @Field("emailOrPhone") emailOrPhone: String,
        @Field("password") password: String,
        @Field("firstname") firstName: String,
        @Field("lastname") lastName: String,
        @Field("cb_confirmed") confirmed: Int,
        @Field("email_sms_notify") emailNotify: Int,
        @Field("ad_notify") adNotify: Int,
        @Field("rc_token") rcToken: String
    ): RegisterResponse

    @POST("1.5/customer/guest_register")
    @FormUrlEncoded
    suspend fun guestRegister(
        @Field("rc_token") rcToken: String
    ): GuestRegisterResponse

    @POST("1.5/customer/login")
    @FormUrlEncoded
    suspend fun login(
        @Field("emailOrPhone") email: String,
        @Field("password") password: String,
        @Field("rc_token") rcToken: String
    ): LoginResponse

    // logout and isLoggedIn carry no form body; Retrofit rejects @FormUrlEncoded on a method that
    // has no @Field.
    @POST("1.5/customer/logout")
    suspend fun logout(): EmptyResponse

    @POST("1.5/customer/is_logged_in")
    suspend fun isLoggedIn(): LoginResponse

    @POST("1.5/product/favorites/add")
    @FormUrlEncoded
    suspend fun addToFavorites(
        @Field("product_id") productId: Int
    ): EmptyResponse

    @POST("1.5/product/favorites/remove")
    @FormUrlEncoded
    suspend fun removeFromFavorites(
        @Field("product_id") productId: Int
    ): EmptyResponse

    @GET("1.5/index")
    suspend fun getIndex(): IndexResponse

    @GET("1.5/localisation/translations")
    suspend fun getTranslations(): TranslationsResponse

    // Every field but country_id has a default, so callers usually pass only countryCode by name.
    // idfa and device_id are read from shared preferences under their SPPARAM keys at call time.
    @POST("1.5/settings/update")
    @FormUrlEncoded
    suspend fun updateSettings(
        // Basic
        @Field("os") os: String = "android",
        @Field("device_lang") procLang: String = DeviceUtils.getAppLanguage(),
        @Field("device_version") procVersion: String = Build.VERSION.RELEASE,
        @Field("uniqueId") procUniqueId: String = DeviceIdProvider.getUniqueId(),
        @Field("idfa") idfa: String = SharedPrefs.getInstance().getString("SPPARAM_IDFA"),
        @Field("device_id") deviceId: String = SharedPrefs.getInstance().getString("SPPARAM_PUSH_TOKEN"),
        @Field("country_id") countryCode: String
    ): SettingsResponse

    // app_langcode and device_lang both default to the same DeviceUtils.getAppLanguage() value,
    // while device_langcode and device_goip take the system locale's language and country.
    // app_currency falls back only when the stored currency is empty: "" becomes "TRY", and "EUR"
    // stays "EUR".
    @GET("1.5/settings")
    suspend fun getSettings(
        // Basic
        @Query("os") os: String = "android",
        @Query("uniqueId") procUniqueId: String = DeviceIdProvider.getUniqueId(),
        @Query("app_version") procVersion: String = DeviceUtils.getAppVersion(),
        @Query("app_langcode") appLangcode: String = DeviceUtils.getAppLanguage(),
        @Query("app_countrycode") appCountyCode: String = DeviceUtils.getSelectedCountryCode(),
        @Query("app_currency") appCurrencyCode: String = SharedPrefs.getInstance().getString("SPPARAM_SELECTED_CURRENCY", "").let { if (it.isNotEmpty()) it else "TRY" },
        @Query("device_currency") procDeviceCurrencyCode: String = Currency.getInstance(Locale.getDefault()).currencyCode,
        @Query("device_goip") procCountryCode: String = Locale.getDefault().country,
        @Query("device_langcode") procLangCode: String = Locale.getDefault().language,
        @Query("device_lang") procLang: String = DeviceUtils.getAppLanguage(),
        @Query("device_version") procVersion2: String = Build.VERSION.RELEASE,
        @Query("device_id") deviceId: String = SharedPrefs.getInstance().getString("SPPARAM_PUSH_TOKEN"),
        @Query("idfa") idfa: String = SharedPrefs.getInstance().getString("SPPARAM_IDFA")
    ): SettingsResponse

    @GET
    suspend fun getProductWithUrl(
        @Url url: String
    ): ProductResponse

    // Each QueryMap entry becomes its own query parameter next to page_num, so callers can vary
    // the criteria without changing this signature.
    @GET("1.5/product/products")
    suspend fun getProducts(
        // Query
        @QueryMap query: HashMap<String, String>,
        // Pagination
        @Query("page_num") number: Int
    ): ProductsResponse

    @GET("1.5/cart")
    suspend fun getCart(): CartResponse

    // This overload posts with no body, since a method without fields cannot be form-encoded.
    @POST("1.5/product/autocomplete")
    suspend fun autoComplete(): AutoCompleteResponse

    // The suggestions for the typed text.
    @POST("1.5/product/autocomplete")
    @FormUrlEncoded
    suspend fun autoComplete(
        @Field("keyword") keyword: String
    ): AutoCompleteResponse

    // Each part in the list becomes its own section of the multipart body.
    @Multipart
    @POST("1.5/product/photoSearch")
    suspend fun imageSearch(
        @Part parts: MutableList<MultipartBody.Part>
    ): ImageSearchResponse

    // Retrofit leaves out a @Field whose value is null, so the three optional ids are sent only
    // when given.
    @POST("1.5/cart")
    @FormUrlEncoded
    suspend fun addToCart(
        @Field("product_id") productId: Int,
        @Field("quantity") quantity: Int,
        @Field("product_option_id") optionId: Int? = null,
        @Field("product_option_value_id") optionValueId: Int? = null,
        @Field("promoted_product_id") promotedProductId: Int? = null
    ): CartResponse

    // The URL defaults to a fixed absolute collector address instead of the base URL. Each element
    // of fieldLP or fieldBD becomes a repeated data[lp][] or data[bd][] query entry, and a null
    // list adds none.
    @GET
    suspend fun sfmCollector(
        @Url baseUrl: String = "https://analytics.shop.example/collect.php",
        @QueryMap query: HashMap<String, String>,
        @Query("data[lp][]") fieldLP: ArrayList<String>? = null,
        @Query("data[bd][]") fieldBD: ArrayList<String>? = null
    ): EmptyResponse
}
