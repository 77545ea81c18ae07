/*
 * Vertical, non-reversed LinearLayoutManager whose layout pass catches IndexOutOfBoundsException,
 * prints its stack trace and returns, leaving that pass unfinished instead of crashing.
 */
package com.transsion.home.fragment.tab

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TrendingLayoutManager(context: Context?) : LinearLayoutManager(context, VERTICAL, false) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
