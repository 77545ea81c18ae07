/*
 * Keeps a player and its view in two maps under one string tag, so the view and the player can be
 * removed separately or together.
 */
package com.transsion.videofloat.manager

import com.transsion.player.orplayer.ORPlayer
import com.transsion.player.ui.ORPlayerView
import logging.LogHub

/**
 * Holds players and their player views by tag
 */
object FloatPlayerRegistry {

    private val playerViews = mutableMapOf<String, ORPlayerView>()
    private val players = mutableMapOf<String, ORPlayer>()

    fun addPlayerView(tag: String, player: ORPlayer, view: ORPlayerView) {
        LogHub.log("VideoFloat", "PlayerView-----addPlayerView")
        // Reusing a tag replaces both stored entries.
        playerViews[tag] = view
        players[tag] = player
    }

    /**
     * Leaves any view stored under the tag in place.
     */
    fun removePlayer(tag: String): ORPlayer? {
        return players.remove(tag)
    }

    /**
     * Leaves the player registered, and a second call with the same tag returns null.
     */
    fun takePlayerView(tag: String): ORPlayerView? {
        LogHub.log("VideoFloat", "PlayerView-----getPlayerView")
        return playerViews.remove(tag) // Get and remove from registry
    }

    fun removePlayerView(tag: String) {
        LogHub.log("VideoFloat", "PlayerView-----removePlayerView")
        playerViews.remove(tag)
        players.remove(tag)
    }
}
