/*
 * Callback that receives the SubtitleItem picked from a subtitle list.
 */
package listener

import model.SubtitleItem

interface ItemSelectListener {
    fun onSubtitleSelect(item: SubtitleItem)
}
