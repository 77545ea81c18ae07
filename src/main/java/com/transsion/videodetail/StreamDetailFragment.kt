/*
 * Detail fragment that declares fields matching the arguments VideoDetailActivity sends it. It
 * answers float-window events by handing each FloatItem to StreamFloatManager. It also has a
 * coroutine helper that leaves the page after a pause.
 */
package com.transsion.videodetail

import androidx.fragment.app.Fragment
import com.transsion.videodetail.util.StreamFloatManager
import floatdata.FloatItem
import floatwindow.FloatCallback
import kotlinx.coroutines.delay

class StreamDetailFragment : Fragment() {

    companion object {
        fun newInstance() = StreamDetailFragment()
    }

    private var id: String? = null
    private var ops: String? = null

    private var autoPlay: Boolean = false
    private var autoPlayResourceId: String? = null
    private var moduleName: String? = null

    private var season: Int = 0
    private var episode: Int = 0

  /**
   * Holds no logic of its own: each decision and event is handed to StreamFloatManager along with
   * the FloatItem it received.
   */
  private val streamFloatCallback: FloatCallback = object : FloatCallback {
      override fun canShowFloat(item: FloatItem): Boolean {
          return StreamFloatManager.canShow(item)
      }


      // Clears the current float before asking the manager to restore the item to the detail page.
      override fun onFloatRestore(item: FloatItem) {
          StreamFloatManager.clearFloat()

          StreamFloatManager.onRestoreToDetail(item)
      }

      override fun onFloatDismiss(item: FloatItem) {
          // Runs the interface's default dismiss handling before the manager reacts to the
          // dismissal.
          super.onFloatDismiss(item)
          StreamFloatManager.onDismissed(item)
      }
  }

    // 延迟1.5秒后返回上一页
    private suspend fun backAfterDelay(){
        // delay suspends without blocking the thread and is cancelled along with the calling
        // coroutine.
        delay(1500)
        // activity is null once the fragment is detached, so after the wait the back press is
        // simply skipped.
        activity?.onBackPressed()
    }
}
