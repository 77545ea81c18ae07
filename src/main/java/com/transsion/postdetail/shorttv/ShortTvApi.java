/*
 * Retrofit declarations for the short-TV backend: an episode window, series info, a favourite
 * request and a tab list, each sending the target host as a query parameter. Each method takes a
 * Kotlin Continuation and returns Object, which is how a suspend function appears from Java;
 * Retrofit resumes the continuation with the parsed BaseDto. DefaultImpls provides
 * default-argument entry points for two of these calls and substitutes HostProvider's host when
 * the caller leaves it out.
 */
package com.transsion.postdetail.shorttv;

import com.tn.lib.net.bean.BaseDto;
import com.transsion.moviedetailapi.bean.ShortTVRespData;
import com.transsion.moviedetailapi.bean.Subject;
import com.transsion.postdetail.shorttv.bean.ShortTvInfoEpisodeList;

import host.HostProvider;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

/**
 * 短剧相关接口
 */
public interface ShortTvApi {
    /**
     * Fetches episodes from startPosition to endPosition for one subject; pagerMode is passed
     * through to the server unchanged.
     */
    @GET("/wefeed-mobile-bff/shorts/mini-list")
    Object getShortTvMiniList(@Query("subjectId") String subjectId,
                              @Query("startPosition") int startPosition,
                              @Query("endPosition") int endPosition,
                              @Query("pagerMode") int pagerMode,
                              @Query("host") String host,
                              Continuation<? super BaseDto<ShortTvInfoEpisodeList>> continuation);

    @GET("/wefeed-mobile-bff/shorts/get-info")
    Object getShortTvInfo(@Query("subjectId") String subjectId,
                          @Query("host") String host,
                          Continuation<? super BaseDto<Subject>> continuation);

    @POST("/wefeed-mobile-bff/shorts/favorite")
    Object favoriteShortTv(@Body RequestBody body,
                           @Query("host") String host,
                           Continuation<? super BaseDto<String>> continuation);

    /** One page of the series in a short-TV tab (tabType "favorite": the user's favourites). */
    @GET("/wefeed-mobile-bff/shorts/tab-list")
    Object getShortTvTabList(@Query("tabType") String tabType,
                             @Query("page") String page,
                             @Query("perPage") int perPage,
                             @Query("host") String host,
                             Continuation<? super BaseDto<ShortTVRespData>> continuation);

    // Calls with the host argument defaulted to the configured host when bit 2 of the mask is set
    final class DefaultImpls {
        /**
         * The mask has one bit per parameter: body is parameter 0 and host is parameter 1, so
         * value 2 means the host was omitted. For example, mask 2 sends HostProvider's host and
         * mask 0 sends the host passed in. A non-null handler marks a super call, which is
         * rejected.
         */
        public static Object favoriteShortTv$default(ShortTvApi api, RequestBody body, String host,
                                                     Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: favoriteShortTv");
            }
            return api.favoriteShortTv(body, (mask & 2) != 0 ? HostProvider.INSTANCE.getHost() : host, continuation);
        }

        /**
         * Same layout as favoriteShortTv$default: subjectId is parameter 0 and host is parameter
         * 1, so only mask bit 2 swaps in the configured host.
         */
        public static Object getShortTvInfo$default(ShortTvApi api, String subjectId, String host,
                                                    Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShortTvInfo");
            }
            return api.getShortTvInfo(subjectId, (mask & 2) != 0 ? HostProvider.INSTANCE.getHost() : host, continuation);
        }
    }
}
