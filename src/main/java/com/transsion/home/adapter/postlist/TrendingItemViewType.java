/*
 * Enumerates the row kinds a trending post list can show, each tagged with a string value read
 * through getValue; several values differ from the constant names, and some are lower case.
 */
package com.transsion.home.adapter.postlist;

public enum TrendingItemViewType {

    SUBJECT("SUBJECT"),
    SUBJECT_SINGLE_IMG("SUBJECT_SINGLE_IMG"),
    /**
     * The value drops the OP_ prefix, so OP_SUBJECTS_MOVIE yields SUBJECTS_MOVIE from getValue.
     */
    OP_SUBJECTS_MOVIE("SUBJECTS_MOVIE"),   // 推荐电影
    OP_SUBJECTS_AUDIO( "SUBJECTS_AUDIO"),  // 推荐影音
    OP_GROUPS ("GROUPS"),   // 推荐群组
    OP_BANNER("banner"), // 轮播横幅
    OP_ICON("icon"),     // top icons
    OP_RANKING("ranking"), // 排行榜
    TRENDING_NATIVE_AD("TRENDING_NATIVE_AD"), // native ad

    NO_NETWORK("no_network"),
    PLAY_LIST("play_list"),
    GAME_LIST("game_list");

    private final String value;

    private TrendingItemViewType(String value) {
        this.value = value;
    }

    /**
     * Builds a fresh array on every call, listing all twelve constants in declaration order.
     */
    public static final TrendingItemViewType[] getAll() {
        return new TrendingItemViewType[]{
                SUBJECT,
                SUBJECT_SINGLE_IMG,
                OP_SUBJECTS_MOVIE,
                OP_SUBJECTS_AUDIO,
                OP_GROUPS,
                OP_BANNER,
                OP_ICON,
                OP_RANKING,
                TRENDING_NATIVE_AD,
                NO_NETWORK,
                PLAY_LIST,
                GAME_LIST
        };
    }

    public final String getValue() {
        return this.value;
    }
}
