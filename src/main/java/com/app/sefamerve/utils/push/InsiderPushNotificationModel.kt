/*
 * Maps a push notification body read by Gson, renaming the hyphenated mutable-content and
 * thread-id keys to Kotlin properties; every field is a nullable string that defaults to null, so
 * absent keys stay null.
 */
package com.app.sefamerve.utils.push

import com.google.gson.annotations.SerializedName

data class InsiderPushNotificationModel(
    @SerializedName("mutable-content") var mutableContent: String? = null,
    @SerializedName("thread-id") var threadId: String? = null,
    var badge: String? = null,
    var channel: String? = null,
    var title: String? = null,
    var message: String? = null,
    var productList: String? = null,
    val productId: String? = null,
    val webView: String? = null,
    val combineId: String? = null,
    val combineList: String? = null,
) {
    /**
     * Prints fields under their JSON key names, including the hyphenated ones, in an order
     * different from the declaration.
     */
    override fun toString(): String {
        return "{badge = '$badge'," +
                "channel = '$channel'," +
                "title = '$title'," +
                "message = '$message'," +
                "mutable-content = '$mutableContent'," +
                "productList = '$productList'," +
                "productId = '$productId'," +
                "webView = '$webView'," +
                "combineId = '$combineId'," +
                "combineList = '$combineList'," +
                "thread-id = '$threadId'}"
    }
}
