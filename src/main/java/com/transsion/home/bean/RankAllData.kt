/*
 * Holds one ranking page: its category list, the selected category, the subjects with their paging
 * state, and a title.
 */
package com.transsion.home.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.transsion.moviedetailapi.bean.Pager
import com.transsion.moviedetailapi.bean.Subject
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RankAllData(
    var categoryList: MutableList<CategoryType>? = null,
    var currentCategoryType: String? = null,
    var subjects: List<Subject>? = null,
    var pager: Pager? = null,
    var title: String? = null
) : Parcelable
