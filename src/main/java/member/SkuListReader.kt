/*
 * Reads the bundled asset skulist.json as UTF-8 text; use closes the buffered source and, with it,
 * the asset stream.
 */
package member

import android.content.Context
import okio.buffer
import okio.source

class SkuListReader {
    
    private val fileName = "skulist.json"
    
    fun loadSkuListJson(context: Context): String? {
        return try {
            val inputStream = context.getResources().getAssets().open(fileName)
            val source = inputStream.source()
            source.buffer().use { it.readUtf8() }
        } catch (e: Exception) {
            // Any failure, such as a missing asset, yields null instead of throwing.
            null
        }
    }
}
