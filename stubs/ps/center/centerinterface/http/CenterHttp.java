package ps.center.centerinterface.http;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ps.center.centerinterface.bean.OrderInfoBean;
import ps.center.centerinterface.bean.PayPage;
import ps.center.library.http.base.HttpManager;
import ps.center.library.http.base.HttpObserver;
import ps.center.library.http.base.HttpResult;
import ps.center.library.http.base.Result;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Stand-in for the maker's SDK (ps.center): the center's pay page and order creation, through
 * HttpManager like the app's own requests.
 */
public class CenterHttp {
    private static final CenterHttp instance = new CenterHttp();

    public interface Api {
        @GET("api/center/getPayPage")
        Observable<HttpResult<PayPage>> getPayPage();

        @FormUrlEncoded
        @POST("api/center/genCreate")
        Observable<HttpResult<OrderInfoBean>> genCreate(@FieldMap Map<String, String> fields);
    }

    public static CenterHttp get() {
        return instance;
    }

    public void getPayPage(Result<PayPage> result) {
        call(HttpManager.getApi(Api.class).getPayPage(), result);
    }

    public void genCreate(String priceId, String pageId, String payType, String payMode, Result<OrderInfoBean> result) {
        Map<String, String> fields = new HashMap<>();
        fields.put("price_id", priceId);
        fields.put("page_id", pageId);
        fields.put("pay_type", payType);
        fields.put("pay_mode", payMode);
        call(HttpManager.getApi(Api.class).genCreate(fields), result);
    }

    private <T> void call(Observable<HttpResult<T>> observable, Result<T> result) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<T>() {
                    @Override
                    protected void success(T t) {
                        result.success(t);
                    }

                    @Override
                    protected void err(int code, String msg) {
                        result.err(code, msg);
                    }

                    @Override
                    protected void end() {
                        result.end();
                    }
                });
    }
}
