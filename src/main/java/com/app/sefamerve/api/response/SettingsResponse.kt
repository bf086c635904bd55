/*
 * Carries app settings: feature flags, country, currency and language codes, links and login
 * options, and extends BaseResponse.
 */
package com.app.sefamerve.api.response

import java.util.ArrayList

/**
 * Only facebook_login_scopes uses java.util.ArrayList, so it is mutable, unlike the read-only List
 * fields in the other response classes.
 */
data class SettingsResponse(
    val collector_v2_on: Boolean,
    val country_code: String,
    val currency_code: String,
    val force_update: Boolean,
    val insider_on: Boolean,
    val languages_code: String,
    val links: LinksResponse,
    val photo_search_on: Boolean,
    val whatsapp_login_url: String,
    val facebook_login_scopes: ArrayList<String>
): BaseResponse()
