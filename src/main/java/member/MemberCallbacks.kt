package member

/** Told what the user did in a membership dialog. */
interface MemberDialogCallback

/** Told the result of a membership page. */
interface MemberResultCallback

/** Told when the membership state changes. */
interface MemberStateListener

/** Told of membership task progress. */
interface MemberTaskCallback
