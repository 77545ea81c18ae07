/*
 * Renders an OperateItem's filters as a three-column grid inside a single list row. convert hides
 * the row when there are no filters. Otherwise it sets a grid layout manager, adds one spacing
 * decoration, appends a final "Filter" deep-link entry and binds a new SubOperateFilterAdapter.
 * The tabId given at construction goes into both the deep link and the adapter.
 */
package app.home.operate

import android.graphics.Rect
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.home.R
import com.transsion.home.adapter.suboperate.adapter.SubOperateFilterAdapter
import com.transsion.home.enum_.HomeTabId
import com.transsion.moviedetailapi.bean.FilterItem
import com.transsion.moviedetailapi.bean.OperateItem
import com.transsion.moviedetailapi.bean.PostItemType
import viewutils.ViewVisibilityUtils
import java.util.Locale

class FilterOperateProvider(private val tabId: Int?) : BaseItemProvider<OperateItem>() {

    /**
     * The layout manager and the decoration's column math both read this value, so the two always
     * agree on the column count.
     */
    private val spanCount = 3
    /**
     * Converted from 8dp to pixels once, when the provider is built.
     */
    private val itemSpacing = SizeUtils.dp2px(8f)

    override val itemViewType: Int
        get() = PostItemType.FILTER.ordinal

    override val layoutId: Int
        get() = R.layout.item_sub_operation_filter

    override fun convert(helper: BaseViewHolder, item: OperateItem) {
        val filterList = item.filters ?: ArrayList()
        // A null filter list lands here too, because it was replaced with an empty list above.
        if (filterList.isEmpty()) {
            // The holder may be recycled from a row that was shown, so it must be hidden
            // explicitly before returning.
            ViewVisibilityUtils.hide(helper.itemView)
            return
        }
        ViewVisibilityUtils.show(helper.itemView)

        val recyclerView = helper.itemView.findViewById<RecyclerView>(R.id.sub_operation_filter_recycler)
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        // Holders are reused across binds, so without this check each bind would add another
        // decoration and the offsets would stack.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    val column = position % spanCount
                    // Example with itemSpacing 24: columns 0, 1 and 2 get left 0, 8, 16 and right
                    // 16, 8, 0. Every cell loses 16 in total, so all cells stay the same width,
                    // and each gap between columns is 16 + 8 = 24.
                    outRect.left = column * itemSpacing / spanCount
                    outRect.right = itemSpacing - (column + 1) * itemSpacing / spanCount
                    // Only the first row, positions 0 to 2, has no top gap.
                    if (position >= spanCount) {
                        outRect.top = itemSpacing
                    }
                    // mirror the offsets for right-to-left locales
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        val temp = outRect.left
                        outRect.left = outRect.right
                        outRect.right = temp
                    }
                }
            })
        }

        // Copying into a new list keeps the appended entry out of item.filters.
        val data = ArrayList<FilterItem>()
        data.addAll(filterList)
        // This is false only when tabId equals the MusicOperate value. A null tabId gives true,
        // and the value is sent as showViewPager.
        val isInvalid = tabId == null || tabId != HomeTabId.MusicOperate.value
        // trailing entry that opens the full movie filter page
        data.add(
            FilterItem(
                "Filter",
                "oneroom://com.community.oneroom?type=/home/movieFilter&tabId=$tabId&showViewPager=$isInvalid",
                null,
                "filter",
            ),
        )
        // A new adapter is built on each bind with the current item.
        val mAdapter = SubOperateFilterAdapter(tabId = tabId, operateItem = item)
        mAdapter.setList(data)
        recyclerView.adapter = mAdapter
    }
}
