package app.player.listener

import com.transsion.player.orplayer.PlayerListener
import java.lang.ref.SoftReference

// Every callback keeps the default behaviour of PlayerListener.
open class SoftPlayerListener(var listenerRef: SoftReference<Any>?) : PlayerListener
