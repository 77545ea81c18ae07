/*
 * Carries one page of trending items, with paging info and a list of operation items, between
 * Android components through a Parcel. writeToParcel and TrendingRespDataCreator.createFromParcel
 * must handle the fields in the same order: items, pager, isRefresh, then transferData. Each list
 * goes in as a 0/1 null flag, then a size, then its elements.
 */
package com.transsion.home.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.transsion.moviedetailapi.bean.OperateItem
import com.transsion.moviedetailapi.bean.Pager

@Keep
data class TrendingRespData(
    var items: List<TrendingRespItem>? = null,
    var pager: Pager? = null,/*分页信息*/
    @Transient
    var isRefresh: Boolean = false,
    var transferData: List<OperateItem>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0. An empty list writes 1 then 0, so it comes back as an empty
        // list, not as null.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            for (i in items!!.indices) {
                // Items are written inline without a class name, so reading must use
                // TrendingRespItem.CREATOR directly.
                items!![i].writeToParcel(parcel, flags)
            }
        }

        parcel.writeSerializable(pager)
        parcel.writeInt(if (isRefresh) 1 else 0)
        if (transferData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transferData!!.size)
            for (i in transferData!!.indices) {
                // writeParcelable stores each element's class name, which readParcelable uses to
                // choose the creator.
                parcel.writeParcelable(transferData!![i], flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrendingRespData> = TrendingRespDataCreator()
    }

    class TrendingRespDataCreator : Parcelable.Creator<TrendingRespData> {
        override fun createFromParcel(parcel: Parcel): TrendingRespData {
            // For two items the parcel holds 1, 2, then both items' fields. A leading 0 gives null
            // and reads nothing more.
            val items: ArrayList<TrendingRespItem>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<TrendingRespItem>(size).apply {
                    repeat(size) {
                        add(TrendingRespItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Pager is read as Serializable, matching how writeToParcel stores it.
            val pager: Pager? = parcel.readSerializable() as Pager?
            val isRefresh: Boolean = parcel.readInt() != 0
            val transferData: ArrayList<OperateItem>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<OperateItem>(size).apply {
                    repeat(size) {
                        // The class loader is passed so the OperateItem class can be found when
                        // the parcel is read.
                        add(parcel.readParcelable(TrendingRespData::class.java.classLoader) as OperateItem)
                    }
                }
            } else null
            return TrendingRespData(items, pager, isRefresh, transferData)
        }

        override fun newArray(size: Int): Array<TrendingRespData?> {
            return arrayOfNulls(size)
        }
    }
}
