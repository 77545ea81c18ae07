/*
 * Carries a list of operation items with a version string, and is parcelable so it can be passed
 * between components.
 */
package com.transsion.home.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.transsion.moviedetailapi.bean.OperateItem
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SubOperateData(
    var items: MutableList<OperateItem>? = null,
    var version: String? = null
) : Parcelable
