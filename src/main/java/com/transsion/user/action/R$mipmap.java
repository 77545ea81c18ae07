/*
 * Holds four mipmap resource identifiers as static fields, set in the static initializer. The
 * class cannot be instantiated.
 */
package com.transsion.user.action;

public final class R$mipmap {

	public static int player_ic_checkout;

	public static int player_ic_delete;

	public static int player_ic_download;

	public static int player_ic_report;

	static {
		player_ic_checkout = 2131624317;
		player_ic_delete = 2131624319;
		player_ic_download = 2131624320;
		player_ic_report = 2131624323;
	}

	private R$mipmap() {
	}
}
