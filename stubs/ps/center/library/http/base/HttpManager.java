package ps.center.library.http.base;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import ps.center.library.http.LogUtils;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the maker's SDK (ps.center): Retrofit over OkHttp with RxJava 2. Every request
 * carries the installed Headers; every response body passes Encrypt.deCode before Gson reads it.
 * The server's address is the system property phonecloud.server.
 */
public class HttpManager {
    public interface Headers {
        HashMap<String, String> add(HashMap<String, String> map);
    }

    public interface Encrypt {
        String deCode(String body);
    }

    private static Headers headers;
    private static Encrypt encrypt;
    private static Retrofit retrofit;

    public static synchronized void initHttp(Headers h, Encrypt e) {
        headers = h;
        encrypt = e;
        retrofit = null;
    }

    public static synchronized <T> T getApi(Class<T> api) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                for (Map.Entry<String, String> header : headers.add(new HashMap<>()).entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
                if (LogUtils.DEBUG) {
                    Log.d("HttpManager", chain.request().method() + " " + chain.request().url());
                }
                Response response = chain.proceed(request.build());
                String body = encrypt.deCode(response.body().string());
                return response.newBuilder()
                        .body(ResponseBody.create(MediaType.get("application/json; charset=utf-8"), body)).build();
            }).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("phonecloud.server", "http://127.0.0.1:8080/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(api);
    }
}
