/*
 * Holds integer view identifiers as static fields, each assigned once in the static initializer.
 * Callers read them after class loading to look up views.
 */
package com.transsion.user.action;

public final class R$id {

	public static int btn_submit;

	public static int iv_close;

	public static int picker;

	public static int report_list;

	public static int share_list;

	public static int tvBlock;

	public static int tvCancel;

	public static int tvDesc;

	public static int tvTitle;

	public static int tv_report_name;

	public static int tv_share;

	public static int tv_share_title;

	public static int tv_title;

	static {
		// The fields are not final, so these numbers are the start values, not constants.
		btn_submit = 2131362052;
		iv_close = 2131362676;
		picker = 2131363375;
		report_list = 2131363459;
		share_list = 2131363577;
		tvBlock = 2131363834;
		tvCancel = 2131363842;
		tvDesc = 2131363864;
		tvTitle = 2131363948;
		tv_report_name = 2131364135;
		tv_share = 2131364162;
		tv_share_title = 2131364163;
		tv_title = 2131364207;
	}

	/**
	 * The private constructor blocks instances, because every member is static.
	 */
	private R$id() {
	}
}
