package com.transsion.app.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.transsion.mb.config.manager.ConfigManager
import com.transsion.push.tpush.IRefreshConfig
import host.HostProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Paths
import java.time.Duration

/**
 * The Android host's part of the start command and of the tests: opens one screen of the app under
 * Robolectric, taps it as a user would, and reads back what it shows and what it did.
 */
class Screen private constructor(val controller: ActivityController<out Activity>) {
    val activity: Activity get() = controller.get()

    companion object {
        val app: Context get() = RuntimeEnvironment.getApplication()

        /**
         * Opens [screen]: the launcher when empty, an ARouter path ("/group/name") or an activity class name.
         * An extra's name may end in ":int", ":long" or ":bool" to pass it as that type; other extras are strings.
         */
        fun open(screen: String = "", extras: Map<String, String> = emptyMap()): Screen {
            val intent = when {
                screen.isEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                screen.startsWith("/") -> {
                    ARouter.getInstance().build(screen).with(Pages.arguments(extras)).navigation(app)
                    shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                        ?: error("no activity at route $screen")
                }
                Fragment::class.java.isAssignableFrom(Class.forName(screen)) -> return openFragment(screen, extras)
                else -> Intent(app, Class.forName(screen)).putExtras(Pages.arguments(extras))
            }
            Pages.fillIntent(intent, extras)
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            return Screen(Robolectric.buildActivity(cls, intent).setup()).also { it.settle() }
        }

        /** Opens the fragment [className] in a plain activity, built as its opener would (see [Pages]). */
        fun openFragment(className: String, extras: Map<String, String>): Screen {
            val screen = Screen(Robolectric.buildActivity(AppCompatActivity::class.java).setup())
            (screen.activity as AppCompatActivity).supportFragmentManager.beginTransaction()
                .add(android.R.id.content, Pages.create(className, extras)).commitNow()
            return screen.also { it.settle() }
        }

        /** Sets the device's network on or off and tells the registered network callbacks. */
        fun network(on: Boolean) {
            val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val shadow = shadowOf(cm)
            @Suppress("DEPRECATION")
            shadow.setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(
                    if (on) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true,
                    if (on) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
                )
            )
            val network = cm.activeNetwork ?: org.robolectric.shadows.ShadowNetwork.newInstance(1)
            // an online network reaches the internet, as Wi-Fi does on a phone
            val capabilities = ShadowNetworkCapabilities.newInstance()
            if (on) {
                listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(capabilities).addCapability(it) }
                shadow.setNetworkCapabilities(network, capabilities)
            }
            for (callback in shadow.networkCallbacks.toList()) {
                if (on) callback.onCapabilitiesChanged(network, capabilities) else callback.onLost(network)
            }
        }

        /** Puts the device online, starts the stand-in API server with [seed] and points the app's host setting at it. */
        fun startServer(seed: String = StubServer.DEFAULT_SEED): StubServer =
            StubServer(Paths.get(seed)).start().also { network(true); HostProvider.host = it.url() }

        /** Asks the app's `/push/refresh` service to fetch the remote config, as a push does, and waits for it. */
        fun refreshConfig() {
            (ARouter.getInstance().build("/push/refresh").navigation() as IRefreshConfig).onRefresh()
            val deadline = System.currentTimeMillis() + 5000
            while (ConfigManager.getInstance().getConfig("ad_scene_config") == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        }

        /** The events the app reported, oldest first. */
        fun reports(): List<String> = ShadowLog.getLogsForTag("Report").map { it.msg }
    }

    /** Shows the dialog fragment [className] over this screen, as its page would. */
    fun showDialog(className: String) {
        val dialog = Pages.create(className, emptyMap()) as DialogFragment
        dialog.show((activity as FragmentActivity).supportFragmentManager, className)
        settle()
    }

    /**
     * Opens the fragment [spec] (`class?k=v&k=v`, extras as in [Pages.arguments]) in an activity of its own over
     * this screen, which stops meanwhile, as on a phone.
     */
    fun openOver(spec: String): Screen {
        controller.pause().stop()
        return openFragment(spec.substringBefore('?'), Pages.extras(spec.substringAfter('?', ""), '&'))
    }

    /** Comes back to this screen once the one over it has finished. */
    fun comeBack() {
        controller.restart().resume()
        settle()
    }

    /** Hides or shows the screen's fragments, as a tab host switches away from a tab and back to it. */
    fun showFragments(show: Boolean) {
        val fm = (activity as FragmentActivity).supportFragmentManager
        fm.beginTransaction().apply { fm.fragments.forEach { if (show) show(it) else hide(it) } }.commitNow()
        settle()
    }

    /** The window the user sees on top: a showing dialog's, else the activity's. */
    private fun root(): View = allFragments().filterIsInstance<DialogFragment>()
        .lastOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView
        ?: activity.window.decorView

    /** The activity's fragments and, after each, the fragments it holds. */
    private fun allFragments(): List<Fragment> {
        fun walk(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
        return walk((activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty())
    }

    /** Runs the main looper until the app is idle, giving background work a moment to post back. */
    fun settle(rounds: Int = 10) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The view with id [name] that the user can see now. */
    fun view(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        require(id != 0) { "no id named $name" }
        return all(root()).firstOrNull { it.id == id && it.isShown }
            ?: error("no visible view with id $name")
    }

    fun tap(name: String) {
        view(name).performClick()
        settle()
    }

    /** Taps the visible text [text] (the row or button that holds it), as a user does. */
    fun tapText(text: String, settle: Boolean = true) {
        var v: View? = all(root()).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?: error("no visible text $text")
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: error("nothing to tap at $text")).performClick()
        if (settle) settle()
    }

    /** Presses Back; a screen that finishes is then destroyed, as the system does. */
    fun back() {
        activity.onBackPressed()
        settle()
        if (activity.isFinishing) controller.pause().stop().destroy()
    }

    /** Scrolls the list inside [name] back to its top and pulls it down, as a user does to refresh it. */
    fun pull(name: String) {
        val v = view(name)
        all(v).filterIsInstance<RecyclerView>().forEach { it.scrollToPosition(0) }
        settle()
        val time = SystemClock.uptimeMillis()
        val x = v.width / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (y in 30..v.height / 2 step 20) {
            v.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y.toFloat(), 0))
        }
        v.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, x, v.height / 2f, 0))
        // the gesture leaves the spinner refreshing; on a phone the end of its settle animation (which this
        // host does not draw) tells the listener
        if (v is SwipeRefreshLayout && v.isRefreshing) {
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(v)
                as SwipeRefreshLayout.OnRefreshListener?)?.onRefresh()
        }
        settle()
    }

    /** Taps a finger on the screen at the centre of [name]; the view that takes touches there gets it. */
    fun touch(name: String) {
        val location = IntArray(2).also { view(name).getLocationInWindow(it) }
        val x = location[0] + view(name).width / 2f
        val y = location[1] + view(name).height / 2f
        val time = SystemClock.uptimeMillis()
        root().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** Swipes the pager [name] up by one page, as a user moves to the next one. */
    fun swipeUp(name: String) {
        val list = view(name) as RecyclerView
        list.smoothScrollBy(0, list.height)
        settle()
    }

    /** Drags a finger across [name] from its middle by [fraction] of its width (negative: to the left); gives the texts seen while dragging. */
    fun drag(name: String, fraction: Float): List<String> {
        val v = view(name)
        val time = SystemClock.uptimeMillis()
        val x = v.width / 2f
        val y = v.height / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            v.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x + v.width * fraction * step / 10, y, 0))
        }
        settle(1)
        val dragging = texts()
        v.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, x + v.width * fraction, y, 0))
        settle()
        return dragging
    }

    /** Scrolls the list [name] to its last row. */
    fun scrollToEnd(name: String) {
        val list = view(name) as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
    }

    /** The texts on screen, top to bottom. */
    fun texts(): List<String> = all(root())
        .filter { it is TextView && it.isShown && it.text.isNotBlank() && it.globalVisible() }
        .map { (it as TextView).text.toString() }

    /** What the app did: activities it started, whether this one finished, the events it reported. */
    fun actions(): List<String> {
        val out = mutableListOf<String>()
        while (true) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            out += "started ${next.action ?: next.component?.className}"
        }
        if (activity.isFinishing) out += "finished ${activity.javaClass.simpleName}"
        reports().forEach { out += "report $it" }
        ShadowToast.getLatestToast()?.let { out += "toast: ${ShadowToast.getTextOfLatestToast()}" }
        out += Pages.events
        out += Pages.state(this)
        ShadowLog.getLogsForTag("ARouter::").filter { "no route match" in it.msg }.forEach { out += "route lost: ${it.msg}" }
        return out
    }

    /** The fragments the screen holds: class, the view they sit in, and their arguments. */
    fun fragments(): List<String> = allFragments().map { f ->
        val container = (f.view?.parent as? View)?.id ?: f.id
        val where = runCatching { app.resources.getResourceEntryName(container) }.getOrDefault("-")
        val args = f.arguments?.let { b -> b.keySet().sorted().joinToString(", ") { "$it=${b.get(it)}" } }.orEmpty()
        "${f.javaClass.simpleName} in $where {$args}"
    }

    fun png(file: File) {
        val root = root()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun View.globalVisible(): Boolean = getGlobalVisibleRect(android.graphics.Rect())

    private fun all(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
}
