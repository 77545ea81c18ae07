package util

object EpisodeFormatUtil {
    /** The episode number as it follows "EP": 3 gives "3". */
    fun format(episode: Int): String = episode.toString()
}
