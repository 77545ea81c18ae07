package com.transsion.app.host

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.transsion.baselib.db.download.DownloadBean
import com.transsion.subtitle.fragment.SubtitleSelectFragment
import com.transsion.subtitle.viewmodel.SubtitleViewModel
import com.transsion.subtitle_download.db.SubtitleDownloadTable
import com.transsion.version.updatediff.DiffUpdateDialog
import host.HostProvider
import model.SubtitleItem
import android.content.Intent
import com.transsion.wrapperad.middle.WrapperAdListener
import com.transsion.wrapperad.middle.interstitial.NonInterstitialAdActivity
import com.transsion.wrapperad.middle.interstitial.NonInterstitialAdManager
import com.transsion.wrapperad.middle.video.NonVideoActivity
import com.transsion.wrapperad.middle.video.NonVideoAdManager
import com.transsion.wrapperad.non.AdPlans
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The host's part for pages whose opener is not in the tree: builds the fragment as its opener would, from
 * the extras and the API server, and reports what the page hands back to that opener.
 */
object Pages {
    val events = mutableListOf<String>()

    fun create(className: String, extras: Map<String, String>): Fragment = events.clear().let { when (className) {
        SubtitleSelectFragment::class.java.name -> subtitleSelect(extras["resourceId"] ?: "r1")
        DiffUpdateDialog::class.java.name -> DiffUpdateDialog.create { events += "update confirmed: $it" }
        else -> (Class.forName(className).getDeclaredConstructor().newInstance() as Fragment).apply { arguments = arguments(extras) }
    } }

    /** The extras written as `k=v` pairs between [separator]s. */
    fun extras(pairs: String, separator: Char) =
        pairs.split(separator).filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }

    /** The extras as a bundle: a name ending in ":int", ":long" or ":bool" passes that type, others are strings. */
    fun arguments(extras: Map<String, String>) = android.os.Bundle().apply {
        extras.forEach { (k, v) ->
            when (k.substringAfter(':', "")) {
                "int" -> putInt(k.substringBefore(':'), v.toInt())
                "long" -> putLong(k.substringBefore(':'), v.toLong())
                "bool" -> putBoolean(k.substringBefore(':'), v.toBoolean())
                else -> putString(k, v)
            }
        }
    }

    /** The subtitle picker over the subtitles that the server lists for [resourceId]; the one marked selected is current. */
    private fun subtitleSelect(resourceId: String): Fragment {
        val request = Request.Builder().url(HostProvider.host + "wefeed-mobile-bff/subtitle/list?resourceId=$resourceId").build()
        val json = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()) }
        val items = json.asJsonObject.getAsJsonArray("data").map {
            SubtitleItem(Gson().fromJson(it, SubtitleDownloadTable::class.java), it.asJsonObject.get("selected")?.asBoolean == true)
        }
        return SubtitleSelectFragment.newInstance(items, true, true, DownloadBean("The Long Road", resourceId), "subtitle").apply {
            setOnItemSelected { events += "subtitle selected: ${it.getSubtitle().name}" }
        }
    }

    /**
     * The self-served ad screens are opened by intent with a plan and a scene id (`plan`, `scene` extras), after
     * the opener handed its listener to the screen's manager; the listener's calls are printed.
     */
    fun fillIntent(intent: Intent, extras: Map<String, String>) {
        events.clear()
        val listener = object : WrapperAdListener() {
            override fun onRewarded() { events += "ad rewarded" }
            override fun onClosed(code: Int) { events += "ad closed $code" }
        }
        val name = intent.component?.className ?: return
        when (name) {
            NonInterstitialAdActivity::class.java.name -> NonInterstitialAdManager.getInstance().listener = listener
            NonVideoActivity::class.java.name -> NonVideoAdManager.instance.listener = listener
            else -> return
        }
        intent.putExtra("$name.AdPlan", AdPlans(extras["plan"] ?: "p1", null, null, null))
        intent.putExtra("$name.SceneId", extras["scene"].orEmpty())
    }

    /** What the page left in the state its opener reads. */
    fun state(screen: Screen): List<String> = when (val activity = screen.activity) {
        is androidx.fragment.app.FragmentActivity -> ViewModelProvider(activity)[SubtitleViewModel::class.java].let { vm ->
            listOfNotNull(vm.page.value?.let { "subtitle page: $it" }, vm.subtitleName.value?.let { "subtitle name: $it" })
        }
        else -> emptyList()
    }
}
