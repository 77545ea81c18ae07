package com.transsion.app.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File

/**
 * The start command (README "Start"): opens a screen as -Dscreen says (the launcher by default, an ARouter
 * path or an activity class), with -Dextras=k=v,k=v, runs -Dtaps (view ids to tap, or network:off / network:on, touch:view (a finger tap
 * at its centre), swipe:list, drag:view:fraction of its width, wait:ms, open:fragment?k=v, hide, show; README lists them all),
 * shows -Ddialog (a dialog fragment class) over it, then writes the screen to -Dpng and prints its visible text and the actions the app took.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @Test
    fun start() {
        val extras = Pages.extras(prop("extras"), ',')
        val taps = prop("taps").split(',').filter { it.isNotBlank() }
        val server = Screen.startServer(prop("seed").ifEmpty { StubServer.DEFAULT_SEED })
        if (System.getProperty("refresh") == "true") Screen.refreshConfig()
        // a leading network:off or server:off applies before the screen opens
        val before = taps.takeWhile { it == "network:off" || it == "server:off" }
        if ("network:off" in before) Screen.network(false)
        if ("server:off" in before) server.stop()
        var screen = Screen.open(prop("screen"), extras)
        val below = ArrayDeque<Screen>()
        if (prop("dialog").isNotEmpty()) screen.showDialog(prop("dialog"))
        for (tap in taps.drop(before.size)) {
            when {
                tap == "network:off" -> Screen.network(false)
                tap == "network:on" -> Screen.network(true)
                tap == "back" -> {
                    screen.back()
                    if (screen.activity.isDestroyed && below.isNotEmpty()) screen = below.removeLast().also { it.comeBack() }
                }
                tap == "hide" || tap == "show" -> screen.showFragments(tap == "show")
                tap == "server:off" -> server.stop()
                tap == "server:on" -> server.start()
                tap.startsWith("pull:") -> screen.pull(tap.substringAfter(':'))
                tap.startsWith("scroll:") -> screen.scrollToEnd(tap.substringAfter(':'))
                tap.startsWith("text:") -> screen.tapText(tap.substringAfter(':'))
                tap.startsWith("touch:") -> screen.touch(tap.substringAfter(':'))
                tap.startsWith("swipe:") -> screen.swipeUp(tap.substringAfter(':'))
                tap.startsWith("drag:") -> println("while dragging: " + screen.drag(tap.substringAfter(':').substringBefore(':'), tap.substringAfterLast(':').toFloat()))
                tap.startsWith("open:") -> screen = screen.openOver(tap.substringAfter(':')).also { below.addLast(screen) }
                tap.startsWith("wait:") -> screen.settle(tap.substringAfter(':').toInt() / 100)
                else -> screen.tap(tap)
            }
            screen.settle()
        }
        val png = File(prop("png").ifEmpty { "target/screen.png" })
        screen.png(png)
        println("== screen ${screen.activity.javaClass.name} (png: ${png.absolutePath})")
        screen.texts().forEach { println("text: $it") }
        screen.fragments().forEach { println("fragment: $it") }
        screen.actions().forEach { println("action: $it") }
        server.stop()
    }

    private fun prop(name: String) = System.getProperty(name).orEmpty()
}
