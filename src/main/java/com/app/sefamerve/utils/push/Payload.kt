/*
 * Carries five nullable strings through an Android Parcel, writing them in declaration order,
 * which PayloadCreator reads back identically.
 */
package com.app.sefamerve.utils.push

import android.os.Parcel
import android.os.Parcelable

data class Payload(
    val productList: String?,
    val productId: String?,
    val webView: String?,
    val combineList: String?,
    val combineId: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payload> = PayloadCreator()
    }

    override fun describeContents() = 0
    /**
     * writeString keeps nulls, so absent fields survive the round trip; DefaultAction embeds these
     * fields inline in its own parcel, so changing their order or count shifts everything it reads
     * after them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productList)
        out.writeString(productId)
        out.writeString(webView)
        out.writeString(combineList)
        out.writeString(combineId)
    }

    class PayloadCreator : Parcelable.Creator<Payload> {
        override fun createFromParcel(parcel: Parcel) = Payload(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Payload>(size)
    }
}
