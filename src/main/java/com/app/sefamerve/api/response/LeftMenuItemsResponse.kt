/*
 * Left menu contents, given as a non-null list of menu items.
 */
package com.app.sefamerve.api.response

import androidx.annotation.Keep

@Keep
data class LeftMenuItemsResponse(
    val menu_items: List<MenuItemResponse>
)
