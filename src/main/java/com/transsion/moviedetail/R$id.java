/*
 * Lists view id values for this module as public static int fields that code passes to view
 * lookups such as findViewById. The fields are not final, so they are not compile-time constants:
 * each use reads the field when it runs, they cannot serve as switch case labels, and any code may
 * reassign them. Several names appear in both camelCase and snake_case with different values. Each
 * spelling stands for its own id, so a lookup must use the spelling the layout declares.
 */
package com.transsion.moviedetail;

public final class R$id {
    public static int activity_tip = 2131361899;
    public static int adRoot = 2131361911;
    public static int adTrendingTAdNativeView = 2131361912;
    public static int also_known_as = 2131361939;
    public static int appBar = 2131361947;
    /**
     * btn_download, icon_download, ivDownload and innerIvDownload each hold their own value, so
     * they are not interchangeable when finding a download view.
     */
    public static int btn_download = 2131362034;
    public static int cdl = 2131362074;
    public static int cl_audio = 2131362112;
    public static int cl_header = 2131362121;
    public static int container = 2131362168;
    public static int divider = 2131362221;
    public static int fl_for_you = 2131362386;
    public static int fl_full_player_container = 2131362387;
    public static int fl_limit = 2131362389;
    public static int fl_starring = 2131362398;
    public static int fl_trailer = 2131362403;
    public static int group = 2131362428;
    /**
     * groupLoading and group_loading hold different values. findViewById with the spelling the
     * layout does not use finds another view or returns null.
     */
    public static int groupLoading = 2131362431;
    /**
     * groupProgress and group_progress likewise differ, so swapping one for the other changes
     * which view is targeted.
     */
    public static int groupProgress = 2131362435;
    public static int group_loading = 2131362442;
    public static int group_progress = 2131362444;
    public static int header = 2131362456;
    public static int icon_download = 2131362484;
    public static int id_request_request = 2131362490;
    public static int infoExtendView = 2131362522;
    public static int innerIcon = 2131362524;
    public static int innerIvDownload = 2131362525;
    public static int innerTvInfo = 2131362528;
    public static int innerTvName = 2131362529;
    public static int innerTvTitle = 2131362530;
    /**
     * itemRoot and item_root are distinct ids; a view declared with one does not answer to the
     * other.
     */
    public static int itemRoot = 2131362551;
    public static int item_root = 2131362581;
    /**
     * ivArrow and iv_arrow differ in value; use the spelling of the layout being searched.
     */
    public static int ivArrow = 2131362592;
    public static int ivBack = 2131362595;
    public static int ivClose = 2131362602;
    public static int ivComment = 2131362603;
    /**
     * ivCover and iv_cover, like ivPlay and iv_play, are each two separate ids rather than one id
     * under two names.
     */
    public static int ivCover = 2131362606;
    public static int ivCoverSmall = 2131362608;
    public static int ivDownload = 2131362611;
    public static int ivLike = 2131362617;
    public static int ivLogo = 2131362619;
    public static int ivMovieBlurCover = 2131362621;
    public static int ivMovieContent = 2131362622;
    public static int ivMovieCover = 2131362623;
    public static int ivPlay = 2131362629;
    public static int ivPlayPause = 2131362630;
    public static int ivPublish = 2131362632;
    public static int ivShare = 2131362640;
    public static int ivWantToSee = 2131362647;
    public static int iv_arrow = 2131362655;
    public static int iv_audio = 2131362656;
    public static int iv_audio_cover_small = 2131362657;
    public static int iv_cover = 2131362679;
    public static int iv_image = 2131362718;
    public static int iv_limit_cover = 2131362725;
    public static int iv_play = 2131362748;
    public static int iv_player = 2131362752;
    public static int iv_premium = 2131362758;
    public static int iv_progress = 2131362765;
    public static int iv_resources = 2131362770;
    public static int iv_staff = 2131362791;
    public static int iv_staff_avatar = 2131362792;
    public static int iv_subtitle_tag = 2131362804;
    public static int iv_want_see = 2131362825;
    public static int layout_sync_adjust = 2131362866;
    public static int lf_loading = 2131362880;
    public static int lineView = 2131362885;
    public static int llContent = 2131362891;
    public static int llResource = 2131362898;
    public static int load_view = 2131362955;
    public static int nine_grid = 2131363293;
    public static int post_detail_loading = 2131363392;
    public static int post_list = 2131363393;
    public static int progress = 2131363396;
    public static int resourceDetectorGroup = 2131363460;
    public static int resourceRv = 2131363461;
    /**
     * root, item_root, itemRoot and adRoot are four separate ids, so a lookup by root does not
     * match a view tagged with any of the others.
     */
    public static int root = 2131363496;
    public static int rv = 2131363505;
    public static int rvStaff = 2131363511;
    public static int rvStarring = 2131363512;
    public static int scrollView = 2131363531;
    public static int season_tab = 2131363560;
    public static int sp = 2131363603;
    public static int textureView = 2131363748;
    public static int toolbar = 2131363768;
    public static int toolbar_layout = 2131363773;
    public static int topLayout = 2131363777;
    public static int tvAll = 2131363824;
    public static int tvComment = 2131363851;
    public static int tvDateData = 2131363859;
    public static int tvDateTitle = 2131363860;
    /**
     * tvDuration and tv_duration are separate ids, as are tvLoading and tv_loading, tvTime and
     * tv_time, and tvTitle and tv_title.
     */
    public static int tvDuration = 2131363868;
    public static int tvHideTxt = 2131363877;
    public static int tvInfoContent = 2131363878;
    public static int tvInfoTitle = 2131363879;
    public static int tvLike = 2131363884;
    public static int tvLoading = 2131363886;
    public static int tvMovieContent = 2131363893;
    public static int tvMovieDesc = 2131363894;
    public static int tvMovieName = 2131363895;
    public static int tvMovieScore = 2131363896;
    public static int tvMovieTitle = 2131363897;
    public static int tvName = 2131363898;
    public static int tvReviews = 2131363917;
    public static int tvSize = 2131363923;
    public static int tvSizeData = 2131363924;
    public static int tvSizeTitle = 2131363926;
    public static int tvSourceData = 2131363927;
    public static int tvSourceTitle = 2131363928;
    public static int tvStaffTitle = 2131363929;
    public static int tvStarringCount = 2131363931;
    public static int tvStarringTitle = 2131363932;
    public static int tvTime = 2131363944;
    public static int tvTimeConsuming = 2131363945;
    public static int tvTitle = 2131363948;
    public static int tvUploadBy = 2131363954;
    public static int tvUploadedBy = 2131363955;
    public static int tvUrl = 2131363956;
    public static int tv_desc = 2131363994;
    public static int tv_duration = 2131364010;
    public static int tv_filmography = 2131364030;
    public static int tv_for_you_title = 2131364036;
    public static int tv_limit_tips = 2131364079;
    public static int tv_load = 2131364080;
    public static int tv_loading = 2131364081;
    public static int tv_play_duration = 2131364109;
    public static int tv_refresh = 2131364131;
    public static int tv_score = 2131364148;
    public static int tv_staff_desc = 2131364171;
    public static int tv_staff_job = 2131364172;
    public static int tv_staff_name = 2131364173;
    public static int tv_subtitle_more = 2131364190;
    public static int tv_subtitle_tag = 2131364192;
    public static int tv_time = 2131364197;
    public static int tv_title = 2131364207;
    /**
     * vTap and v_tap are separate ids. The same holds for the vd and vs pairs that follow, such as
     * vdPause and vd_pause.
     */
    public static int vTap = 2131364264;
    public static int v_tap = 2131364313;
    public static int v_top_space = 2131364320;
    public static int vdPause = 2131364323;
    /**
     * vdSeekbar and vd_seekbar, and vdVideoTime and vd_video_time, also differ in value.
     */
    public static int vdSeekbar = 2131364324;
    public static int vdVideoTime = 2131364325;
    public static int vd_pause = 2131364338;
    public static int vd_seekbar = 2131364341;
    public static int vd_video_time = 2131364350;
    /**
     * The digits in these names do not follow the value order: view10 holds a smaller value than
     * view4, so ids cannot be computed from the numbers in the names.
     */
    public static int view10 = 2131364361;
    public static int view11 = 2131364362;
    public static int view4 = 2131364365;
    public static int view6 = 2131364367;
    public static int view71 = 2131364368;
    public static int view81 = 2131364369;
    public static int view82 = 2131364370;
    public static int view91 = 2131364371;
    public static int view92 = 2131364372;
    public static int viewComment = 2131364378;
    public static int viewLike = 2131364380;
    public static int viewShare = 2131364391;
    public static int viewTopBg = 2131364395;
    public static int view_line = 2131364397;
    /**
     * vsLoadFailed and vs_load_failed are separate ids; look the view up by the spelling its
     * layout declares.
     */
    public static int vsLoadFailed = 2131364417;
    public static int vs_load_failed = 2131364423;

    /**
     * The private constructor keeps the holder from being instantiated, so the fields are only
     * reached statically.
     */
    private R$id() {
    }
}
