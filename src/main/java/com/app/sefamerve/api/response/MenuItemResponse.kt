/*
 * Describes one menu entry: its name, icon path, link and login-required flag.
 */
package com.app.sefamerve.api.response

data class MenuItemResponse(
    val icon_path: String,
    val link: LinkResponse,
    val name: String,
    val require_login: Boolean
)
