/*
 * Holds one video's metadata in mutable properties; toString prints every field by name under the
 * label Video rather than VideoInfo.
 */
package com.galviza.downloader.viewmodel

data class VideoInfo(
    var id: Int,
    var path: String?,
    var name: String?,
    var resolution: String?,
    var size: Long?,
    var date: Long?,
    var duration: Long?,
    var width: Int,
    var height: Int,
) {

    override fun toString(): String {
        return "Video(id=$id, path=$path, name=$name, resolution=$resolution, size=$size" +
                ", date=$date, duration=$duration, width=$width, height=$height)"
    }
}
