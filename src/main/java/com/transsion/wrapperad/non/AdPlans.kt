package com.transsion.wrapperad.non

import android.os.Parcel
import android.os.Parcelable

/** A self-served ad plan: its id, its background picture and icon, and when it last changed. */
data class AdPlans(val id: String?, val backgroundUrl: String?, val iconUrl: String?, val updateTime: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(backgroundUrl)
        dest.writeString(iconUrl)
        dest.writeString(updateTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdPlans> {
        override fun createFromParcel(source: Parcel) =
            AdPlans(source.readString(), source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int): Array<AdPlans?> = arrayOfNulls(size)
    }
}
