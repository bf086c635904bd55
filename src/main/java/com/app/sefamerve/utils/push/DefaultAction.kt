/*
 * Holds a named, typed action with its Payload and moves it across an Android Parcel, writing
 * name, payload fields and type in that order and reading them back the same way through
 * DefaultActionCreator.
 */
package com.app.sefamerve.utils.push

import android.os.Parcel
import android.os.Parcelable

data class DefaultAction(
    val name: String,
    val payload: Payload,
    val type: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultAction> = DefaultActionCreator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        payload.writeToParcel(out, flags)
        out.writeString(type)
    }

    class DefaultActionCreator : Parcelable.Creator<DefaultAction> {
        /**
         * Reads must mirror the order in writeToParcel, and a null name or type in the parcel
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel) = DefaultAction(
            parcel.readString()!!,
            Payload.CREATOR.createFromParcel(parcel),
            parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<DefaultAction>(size)
    }
}
