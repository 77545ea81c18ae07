/*
 * Holds the four strings sent to create a room and makes them Parcelable by hand. The strings are
 * written and read in the same fixed order.
 */
package com.transsion.room.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CreateRoomRequestEntity(
    var groupId: String,      //创建房间id
    var name: String,         //房间名称
    var avatar: String,       //头像
    var description: String   //房间信息
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel keeps no field names, so this order must match createFromParcel exactly.
        parcel.writeString(groupId)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateRoomRequestEntity> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CreateRoomRequestEntity> {
        override fun newArray(size: Int): Array<CreateRoomRequestEntity?> = arrayOfNulls(size)
        /**
         * Each read is forced non-null, so a parcel whose slot holds null throws
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): CreateRoomRequestEntity = CreateRoomRequestEntity(
            groupId = parcel.readString()!!,
            name = parcel.readString()!!,
            avatar = parcel.readString()!!,
            description = parcel.readString()!!
        )
    }
}
