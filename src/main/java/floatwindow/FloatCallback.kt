package floatwindow

import floatdata.FloatItem

/** The float player window's questions and news to the page that hands it a player. */
interface FloatCallback {
    fun canShowFloat(item: FloatItem): Boolean

    fun onFloatRestore(item: FloatItem)

    fun onFloatDismiss(item: FloatItem) {}
}
