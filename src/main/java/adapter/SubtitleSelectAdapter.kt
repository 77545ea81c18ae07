/*
 * Binds each SubtitleItem to a row of item_subtitle_select: a label, a status text chosen from the
 * subtitle's download state, and the tick from isSelect. The payload overload draws the row
 * through the same convert, so partial updates and full binds look alike.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.subtitle.R
import com.transsion.subtitle_download.db.SubtitleDownloadTable
import model.SubtitleItem

/** Subtitle rows: the language, the download state, and a tick on the one in use. */
class SubtitleSelectAdapter(private val showName: Boolean, data: MutableList<SubtitleItem>) :
    BaseQuickAdapter<SubtitleItem, BaseViewHolder>(R.layout.item_subtitle_select, data) {
    override fun convert(holder: BaseViewHolder, item: SubtitleItem) {
        val subtitle = item.getSubtitle()
        // With showName false the language name is shown, falling back to the subtitle's name when
        // lanName is null.
        holder.setText(R.id.tv_name, if (showName) subtitle.name else subtitle.lanName ?: subtitle.name)
        // A downloaded subtitle shows an empty status; any status other than the three named ones
        // shows the download prompt.
        holder.setText(R.id.tv_status, when (subtitle.status) {
            SubtitleDownloadTable.STATUS_DOWNLOADED -> ""
            SubtitleDownloadTable.STATUS_DOWNLOADING -> context.getString(R.string.subtitle_downloading)
            SubtitleDownloadTable.STATUS_FAILED -> context.getString(R.string.subtitle_download_failed)
            else -> context.getString(R.string.subtitle_download)
        })
        // The tick is set on every bind from isSelect, so a reused row never keeps the tick of the
        // item it showed before.
        holder.setVisible(R.id.iv_select, item.isSelect)
    }

    /** A change with a payload redraws the whole row too. */
    override fun convert(holder: BaseViewHolder, item: SubtitleItem, payloads: List<Any>) = convert(holder, item)
}
