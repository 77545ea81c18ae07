package com.transsion.user.action.bean

/** What is shared. */
enum class PostType {
    SHORT_TV_TYPE
}
