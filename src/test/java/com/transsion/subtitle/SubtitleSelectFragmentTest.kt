/*
 * Opens SubtitleSelectFragment for resource "r1" and checks its rows, the tick on the subtitle in
 * use, switching to a downloaded subtitle, downloading one that is not yet downloaded, and the
 * buttons that move the subtitle dialog to another page. JUnit makes a new instance for each test,
 * so each test gets its own server and screen from the field initializers, and stopServer stops
 * that server after it.
 */
package com.transsion.subtitle

import androidx.appcompat.app.AppCompatActivity
import com.transsion.app.host.Pages
import com.transsion.app.host.Screen
import com.transsion.subtitle.fragment.SubtitleSelectFragment
import com.transsion.subtitle_download.db.SubtitleDownloadTable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SubtitleSelectFragmentTest {
    /**
     * Declared before the screen, so the server is running when the fragment opens.
     */
    private val server: StubServer = Screen.startServer()
    private val screen = Screen.open(SubtitleSelectFragment::class.java.name, mapOf("resourceId" to "r1"))

    @After
    fun stopServer() = server.stop()

    /** The row names with a tick, as the user sees them. */
    private fun ticked() = listOf("English", "Français", "Español", "Bahasa Indonesia").filter { name ->
        val row = screen.view("subtitle_list").let { it as androidx.recyclerview.widget.RecyclerView }
            .let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .first { (it.findViewById<android.widget.TextView>(R.id.tv_name))!!.text == name }
        row.findViewById<android.view.View>(R.id.iv_select)!!.isShown
    }

    /**
     * The page counts as closed once the activity's fragment manager no longer holds a
     * SubtitleSelectFragment.
     */
    private fun pageGone() = (screen.activity as AppCompatActivity).supportFragmentManager.fragments.none { it is SubtitleSelectFragment }

    @Test
    fun listsEverySubtitleWithTheCurrentTicked() {
        // "Download" follows Español and Bahasa Indonesia, the rows not yet downloaded; English
        // and Français have none.
        assertEquals(listOf("Subtitles", "English", "Français", "Español", "Download", "Bahasa Indonesia", "Download",
            "Options", "Find more", "OK"), screen.texts())
        assertEquals(listOf("English"), ticked())
    }

    @Test
    fun tappingDownloadedSwitchesAndCloses() {
        // Français is downloaded, so one tap shows a toast, sends a single "French" event and
        // closes the page.
        screen.tapText("Français")
        assertEquals("Subtitle switched", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("subtitle selected: French"), Pages.events)
        assertTrue(pageGone())
    }

    @Test
    fun tappingNotDownloadedDownloadsThenSelectsAndBlocksASecond() {
        // settle = false keeps the download running so its status can be read; index 2 is the
        // Español row.
        screen.tapText("Español", settle = false)
        val rows = (screen.view("subtitle_list") as androidx.recyclerview.widget.RecyclerView).adapter as adapter.SubtitleSelectAdapter
        assertEquals(SubtitleDownloadTable.STATUS_DOWNLOADING, rows.data[2].getSubtitle().status)
        // A second tap while a download runs is refused with a toast.
        screen.tapText("Bahasa Indonesia", settle = false)
        assertEquals("A subtitle is downloading, please wait", ShadowToast.getTextOfLatestToast())
        // Once the download finishes, Español is ticked, its file is written under
        // filesDir/subtitles/s3.srt, and the page stays open, unlike after tapping a downloaded
        // row.
        screen.settle(20)
        assertEquals(listOf("Español"), ticked())
        assertFalse("Downloading" in screen.texts())
        assertTrue(java.io.File(Screen.app.filesDir, "subtitles/s3.srt").readText().contains("¿Adónde vamos?"))
        assertFalse(pageGone())
    }

    @Test
    fun optionsAndDownloadButtonsMoveTheDialogPage() {
        // Options sets only the dialog page; the download button also sets the subtitle name to
        // search by.
        screen.tap("iv_subtitle_options")
        assertEquals(listOf("subtitle page: SUBTITLE_OPTIONS"), Pages.state(screen))
        screen.tap("btn_download")
        assertEquals(listOf("subtitle page: DOWNLOAD_SUBTITLE", "subtitle name: The Long Road"), Pages.state(screen))
    }
}
