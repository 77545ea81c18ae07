/*
 * DiffUtil item callback for Subject lists; the identity check and the content check both use
 * Subject's equals, so they always agree.
 */
package com.transsion.home.fragment.tab

import androidx.recyclerview.widget.DiffUtil
import com.transsion.moviedetailapi.bean.Subject

class TrendingDiffCallback : DiffUtil.ItemCallback<Subject>() {
    override fun areItemsTheSame(oldItem: Subject, newItem: Subject): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Subject, newItem: Subject): Boolean {
        return oldItem == newItem
    }
}
