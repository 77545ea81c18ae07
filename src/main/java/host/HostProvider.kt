package host

import com.transsion.baselib.report.launch.RoomAppMMKV

/** The API host, kept as a setting ("api_host") in the app's key-value store. */
object HostProvider {
    private const val KEY_HOST = "api_host"
    private const val DEFAULT_HOST = "http://localhost/"

    var host: String
        get() = RoomAppMMKV.mmkv.getString(KEY_HOST, DEFAULT_HOST)!!
        set(value) {
            RoomAppMMKV.mmkv.putString(KEY_HOST, value)
        }
}
