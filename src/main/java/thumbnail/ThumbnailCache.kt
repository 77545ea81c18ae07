/*
 * Loads a thumbnail bitmap at full size through Glide and saves it once into the app cache
 * directory, under a name built from the URL hash. It then passes the file path to the callback.
 * Glide's get() blocks, so loadThumbnail must run off the main thread, and the callback runs on
 * that same thread.
 */
package thumbnail

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import hashing.HashUtils
import java.io.File

class ThumbnailCache {
    
    companion object {
        /**
         * 加载和处理缩略图
         * @param context 应用上下文
         * @param thumbnailUrl 缩略图URL
         * @param callback 回调接口，用于返回处理结果
         */
        fun loadThumbnail(context: Context, thumbnailUrl: String?, callback: ThumbnailCallback) {
            try {
                // 以原始尺寸同步加载位图
                val bitmap: Bitmap = Glide.with(context).asBitmap().load(thumbnailUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                
                // 构建缓存文件路径
                val hash = HashUtils.hash(thumbnailUrl ?: "")
                val cacheDir = context.cacheDir
                // The same URL always maps to the same file, so a later call reuses it, though the
                // bitmap is still fetched first.
                val cacheFile = File(cacheDir, "pic$hash.jpg")
                
                // 如果缓存文件不存在，则创建它
                if (!cacheFile.exists()) {
                    ThumbnailFileWriter.write(bitmap, cacheFile, 100)
                }
                
                // 成功时回调缓存文件路径
                callback.onThumbnailReady(cacheFile.absolutePath)
                
            } catch (e: Exception) {
                // 失败时回调空字符串
                callback.onThumbnailReady("")
            }
        }
    }
    
    interface ThumbnailCallback {
        fun onThumbnailReady(path: String)
    }
}
