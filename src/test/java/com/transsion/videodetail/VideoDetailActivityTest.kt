/*
 * Opens the "/playvideo/detail" route with one shared set of extras and checks the detail fragment
 * it places with its arguments, the reset of the member ad ratio, the offline error with retry,
 * and the episode picker dialog. Each test starts its own server and stopServer stops it
 * afterwards.
 */
package com.transsion.videodetail

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.transsion.app.host.Screen
import com.transsion.member.service.MemberApiImpl
import com.transsion.memberapi.IMemberApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class VideoDetailActivityTest {
    private val server: StubServer = Screen.startServer()
    /**
     * The ":bool" and ":int" suffixes give the type each value is passed as, as the fragment
     * arguments below show (auto_play=true, season=1, episode=3).
     */
    private val extras = mapOf("id" to "1001", "ops" to "op", "autoPlay:bool" to "true", "resourceId" to "r1",
        "season:int" to "1", "episode:int" to "3")

    @After
    fun stopServer() = server.stop()

    /**
     * Retry test expects the fragment under this tag to be a StreamDetailFragment.
     */
    private fun Screen.detailFragment() = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("VideoDetailFragment")

    @Test
    fun opensWithDetailFragmentAndResetsAdRatio() {
        // The member service is reached through ARouter by interface and cast so the test can set
        // and read its ad ratio; opening the page must turn 0.5 back to 0.
        val member = ARouter.getInstance().navigation(IMemberApi::class.java) as MemberApiImpl
        member.setAdRatio(0.5f)
        val screen = Screen.open("/playvideo/detail", extras)
        // auto_download=false, module_name=null and yy_preload_id=0 are not in the extras, so they
        // come from the page itself.
        assertEquals(
            "StreamDetailFragment in container {auto_download=false, auto_play=true, auto_play_resource_id=r1, episode=3, " +
                "id=1001, module_name=null, ops=op, season=1, yy_preload_id=0}",
            screen.fragments().single()
        )
        assertEquals(0f, member.adRatio)
        assertFalse(member.isMemberActive)
    }

    @Test
    fun offlineShowsErrorAndNetworkBackRetriesAndAddsFragment() {
        // Offline, the error shows and retrying adds no fragment; once the network is back and the
        // screen settles, the fragment is added and Retry is gone.
        Screen.network(false)
        val screen = Screen.open("/playvideo/detail", extras)
        assertTrue("Loading failed. Check the network and try again." in screen.texts())
        screen.tap("btnStateRetry")
        assertEquals(null, screen.detailFragment())
        Screen.network(true)
        screen.settle()
        assertTrue(screen.detailFragment() is StreamDetailFragment)
        assertFalse("Retry" in screen.texts())
    }

    /**
     * Opens the page for the given subject with the episode picker shown, and returns the screen
     * with its rvEpisodes list; the map plus replaces the "id" extra.
     */
    private fun picker(subject: String): Pair<Screen, RecyclerView> {
        val screen = Screen.open("/playvideo/detail", extras + ("id" to subject))
        screen.showDialog(VideoDetailEpisodeSelectDialog::class.java.name)
        screen.settle(20)
        return screen to screen.view("rvEpisodes") as RecyclerView
    }

    private fun Screen.viewModel() = ViewModelProvider(activity as FragmentActivity)[VideoDetailViewModel::class.java]

    /**
     * Subject 1001 has 24 episodes in 3 columns with the list height fixed at 430; position 2 is
     * selected because the extras ask for episode 3.
     */
    @Test
    fun pickerListsEpisodesInThreeColumnsAndSelects() {
        val (screen, list) = picker("1001")
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(24, list.adapter!!.itemCount)
        assertEquals(430, list.layoutParams.height)
        assertTrue(list.findViewHolderForAdapterPosition(2)!!.itemView.isSelected)
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.isSelected)
        val (sixth, seventh) = listOf(5, 6).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Only the first click counts: the source becomes EP06, the sixth, and the picker closes,
        // so the click on the seventh changes nothing.
        sixth.performClick()
        seventh.performClick()
        screen.settle()
        assertEquals("EP06", screen.viewModel().mediaSource.value!!.name)
        assertTrue("Episodes" !in screen.texts())
    }

    @Test
    fun shortListKeepsLayoutHeightAndCloseDismisses() {
        // Subject 1002 has 8 episodes; a negative height is a layout constant, so the list keeps
        // its layout size instead of the fixed one.
        val (screen, list) = picker("1002")
        assertEquals(8, list.adapter!!.itemCount)
        assertTrue(list.layoutParams.height < 0)
        screen.tap("closeButton")
        assertTrue("Episodes" !in screen.texts())
        // Closing picks nothing, so the source stays EP03 from the extras.
        assertEquals("EP03", screen.viewModel().mediaSource.value!!.name)
    }
}
