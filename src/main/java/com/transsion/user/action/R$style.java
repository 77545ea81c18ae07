/*
 * Holds four style resource identifiers as static fields, set in the static initializer. The
 * private constructor blocks instances.
 */
package com.transsion.user.action;

public final class R$style {

	public static int BaseBottomDialogAnimation;

	public static int BottomDialogTheme;

	public static int bottom_dialog_animations;

	public static int report_style;

	static {
		BaseBottomDialogAnimation = 2131886364;
		BottomDialogTheme = 2131886368;
		bottom_dialog_animations = 2131887246;
		report_style = 2131887287;
	}

	private R$style() {
	}
}
