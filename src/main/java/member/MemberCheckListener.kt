/*
 * Callbacks for the outcome of a membership check; each has an empty default body, so implementers
 * override only the outcomes they handle.
 */
package member

import com.transsion.memberapi.MemberCheckResult

interface MemberCheckListener {

    fun onSuccess(result: MemberCheckResult) {

    }

    fun onNotMember(result: MemberCheckResult) {

    }

    fun onExpired(result: MemberCheckResult) {

    }

    fun onClose() {

    }

    fun onRenew(result: MemberCheckResult) {

    }

    fun onFail(errorMsg: String) {

    }

}
