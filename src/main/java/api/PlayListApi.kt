package api

import com.tn.lib.net.bean.BaseDto
import com.transsion.home.bean.PlayListResp
import host.HostProvider
import retrofit2.http.GET
import retrofit2.http.Query

interface PlayListApi {
    /** One page of the playlist that the label, category, recommendation type and top ids pick. */
    @GET("/wefeed-mobile-bff/subject-api/play-list")
    suspend fun getPlayList(
        @Query("host") host: String = HostProvider.host,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("label") label: String,
        @Query("category") category: String,
        @Query("recType") recType: String,
        @Query("topIds") topIds: String,
        @Query("tabId") tabId: Int
    ): BaseDto<PlayListResp>
}
