/*
 * Gives each constant a fixed int code. The codes skip 1, 3 and 6 to 9, so ordinal() is not the
 * code.
 */
package com.transsion.user.action.bean;

public enum ShareType {
	DELETE(-1),
	DOWNLOAD(0),
    COPY_LINK(2),
	WHATSAPP(4),
    CHECKOUT(5),
    TELEGRAM(10),
	REPORT(11),
    ;
    private final int value;


	ShareType(int value) {
		this.value = value;
	}

	public final int getValue() {
		return value;
	}

	public static ShareType[] getAll() {
		return values();
	}
}
