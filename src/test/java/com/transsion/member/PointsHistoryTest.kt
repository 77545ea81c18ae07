/*
 * Robolectric tests of the points history screen at /member/point_history against a stub server
 * seeded from a file. They cover the header and the first page of 10 records, paging to the end
 * and pull-to-refresh. They also cover the empty state's route to the main tab and the error view
 * with retry.
 */
package com.transsion.member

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
class PointsHistoryTest {
    /**
     * Nullable because each test starts its own server, possibly with another seed, and some tests
     * stop it on purpose.
     */
    private var server: StubServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun open(seed: String = StubServer.DEFAULT_SEED): Screen {
        server = Screen.startServer(seed)
        return Screen.open("/member/point_history").also { it.settle(30) }
    }

    private fun Screen.rows() = (view("recyclerView") as RecyclerView).adapter!!.let { it as adapter.PointsHistoryAdapter }.data

    @Test
    fun showsTitleBalanceAndFirstPage() {
        val screen = open()
        val texts = screen.texts()
        assertEquals(listOf("Points history", "My coins", "1730", "Daily check-in", "2026-12-16 10:00", "+10"), texts.take(6))
        assertTrue("-30" in texts)
        assertEquals(10, screen.rows().size)
    }

    @Test
    fun loadsMorePagesToTheEndAndRefreshReloadsPageOne() {
        val screen = open()
        repeat(3) { screen.scrollToEnd("recyclerView"); screen.settle(20) }
        // Pages of 10 grow the list from 10 to 20 to 23, and the third scroll finds no more; the
        // refresh below drops back to the first 10.
        assertEquals(23, screen.rows().size)
        assertTrue("No more data" in screen.texts())
        screen.pull("refreshLayout")
        screen.settle(30)
        assertEquals(10, screen.rows().size)
    }

    @Test
    fun emptyHistoryShowsEmptyViewWhoseButtonOpensTheMainTab() {
        val screen = open(javaClass.getResource("/seed-empty.json")!!.path)
        assertEquals(listOf("Points history", "My coins", "0", "No coin records yet", "Earn coins"), screen.texts())
        screen.tap("btnStateRetry")
        assertTrue(screen.actions().any { it.startsWith("route lost") && "/main/tab" in it })
    }

    @Test
    fun serverDownShowsErrorAndRetryLoadsWhenBack() {
        // Stopped before the screen opens, so the first load fails; the same server is restarted
        // before the retry.
        server = Screen.startServer().also { it.stop() }
        val screen = Screen.open("/member/point_history").also { it.settle(30) }
        assertTrue("Loading failed. Check the network and try again." in screen.texts())
        server!!.start()
        screen.tap("btnRetry")
        screen.settle(30)
        assertEquals(10, screen.rows().size)
        assertTrue("1730" in screen.texts())
    }
}
