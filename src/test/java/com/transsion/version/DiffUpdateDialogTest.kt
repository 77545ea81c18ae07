/*
 * Shows DiffUpdateDialog over a plain AppCompatActivity and checks that it is a full-width,
 * centred bottom sheet, that its two buttons answer the callback and close it, and that it is gone
 * after the activity is recreated.
 */
package com.transsion.version

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.transsion.app.host.Pages
import com.transsion.app.host.Screen
import com.transsion.version.updatediff.DiffUpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiffUpdateDialogTest {
    /**
     * Opens a new screen each call and returns it with the one DiffUpdateDialog in its fragment
     * manager; single throws if there are none or several.
     */
    private fun show(): Pair<Screen, DiffUpdateDialog> {
        val screen = Screen.open("androidx.appcompat.app.AppCompatActivity")
        screen.showDialog(DiffUpdateDialog::class.java.name)
        val dialog = (screen.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DiffUpdateDialog>().single()
        return screen to dialog
    }

    @Test
    fun showsFullWidthBottomSheetAndButtonsAnswerTheCallback() {
        // The whole flow runs once per button on a fresh screen: Cancel must answer false and
        // Confirm true.
        for ((button, answer) in listOf("btn_cancel" to false, "btn_confirm" to true)) {
            val (screen, dialog) = show()
            assertTrue(dialog.dialog is BottomSheetDialog)
            val window = dialog.dialog!!.window!!.attributes
            // Either MATCH_PARENT or the display width in pixels counts as full width.
            assertTrue(window.width == ViewGroup.LayoutParams.MATCH_PARENT || window.width == Screen.app.resources.displayMetrics.widthPixels)
            assertEquals(Gravity.CENTER, window.gravity)
            assertEquals(listOf("New version ready", "A smaller update has been downloaded. Install it now?", "Cancel", "Confirm"), screen.texts())
            screen.tap(button)
            assertEquals(listOf("update confirmed: $answer"), Pages.events)
            // After the tap the dialog is being removed or is no longer added.
            assertTrue(dialog.isRemoving || !dialog.isAdded)
        }
    }

    @Test
    fun dismissesItselfWhenRecreated() {
        val (screen, _) = show()
        // The activity is destroyed and rebuilt; after settle no DiffUpdateDialog may remain.
        screen.controller.recreate()
        screen.settle()
        assertTrue((screen.activity as FragmentActivity).supportFragmentManager.fragments.none { it is DiffUpdateDialog })
    }
}
