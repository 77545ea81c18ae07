package com.transsion.memberapi

/** The signed-in user's membership; this build has no purchase, so there is none. */
class MemberDetail

/** The outcome of a membership check for a scene. */
data class MemberCheckResult(val scene: MemberSceneType?, val isMember: Boolean)

/** Where a membership page or result was asked for. */
class MemberSource

/** A membership task offered to the user. */
data class MemberTaskItem(val buttonName: String?, val title: String?, val subTitle: String?, val icon: String?)

/** The reward of a membership task. */
class MemberTaskRewardInfo
