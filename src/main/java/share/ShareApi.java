/*
 * Retrofit interface with one POST endpoint that asks for a short share URL, sending the host as a
 * query parameter and returning an Observable of BaseDto<ShareBean>.
 */
package share;

import com.tn.lib.net.bean.BaseDto;
import com.transsion.user.action.bean.ShareBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.RequestBody;

public interface ShareApi {

    @POST("/wefeed-mobile-bff/share/shorturl")
    Observable<BaseDto<ShareBean>> getShortUrl(@Query("host") String host, @Body RequestBody requestBody);

}
