/*
 * Declares two Retrofit POST endpoints, one that checks an email account and one that requests a
 * code. Each takes a JSON-free request body plus a host query parameter and returns an RxJava
 * Observable of a BaseDto envelope. DefaultImpls provides static entry points that take a bit mask
 * and choose between the caller's host and HostProvider's host before delegating to the interface.
 */
package com.galviza.login.email;

import com.tn.lib.net.bean.BaseDto;
import com.galviza.login.phone.bean.LoginCheckPhoneExistResult;

import host.HostProvider;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.RequestBody;

public interface EmailApi {

    @POST("/wefeed-mobile-bff/user-api/check-mail-account")
    Observable<BaseDto<LoginCheckPhoneExistResult>> checkEmail(@Body RequestBody requestBody, @Query("host") String host);

    @POST("/wefeed-mobile-bff/user-api/get-sms-code")
    Observable<BaseDto<String>> getEmailCode(@Body RequestBody requestBody, @Query("host") String host);

    final class DefaultImpls {
        // Falls back to the default host when bit 2 of the mask is set.
        public static Observable checkEmailOrDefault(EmailApi api, RequestBody requestBody, String host, int mask, Object superCall) {
            // A non-null superCall is rejected before any request is built, so callers of this
            // helper must pass null.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkEmail");
            }
            // With mask = 2 the host argument is ignored and HostProvider.INSTANCE.getHost() is
            // sent; with mask = 0 the caller's host is passed through unchanged, null included.
            return api.checkEmail(requestBody, (mask & 2) != 0 ? HostProvider.INSTANCE.getHost() : host);
        }

        // Falls back to the default host when bit 2 of the mask is set.
        public static Observable getEmailCodeOrDefault(EmailApi api, RequestBody requestBody, String host, int mask, Object superCall) {
            // As above, a non-null superCall aborts before the API is touched.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEmailCode");
            }
            return api.getEmailCode(requestBody, (mask & 2) != 0 ? HostProvider.INSTANCE.getHost() : host);
        }
    }
}
