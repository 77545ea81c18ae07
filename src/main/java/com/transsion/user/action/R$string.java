/*
 * Holds the string resource identifiers this package refers to, one static int field per string.
 * Every field is assigned in the single static initializer. Reading any static field first
 * triggers class initialization, so callers always see the assigned values and never the default
 * zero. Because the constructor is private, the class exists only as a namespace for these values.
 */
package com.transsion.user.action;

public final class R$string {

	public static int block_desc;

	public static int cancel;

	public static int download_failed;

	public static int permission_deny_down_tip;

	public static int player_check_out;

	public static int player_copy_link_success;

	public static int player_delete;

	public static int player_download;

	public static int player_no_network_tip2;

	public static int player_report;

	public static int player_telegram;

	public static int player_whatsapp;

	public static int report;

	public static int report_0;

	public static int report_1;

	public static int report_2;

	public static int report_3;

	public static int report_4;

	public static int report_5;

	public static int report_6;

	public static int report_7;

	public static int report_8;

	public static int reported;

	public static int share_long_link_group;

	public static int share_long_link_group_s;

	public static int share_long_link_group_tg;

	public static int share_long_link_post;

	public static int share_long_link_post_s;

	public static int share_long_link_post_tg;

	public static int share_long_link_sub_no_duration;

	public static int share_long_link_sub_s;

	public static int share_long_link_subject;

	public static int share_long_link_subject_tg;

	public static int str_block;

	public static int str_block_been;

	public static int str_block_blocked;

	public static int str_block_desc;

	public static int str_unblock;

	public static int system_settings;

	public static int tip_app_not_install;

	public static int tip_blank;

	public static int unblock_desc;

	static {
		block_desc = 2131820631;
		cancel = 2131820648;
		download_failed = 2131820798;
		permission_deny_down_tip = 2131821510;
		player_check_out = 2131821531;
		player_copy_link_success = 2131821533;
		player_delete = 2131821534;
		player_download = 2131821536;
		player_no_network_tip2 = 2131821539;
		player_report = 2131821541;
		player_telegram = 2131821543;
		player_whatsapp = 2131821544;
		report = 2131821657;
		// The report_0 to report_8 values are consecutive. For example, report_0 is report + 1
		// (2131821657 + 1 = 2131821658), report_8 is report + 9, and reported follows directly
		// after.
		report_0 = 2131821658;
		report_1 = 2131821659;
		report_2 = 2131821660;
		report_3 = 2131821661;
		report_4 = 2131821662;
		report_5 = 2131821663;
		report_6 = 2131821664;
		report_7 = 2131821665;
		report_8 = 2131821666;
		reported = 2131821667;
		// The ten share_long_link values also form one consecutive run, from share_long_link_group
		// at 2131821726 to share_long_link_subject_tg at 2131821735.
		share_long_link_group = 2131821726;
		share_long_link_group_s = 2131821727;
		share_long_link_group_tg = 2131821728;
		share_long_link_post = 2131821729;
		share_long_link_post_s = 2131821730;
		share_long_link_post_tg = 2131821731;
		share_long_link_sub_no_duration = 2131821732;
		share_long_link_sub_s = 2131821733;
		share_long_link_subject = 2131821734;
		share_long_link_subject_tg = 2131821735;
		// The four str_block values run consecutively, while str_unblock sits apart.
		str_block = 2131821789;
		str_block_been = 2131821790;
		str_block_blocked = 2131821791;
		str_block_desc = 2131821792;
		str_unblock = 2131821831;
		system_settings = 2131821872;
		tip_app_not_install = 2131821916;
		tip_blank = 2131821917;
		unblock_desc = 2131822093;
	}

	private R$string() {
	}
}
