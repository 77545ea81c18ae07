package share;

import com.tn.lib.net.bean.BaseDto;
import com.transsion.user.action.bean.ShareBean;

import io.reactivex.rxjava3.core.j_2;

import lw.o_2;
import lw.t_2;

import okhttp3.x_2;

public interface ShareApi {

    /**
     * The arguments go host first, then body, which is the reverse of the EmailApi methods.
     */
    @o_2("/wefeed-mobile-bff/share/shorturl")
    j_2<BaseDto<ShareBean>> getShortUrl(@t_2("host") String host, @lw.a_2 x_2 requestBody);

}
