/*
 * Single place to get the Android main-thread scheduler, for use with observeOn.
 */
package rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

object RxSchedulers {
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
