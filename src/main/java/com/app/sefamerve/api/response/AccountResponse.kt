/*
 * Holds the list of menu items that make up an account response.
 */
package com.app.sefamerve.api.response

data class AccountResponse(
    val menu_items: List<MenuItemResponse>
)
