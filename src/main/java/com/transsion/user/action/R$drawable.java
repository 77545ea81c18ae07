/*
 * Holds one drawable resource identifier, assigned in the static initializer.
 */
package com.transsion.user.action;

public final class R$drawable {

	public static int player_ic_close;

	static {
		player_ic_close = 2131231584;
	}

	private R$drawable() {
	}
}
