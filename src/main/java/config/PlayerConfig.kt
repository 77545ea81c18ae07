package config

/** Player settings; with [enableCache] media is read through the app's media cache. */
data class PlayerConfig(val enableCache: Boolean = false)
