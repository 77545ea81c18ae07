package com.transsion.utils

import androidx.lifecycle.z_2
import com.transsion.moviedetailapi.bean.PostSubjectItem
import com.transsion.moviedetailapi.bean.Subject

object PreloadBuiltinHelper {

    /**
     * Created lazily on first access; getVideoCache always returns this same instance.
     */
    private val videoCache: z_2<List<PostSubjectItem>> by lazy { z_2() }
    fun getVideoCache(): z_2<List<PostSubjectItem>> = videoCache

    private val shortTVTrendingCache: z_2<List<Subject>> by lazy { z_2() }

    private val shortTVNewReleaseCache: z_2<List<Subject>> by lazy { z_2() }
}
