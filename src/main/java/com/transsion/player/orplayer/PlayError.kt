package com.transsion.player.orplayer

/** Why playback failed: the engine's error code and message. */
data class PlayError(val errorCode: Int, val errorMessage: String?)
