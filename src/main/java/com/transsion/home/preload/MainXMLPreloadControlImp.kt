/*
 * Inflates a fixed set of home-screen layouts in the background when constructed, then hands each
 * resulting view out through PreloadCallback. The init coroutine fills the view fields one at a
 * time. Each get method sets its matching used flag before returning its field, and the is methods
 * report those flags so callers can tell whether a view was already taken. A get made before its
 * inflation step finishes returns null, because the fields start null and nothing waits on the
 * coroutine.
 */
package com.transsion.home.preload

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.transsion.home.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.LogHub

/**
 * The activity is captured by the init coroutine and serves as the LayoutInflater context for
 * every inflation.
 */
class MainXMLPreloadControlImp constructor(activity: Activity) : PreloadCallback {

    /**
     * Each view field stays null until its step in init completes, and goes back to null after
     * reset.
     */
    private var postListView: View? = null
    private var reservedView: View? = null
    private var secondReservedView: View? = null
    private var bannerView: View? = null
    private var iconView: View? = null
    private var rankingView: View? = null
    private var opMovieRankView: View? = null
    private var opPlayListView: View? = null
    /**
     * The used flags only go from false to true inside the matching get method; reset is the only
     * place they return to false.
     */
    private var postListUsed = false
    private var reservedFlag = false
    private var secondReservedFlag = false
    private var bannerUsed = false
    private var thirdReservedFlag = false
    private var rankingUsed: Boolean = false
    private var opMovieRankUsed: Boolean = false
    private var opPlayListUsed: Boolean = false

    init {
        // Inflates the home layouts one after another on the IO dispatcher
        CoroutineScope(Dispatchers.Default).launch {
            // Awaiting each async before starting the next keeps the inflations strictly
            // sequential, in field order. The null parent returns the layout root detached from
            // any container.
            postListView = async(Dispatchers.IO) {
                LayoutInflater.from(activity)
                    .inflate(R.layout.fragment_trending, null)
            }.await()
            LogHub.log(
                "MainXMLPreload",
                "---- postListView preload success, ThreadName = " + Thread.currentThread().name
            )
            bannerView = async(Dispatchers.IO) {
                LayoutInflater.from(activity)
                    .inflate(R.layout.post_list_item_op_banner, null)

            }.also {
                LogHub.log(
                    "MainXMLPreload",
                    "---- itemBanner preload success, ThreadName = " + Thread.currentThread().name
                )
            }.await()

            iconView = async(Dispatchers.IO) {
                LayoutInflater.from(activity)
                    .inflate(R.layout.post_list_item_op_icon, null)
            }.also {
                LogHub.log(
                    "MainXMLPreload",
                    "---- itemIcon preload success, ThreadName = " + Thread.currentThread().name
                )
            }.await()
            rankingView = async(Dispatchers.IO) {
                LayoutInflater.from(activity)
                    .inflate(R.layout.post_list_item_op_ranking, null)
            }.also {
                LogHub.log(
                    "MainXMLPreload",
                    "---- itemRanking preload success, ThreadName = " + Thread.currentThread().name
                )
            }.await()
            opMovieRankView =
                async(Dispatchers.IO) {
                    LayoutInflater.from(activity)
                        .inflate(R.layout.post_list_item_op_movie_rank, null)
                }.also {
                    LogHub.log(
                        "MainXMLPreload",
                        "---- itemSubjectOpView preload success, ThreadName = " + Thread.currentThread().name
                    )
                }.await()

            opPlayListView =
                async(Dispatchers.IO) {
                    LayoutInflater.from(activity)
                        .inflate(R.layout.item_play_list, null)
                }.also {
                    LogHub.log(
                        "MainXMLPreload",
                        "---- itemSubjectOpView preload success, ThreadName = " + Thread.currentThread().name
                    )
                }.await()
        }
    }

    override fun isOpPlayListUsed(): Boolean {
        return opPlayListUsed
    }

    override fun isOpMovieRankUsed(): Boolean {
        return opMovieRankUsed
    }

    override fun isRanking(): Boolean {
        return rankingUsed
    }

    /**
     * Marks the view as used even when it is still null. For example, if this is called before the
     * movie rank inflation finishes, it returns null and isOpMovieRankUsed then reports true.
     */
    override fun getOpMovieRankView(): View? {
        opMovieRankUsed = true
        return opMovieRankView
    }

    override fun isBannerUsed(): Boolean {
        return bannerUsed
    }

    /**
     * Same pattern as getOpMovieRankView: the flag is set whether or not bannerView has been
     * filled yet.
     */
    override fun getBannerView(): View? {
        bannerUsed = true
        return bannerView
    }

    override fun getRankingView(): View? {
        rankingUsed = true
        return rankingView
    }

    override fun isPostListUsed(): Boolean {
        return postListUsed
    }

    /**
     * The post list view comes first in the init sequence, so it is the earliest to become
     * non-null.
     */
    override fun getPostListView(): View? {
        postListUsed = true
        return postListView
    }

    /**
     * Neither opPlayListView nor opPlayListUsed is touched by reset, so this view can still be
     * returned after a reset.
     */
    override fun getOpPlayListView(): View? {
        opPlayListUsed = true
        return opPlayListView
    }

    /**
     * Drops most of the preloaded views and resets their used flags; the play list view and its flag are kept.
     */
    override fun reset() {
        // Once reset runs, these get methods return null unless init has not yet reached that
        // view. In that case the still-running coroutine fills the field in again afterwards.
        postListView = null
        bannerView = null
        iconView = null
        rankingView = null
        reservedView = null
        secondReservedView = null
        opMovieRankView = null
        postListUsed = false
        reservedFlag = false
        secondReservedFlag = false
        bannerUsed = false
        thirdReservedFlag = false
        rankingUsed = false
        opMovieRankUsed = false
    }

}
