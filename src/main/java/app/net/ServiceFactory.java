/*
 * Builds one shared Retrofit instance whose OkHttp client runs every request through
 * TokenInterceptor, parses bodies with Gson and returns RxJava 3 types, and create hands out
 * service proxies from it. The base URL is read only once, when the singleton is first built, so
 * later changes to the property or the preference do not reach it.
 */
package app.net;

import com.blankj.utilcode.util.SPUtils;

import cn.dalvero.shouhouadminandroid.common.net.base.TokenInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the backend. The base URL is a setting: the system property
 * "app.base.url", else the SharedPreferences value "base_url".
 */
public class ServiceFactory {
    private static volatile ServiceFactory instance;
    private final Retrofit retrofit;

    private ServiceFactory() {
        String baseUrl = System.getProperty("app.base.url");
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = SPUtils.getInstance().getString("base_url");
        }
        // Retrofit rejects a base URL whose path lacks a trailing slash, so a value ending in
        // "/api" becomes "/api/".
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * Double-checked locking: the second null check under the lock stops two threads from both
     * building, and volatile makes the finished object visible to the unlocked first check.
     */
    public static ServiceFactory getInstance() {
        if (instance == null) {
            synchronized (ServiceFactory.class) {
                if (instance == null) {
                    instance = new ServiceFactory();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
