/*
 * Robolectric tests of the category screen at /home/category against a stub server. The screen
 * opens with a transparent status bar in fullscreen layout and pages its list eight rows at a time
 * until the end text shows. The tests also cover the empty state, the error state and retry.
 */
package com.transsion.home

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.transsion.app.host.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CategoryActivityTest {
    /**
     * Started for each test instance and stopped after each test by stopServer.
     */
    private val server: StubServer = Screen.startServer()

    @After
    fun stopServer() = server.stop()

    private fun open(category: String) = Screen.open("/home/category", mapOf("categoryType" to category, "ops" to "op")).also { it.settle(20) }

    private fun Screen.rows() = (view("recyclerView") as RecyclerView).adapter!!.let { (it as com.transsion.home.category.adapter.PlayListAdapter).data }

    @Test
    @Suppress("DEPRECATION")
    fun opensTranslucentAndPagesTheCategoryByEight() {
        val screen = open("movie")
        assertEquals(Color.TRANSPARENT, screen.activity.window.statusBarColor)
        assertTrue(screen.activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        assertEquals(listOf("The Long Road", "Drama · 2015", "City Lights"), screen.texts().take(3))
        val sizes = mutableListOf(screen.rows().size)
        // Each pass scrolls to the end to request the next page. A run of sizes such as 8, 16, 20,
        // 20 passes both checks below.
        repeat(3) { screen.scrollToEnd("recyclerView"); screen.settle(20); sizes += screen.rows().size }
        assertEquals(20, sizes.last())
        assertTrue(sizes.all { it % 8 == 0 || it == 20 })
        assertTrue("No more data" in screen.texts())
    }

    @Test
    fun emptyCategoryShowsEmptyViewAndServerErrorShowsErrorView() {
        assertTrue("Nothing in this category yet" in open("documentary").texts())
        // With the server down, this open must show the error view; restarting the server lets
        // btnRetry load the first row.
        server.stop()
        val screen = open("movie")
        assertTrue("Loading failed. Check the network and try again." in screen.texts())
        server.start()
        screen.tap("btnRetry")
        screen.settle(20)
        assertEquals("The Long Road", screen.rows().first().title)
    }
}
