package com.transsion.moviedetailapi.bean

/** A post about a subject, as the player's report layer describes what plays. */
class PostSubjectItem {
    var subject: Subject? = null
    var ops: String? = null
    var itemType: String = ""
}
