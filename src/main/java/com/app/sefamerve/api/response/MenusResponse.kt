/*
 * Bundles an account response with the left menu items response.
 */
package com.app.sefamerve.api.response

data class MenusResponse(
    val account: AccountResponse,
    val left: LeftMenuItemsResponse
)
