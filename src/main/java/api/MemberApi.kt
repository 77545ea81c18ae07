package api

import com.tn.lib.net.bean.BaseDto
import com.transsion.member.bean.PointsHistoryData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface MemberApi {
    /** One page of the user's coin history, with the coin balance. */
    @GET("/wefeed-mobile-bff/member/points/history")
    fun getPointsHistory(@Query("page") page: String): Single<BaseDto<PointsHistoryData>>
}
