/*
 * Opens the two self-served ad screens with plan "p1" and checks the plan and scene config each
 * reads, the reward event, and the close event that clears its static listener. Each test starts
 * the server and refreshes the config first.
 */
package com.transsion.wrapperad

import com.google.gson.JsonObject
import com.transsion.app.host.Pages
import com.transsion.app.host.Screen
import com.transsion.wrapperad.middle.interstitial.NonInterstitialAdActivity
import com.transsion.wrapperad.middle.video.NonVideoActivity
import com.transsion.wrapperad.non.AdPlans
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class NonAdScreensTest {
    /**
     * The config is refreshed before any screen opens, so each screen can find its scene config.
     */
    private val server: StubServer = Screen.startServer().also { Screen.refreshConfig() }
    /**
     * Each activity maps to its scene name and to the names of its fields holding the plan and the
     * scene config.
     */
    private val screens = mapOf(
        NonInterstitialAdActivity::class.java to ("InterstitialScene" to listOf("plans", "sceneJson")),
        NonVideoActivity::class.java to ("RewardVideoScene" to listOf("plans", "sceneConfig"))
    )

    @After
    fun stopServer() = server.stop()

    /**
     * Reads a field by reflection; getDeclaredField finds only fields declared on the activity's
     * own class.
     */
    private fun field(screen: Screen, name: String) =
        screen.activity.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(screen.activity)

    @Test
    fun opensWithPlanAndSceneConfigAndRewardsOnceWhenVisible() {
        for ((cls, scene) in screens) {
            val screen = Screen.open(cls.name, mapOf("plan" to "p1", "scene" to scene.first))
            assertEquals("p1", (field(screen, scene.second[0]) as AdPlans).id)
            // The scene config's "id" must equal the scene name passed in.
            assertEquals(scene.first, (field(screen, scene.second[1]) as JsonObject).get("id").asString)
            screen.settle()
            assertEquals(listOf("ad rewarded"), Pages.events)
        }
    }

    @Test
    fun closingReportsClosedAndDropsTheListener() {
        for (cls in screens.keys) {
            // Even with scene "none" the reward comes first; going back then reports "ad closed
            // 2023" and the static listener must be null.
            val screen = Screen.open(cls.name, mapOf("plan" to "p1", "scene" to "none"))
            screen.back()
            assertEquals(listOf("ad rewarded", "ad closed 2023"), Pages.events)
            assertEquals(null, if (cls == NonVideoActivity::class.java) NonVideoActivity.pendingListener else NonInterstitialAdActivity.sListener)
        }
    }
}
