package episode

import com.transsion.moviedetailapi.bean.ShortTVItem

/**
 * One row of the short-TV player: episode [ep] of [subjectId], its video once loaded ([item]),
 * or a native ad ([nativeAd], with ep 0).
 */
data class EpisodeItem(val subjectId: String?, val ep: Int, val nativeAd: Any? = null) {
    var item: ShortTVItem? = null
    var isFree: Boolean = false
    var isPlaying: Boolean = false
    var downloadStatus: Int = 0
    var downloadPath: String? = null

    val shortTvItem: ShortTVItem? get() = item
    val isUnlocked: Boolean get() = isFree
    val episodeNumber: Int get() = ep
    val episode: Int get() = ep

    /** 0 plays online, 1 plays a downloaded copy. */
    val type: Int get() = if (downloadPath == null) 0 else 1
}
