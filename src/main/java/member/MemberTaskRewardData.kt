/*
 * Immutable value holding one task reward entry with optional extra info.
 */
package member

import com.transsion.memberapi.MemberTaskRewardInfo

data class MemberTaskRewardData(
    val index: Int,
    val rewardId: String,
    val rewardAmount: Int,
    val rewardType: Int,
    val info: MemberTaskRewardInfo?
)
