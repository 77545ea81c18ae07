/*
 * Checks the guide screen the app opens on: the text of its two pages, the Continue, Get started
 * and Skip buttons that finish it, and the offline banner with its Settings button. Each tap is
 * matched against the report lines from Screen.reports() that start with "guide click", where
 * module_name names the button tapped.
 */
package com.transsion.subroom

import android.provider.Settings
import com.transsion.app.App
import com.transsion.app.host.Screen
import com.transsion.subroom.activity.GuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    @Test
    fun appStartsOnGuidePageOne() {
        // The test application must be the app's own App class for the screen below to open as it
        // does in the app.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // Opening with no arguments must land on GuideActivity.
        val screen = Screen.open()
        assertTrue(screen.activity is GuideActivity)
        assertEquals(
            listOf("Movies and TV shows for free", "Watch the newest movies, series and short dramas in one app.", "Skip", "Continue"),
            screen.texts()
        )
        assertTrue(screen.view("ivGuide").isShown)
    }

    @Test
    fun continueThenGetStartedClosesAndReports() {
        val screen = Screen.open()
        // On page one btnNext is Continue and only moves on; on page two the same id reads "Get
        // started" and finishes the activity.
        screen.tap("btnNext")
        assertEquals(listOf("Download and watch offline", "Save episodes to your phone and play them without a network.", "Get started"), screen.texts())
        assertFalse(screen.activity.isFinishing)
        screen.tap("btnNext")
        assertTrue(screen.activity.isFinishing)
        // Both taps are reported, in tap order.
        assertEquals(
            listOf("guide click {module_name=continue}", "guide click {module_name=get_started}"),
            Screen.reports().filter { it.startsWith("guide click") }
        )
    }

    @Test
    fun skipClosesAndReports() {
        val screen = Screen.open()
        screen.tap("btnSkip")
        assertTrue(screen.activity.isFinishing)
        assertEquals(listOf("guide click {module_name=skip}"), Screen.reports().filter { it.startsWith("guide click") })
    }

    @Test
    fun offlineBannerFollowsNetworkAndOpensSettings() {
        // The network is off before the screen opens, so the banner must already show on first
        // draw.
        Screen.network(false)
        val screen = Screen.open()
        assertTrue(screen.view("llNoNetwork").isShown)
        screen.tap("btnSetting")
        // btnSetting opens the system settings, read from the application's queue of started
        // activities.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        assertEquals(listOf("guide click {module_name=setting}"), Screen.reports().filter { it.startsWith("guide click") })
        // After opening, the banner follows the network both ways; settle lets each change reach
        // the screen.
        Screen.network(true)
        screen.settle()
        assertFalse(screen.texts().contains("No network connection"))
        Screen.network(false)
        screen.settle()
        assertTrue(screen.texts().contains("No network connection"))
    }
}
