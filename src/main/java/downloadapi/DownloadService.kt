/*
 * Retrofit interface with one suspending GET, callable only from a coroutine, that returns a page
 * of a subject's resources inside BaseDto. Every argument, host included, is sent as a query
 * parameter.
 */
package downloadapi

import com.galviza.downloader.bean.DownloadListBean
import com.tn.lib.net.bean.BaseDto
import retrofit2.http.GET
import retrofit2.http.Query

interface DownloadService {
    /** The subject's resources from [startPosition] to [endPosition] (1-based, inclusive). */
    @GET("/wefeed-mobile-bff/subject-api/resource")
    suspend fun getDownloadList(
        @Query("host") host: String,
        @Query("subjectId") subjectId: String?,
        @Query("resourceId") resourceId: String?,
        @Query("startPosition") startPosition: Int,
        @Query("endPosition") endPosition: Int,
        @Query("type") type: Int,
        @Query("resolution") resolution: Int
    ): BaseDto<DownloadListBean>
}
