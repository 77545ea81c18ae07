/*
 * Holds layout resource identifiers as static non-final fields, set in the static initializer. The
 * private constructor blocks instances.
 */
package com.transsion.user.action;

public final class R$layout {

	public static int adapter_report;

	public static int adapter_share;

	public static int layout_block;

	public static int layout_report;

	public static int player_share_dialog;

	static {
		adapter_report = 2131558519;
		adapter_share = 2131558522;
		layout_block = 2131558881;
		layout_report = 2131558932;
		player_share_dialog = 2131559176;
	}

	private R$layout() {
	}
}
