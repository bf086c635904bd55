/*
 * Holds a single ems string as a data class.
 */
package com.app.sefamerve.utils.push

data class EmarsysNotificationModel(
    val ems: String
)
