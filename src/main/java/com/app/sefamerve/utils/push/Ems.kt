/*
 * Carries an optional DefaultAction and a multichannel id through a Parcel, putting an int flag
 * before the action so its absence can be encoded and read back.
 */
package com.app.sefamerve.utils.push

import android.os.Parcel
import android.os.Parcelable

data class Ems(
    val default_action: DefaultAction?,
    val multichannelId: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ems> = EmsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // 0 marks a missing action and 1 a present one; EmsCreator reads this flag first, so it
        // must come before the action's own fields.
        if (default_action == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            default_action.writeToParcel(out, flags)
        }
        out.writeString(multichannelId)
    }

    class EmsCreator : Parcelable.Creator<Ems> {
        override fun createFromParcel(parcel: Parcel): Ems {
            val default_action = if (parcel.readInt() == 0) {
                null
            } else {
                DefaultAction.CREATOR.createFromParcel(parcel)
            }
            return Ems(
                default_action,
                parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Ems>(size)
    }
}
