/*
 * Layout resource ids for this module, held in public static non-final ints, so each inflation
 * call reads the current field value at run time. Each field names one layout with its own value,
 * so passing the wrong field inflates a different view tree.
 */
package com.transsion.moviedetail;

public final class R$layout {
    public static int activity_movie_detail = 2131558453;
    public static int activity_movie_poster_detail = 2131558455;
    public static int activity_movie_staff = 2131558456;
    public static int adapter_crew = 2131558498;
    public static int adapter_image = 2131558511;
    public static int adapter_resource_detector_alone_layout = 2131558520;
    public static int adapter_resource_detector_collection_layout = 2131558521;
    /**
     * The trailing _2 is part of the resource name. This class has no field without it, so the
     * suffix cannot be dropped when referencing this layout.
     */
    public static int default_movie_detail_skeleton_drawing_layout_2 = 2131558560;
    public static int dialog_resource_detector_layout = 2131558627;
    public static int fragment_for_you = 2131558685;
    public static int fragment_hot = 2131558692;
    public static int fragment_movie_detail_v2_layout = 2131558699;
    public static int fragment_music_trailer_layout = 2131558700;
    /**
     * fragment_resource_detector_empty_layout and fragment_resource_detector_layout are two
     * layouts with their own ids, not one layout in two states.
     */
    public static int fragment_resource_detector_empty_layout = 2131558715;
    public static int fragment_resource_detector_layout = 2131558716;
    public static int fragment_starring = 2131558733;
    public static int fragment_stills = 2131558734;
    public static int fragment_trailer = 2131558739;
    public static int item_item_season_tab = 2131558802;
    public static int movie_detail_item_audio = 2131559052;
    public static int movie_detail_item_bottom = 2131559053;
    public static int movie_detail_item_for_you = 2131559054;
    public static int movie_detail_item_for_you_music = 2131559055;
    public static int movie_detail_item_for_you_refresh = 2131559056;
    public static int movie_detail_item_header = 2131559057;
    public static int movie_detail_item_image = 2131559058;
    public static int movie_detail_item_text = 2131559062;
    public static int movie_detail_item_video = 2131559063;
    public static int movie_layout_limit = 2131559064;
    public static int movie_staff_item_more = 2131559065;
    public static int movie_staff_item_related = 2131559066;
    public static int movie_staff_item_subject = 2131559067;
    /**
     * music_notification_layout and the two v12 variants are three separate layouts with separate
     * ids. Choosing between them is up to the code that reads the field, not this class.
     */
    public static int music_notification_layout = 2131559098;
    public static int music_notification_v12_folded_layout = 2131559099;
    public static int music_notification_v12_unfolded_layout = 2131559100;
    public static int subject_detail_item_native_ad_layout = 2131559244;
    public static int view_info_extend_layout = 2131559297;

    /**
     * The private constructor blocks instances; the class only carries static ids.
     */
    private R$layout() {
    }
}
