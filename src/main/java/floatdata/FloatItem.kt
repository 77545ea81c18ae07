package floatdata

/** What a float player window shows: the subject and the place in it. */
data class FloatItem(val subjectId: String?, val season: Int, val episode: Int)
