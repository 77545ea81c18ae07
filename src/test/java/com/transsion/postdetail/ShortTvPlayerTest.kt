/*
 * Drives the short-TV player and favourites screens under Robolectric against a stub server. The
 * tests check what is shown, played, cached and reported, along with favourite state on the server
 * and the locally stored free-episode count. Each test gets a fresh server. @Before resets the
 * click guard, and @After stops the server and releases the process-wide media cache. Helpers read
 * the current page's episode label from the pager, pull URLs out of play_start reports, and read
 * or set favourites with plain HTTP calls.
 */
package com.transsion.postdetail

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.galviza.downloader.util.ShortTvMmkv
import com.google.gson.JsonParser
import com.tn.lib.pager.PagerLayoutManager
import com.transsion.app.host.Screen
import com.transsion.baseui.util.FastClickUtil
import com.transsion.player.exo.DownloadCacheManager
import com.transsion.postdetail.shorttv.ShortTVFavoriteFragment
import com.transsion.postdetail.shorttv.ShortTvListFragment
import com.transsion.postdetail.shorttv.adapter.ShortTVDiscoverAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ShortTvPlayerTest {
    /**
     * A fresh stub server per test instance; a test may stop it and start it again.
     */
    private val server: StubServer = Screen.startServer()

    @Before
    fun forgetLastClick() {
        // the click guard is process-wide; a click on another view starts it afresh, as in a new app process
        FastClickUtil.isFastClick(Int.MIN_VALUE, 0)
    }

    @After
    fun stopServer() {
        server.stop()
        // Released after the server stops, so the next test does not reuse this test's cached
        // media.
        releaseMediaCache()
    }

    private fun open(id: String) = Screen.open(ShortTvListFragment::class.java.name, mapOf("id" to id)).also { it.settle(10) }

    /** The episode label of the page the pager rests on, also while the controls are hidden. */
    private fun Screen.episodeLabel(): String {
        // The pager's current view is the page at rest. Both lookups expect the list and the label
        // to exist and throw a NullPointerException otherwise.
        val pager = (activity.findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager as PagerLayoutManager)
        return pager.findCurrentView()!!.findViewById<TextView>(R.id.tv_episode)!!.text.toString()
    }

    private fun playedUrls() = Screen.reports().filter { " play_start " in it }.map { it.substringAfter("url=").substringBefore('}') }

    /**
     * True once any bytes at the start of the file are in the media cache, which is how preloading
     * is detected.
     */
    private fun cached(url: String) = DownloadCacheManager.getDownloadCache(Utils.getApp()).getCachedBytes(url, 0, 44) > 0

    @Test
    fun opensOnTheFirstEpisodePreloadsTheNextAndMovesOn() {
        val screen = open("2001")
        assertTrue("Moonlit Vows" in screen.texts())
        assertEquals("EP1 / EP12", screen.episodeLabel())
        assertEquals(server.url() + "media/short/2001/1.wav", playedUrls().last())
        screen.settle(10)
        (2..4).forEach { assertTrue("episode $it preloaded", cached(server.url() + "media/short/2001/$it.wav")) }
        screen.swipeUp("recyclerView")
        assertEquals("EP2 / EP12", screen.episodeLabel())
        assertEquals(server.url() + "media/short/2001/2.wav", playedUrls().last())
        screen.settle(50)
        // Episodes play on by themselves, so after this wait the pager may rest on either EP3 or
        // EP4.
        assertTrue(screen.episodeLabel() in listOf("EP3 / EP12", "EP4 / EP12"))
    }

    @Test
    fun tapPausesAndADragSeeksWithItsTimeLabel() {
        val screen = open("2001")
        // Touching the cover toggles pause; the Play text is present only while paused.
        screen.touch("ivCover")
        assertTrue("Play" in screen.texts())
        screen.touch("ivCover")
        assertFalse("Play" in screen.texts())
        val bar = screen.view("progressBar") as android.widget.ProgressBar
        val label = screen.drag("gestureView", 0.5f).first { it.endsWith(" / 00:04") }
        // half the bar's width is half of the 4 s episode, on from where it stood
        assertTrue(label, label.substring(3, 5).toInt() >= 2)
        // Either the bar shows 2 s or more, or the seek ran to the end and the next episode
        // started.
        assertTrue(bar.progress >= 2000 || screen.episodeLabel() == "EP2 / EP12")
    }

    @Test
    fun favouriteTogglesHereAndOnTheServer() {
        val screen = open("2001")
        screen.touch("ivCover") // paused, the controls stay up
        screen.tap("tv_favorite")
        // The favourite count rises from 120 to 121 here and falls back to 120 below.
        assertTrue("121" in screen.texts())
        assertTrue(screen.view("tv_favorite").isSelected)
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast())
        assertEquals(true, serverFavourite("2001"))
        screen.tap("tv_favorite")
        assertTrue("120" in screen.texts())
        assertEquals(false, serverFavourite("2001"))
    }

    private fun serverFavourite(id: String): Boolean {
        // Reads the stub's data.shortTVFavInfo.hasFavorite for the subject, apart from what the
        // screen shows.
        val request = Request.Builder().url(server.url() + "wefeed-mobile-bff/shorts/get-info?subjectId=$id").build()
        val json = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()) }
        return json.asJsonObject.getAsJsonObject("data").getAsJsonObject("shortTVFavInfo").get("hasFavorite").asBoolean
    }

    @Test
    fun episodeSheetShowsTabsAndLocksAndPlaysTheTappedEpisode() {
        val screen = open("2002")
        screen.tap("tv_episode")
        val texts = screen.texts()
        // Series 2002 has 30 episodes, listed in tabs of up to 25: 1-25 and 26-30.
        assertTrue(texts.containsAll(listOf("1-25", "26-30")))
        assertEquals(25, texts.count { it == "Locked" })
        screen.tapText("3")
        assertEquals("EP3 / EP30", screen.episodeLabel())
        assertEquals(server.url() + "media/short/2002/3.wav", playedUrls().last())
    }

    @Test
    fun lockedEpisodeBlocksPagingUntilTheAdPathUnlocks() {
        val screen = open("2001")
        screen.tap("tv_episode")
        screen.tapText("6")
        assertTrue("Unlock more episodes" in screen.texts())
        screen.tapText("Watch ad")
        // Five free episodes plus three from the ad: 6, 7 and 8 unlock, and the stored count
        // becomes 8.
        assertEquals("Unlocked 3 episodes", ShadowToast.getTextOfLatestToast())
        assertEquals(8, ShortTvMmkv.getFreeEpisodeNum("2001"))
        assertTrue(Screen.reports().any { " ad_unlock " in it && "episodes=6,7,8" in it })
        screen.swipeUp("recyclerView")
        // Paging past EP6 now works because EP7 is unlocked.
        assertEquals("EP7 / EP12", screen.episodeLabel())
    }

    @Test
    fun unlockRules() {
        // Episodes unlock in order: the sheet refuses one whose previous episode is locked.
        var screen = open("2001")
        screen.tap("tv_episode")
        screen.tapText("7")
        assertEquals("Please unlock the episodes in order", ShadowToast.getTextOfLatestToast())
        // The free count never passes the series' length.
        ShortTvMmkv.setFreeEpisodeNum("2001", 11)
        screen = open("2001")
        screen.tap("tv_episode")
        screen.tapText("12")
        screen.tapText("Watch ad")
        assertEquals("Unlocked all episodes", ShadowToast.getTextOfLatestToast())
        assertEquals(12, ShortTvMmkv.getFreeEpisodeNum("2001"))
        // Cancelling the ad goes back to the episode played before, and unlocks nothing.
        ShortTvMmkv.setFreeEpisodeNum("2001", 5)
        // Reopened so the player reads the lowered count of 5.
        screen = open("2001")
        val before = screen.episodeLabel()
        screen.tap("tv_episode")
        screen.tapText("6")
        screen.tapText("Cancel")
        assertEquals(before, screen.episodeLabel())
        assertEquals(5, ShortTvMmkv.getFreeEpisodeNum("2001"))
    }

    @Test
    fun offlineShowsNoNetworkAndAnEmptySeriesShowsNoContent() {
        assertTrue("No content" in open("2003").texts())
        server.stop()
        // Both the server and the network go down, so the open shows the no-network view; both
        // come back before Retry.
        Screen.network(false)
        val screen = open("2001")
        assertTrue(screen.texts().containsAll(listOf("No network connection", "Retry")))
        Screen.network(true)
        server.start()
        screen.tapText("Retry")
        assertEquals("EP1 / EP12", screen.episodeLabel())
    }

    // The favourites tab

    private fun openFavourites() = Screen.open(ShortTVFavoriteFragment::class.java.name).also { it.settle(10) }

    private val favouriteTitles = listOf("Harbor Hearts", "Silk and Steel", "Midnight Courier", "The Heir Returns",
        "Sweet Revenge", "Paper Crowns", "Lost in Lagos", "Second Chance Bride", "Desert Rose")

    @Test
    fun favouritesTabListsTheServersFavouritesEightAPage() {
        val screen = openFavourites()
        val texts = screen.texts()
        // Filtering keeps screen order, so this also checks that the titles appear in the listed
        // order.
        assertEquals(favouriteTitles, texts.filter { it in favouriteTitles })
        assertEquals("No more data", texts.last())
        // the nine came as a page of 8 and then one more, each once
        val rows = (screen.activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as ShortTVDiscoverAdapter).data
        assertEquals(favouriteTitles, rows.map { it.title })
    }

    @Test
    fun favouritesTabWithNoneOrNoServerShowsItsEmptyState() {
        // Every seeded favourite is switched off on the server first. A stopped server must then
        // give the same empty state, not an error view.
        favouriteTitles.forEach { setServerFavourite(it, false) }
        assertTrue("No content" in openFavourites().texts())
        server.stop()
        assertTrue("No content" in openFavourites().texts())
    }

    @Test
    fun favouritesTabShownAgainListsASeriesFavouritedInThePlayer() {
        val tab = openFavourites()
        val player = tab.openOver(ShortTvListFragment::class.java.name + "?id=2001")
        player.tap("tv_favorite") // the controls are up for 3 s after the first episode starts
        player.back()
        tab.comeBack()
        // Coming back alone does not reload the list. Only hiding and then showing the fragments
        // below does, and the new favourite comes first.
        assertFalse("Moonlit Vows" in tab.texts())
        tab.showFragments(false)
        tab.showFragments(true)
        assertEquals("Moonlit Vows", tab.texts().first())
    }

    /** The seeded short-TV series' ids by title. */
    private val seededIds by lazy {
        // The seed's shortTv object maps each id to a series with a title; associate turns this
        // into title to id, for example "Moonlit Vows" to "2001".
        JsonParser.parseString(java.io.File(StubServer.DEFAULT_SEED).readText()).asJsonObject.getAsJsonObject("shortTv")
            .entrySet().associate { it.value.asJsonObject.get("title").asString to it.key }
    }

    private fun setServerFavourite(title: String, on: Boolean) {
        val id = seededIds.getValue(title)
        // Action 1 adds the favourite and 0 removes it; an unknown title throws in getValue above.
        val body = """{"subjectId":"$id","action":${if (on) 1 else 0}}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(server.url() + "wefeed-mobile-bff/shorts/favorite").post(body).build()
        // Closing the response frees its connection; the reply itself is not read.
        OkHttpClient().newCall(request).execute().close()
    }
}

/** The media cache and download manager are process-wide; a new test is a new app process. */
fun releaseMediaCache() {
    // Manager and cache are released while still referenced. Every field is then cleared, so
    // nothing from this test carries into the next.
    DownloadCacheManager.downloadManager?.release()
    DownloadCacheManager.downloadCache?.release()
    DownloadCacheManager.downloadManager = null
    DownloadCacheManager.downloadCache = null
    DownloadCacheManager.databaseProvider = null
    DownloadCacheManager.upstreamFactory = null
    DownloadCacheManager.downloadDirectory = null
    DownloadCacheManager.notificationHelper = null
}
