/*
 * Adds an Authorization header, "Bearer " plus the stored token, to every outgoing OkHttp request.
 * It then reads a RefreshToken header from the response and saves it through UserInfo when that
 * header is present and non-empty.
 */
package cn.dalvero.shouhouadminandroid.common.net.base;

import android.text.TextUtils;

import java.io.IOException;

import timer.LogHelper;
import user.UserInfo;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    private String TAG = "TokenInterceptor";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        String token = "Bearer " + UserInfo.getToken();
        LogHelper.logError(TAG, "Authorization header added");
        // addHeader appends rather than replaces, so a request that already carries Authorization
        // ends up with two values.
        Request requestToken = chain.request().newBuilder().addHeader("Authorization", token).build();

        Response response = chain.proceed(requestToken);
// 拿到新的token
        if (response != null) {
            String newToken = response.header("RefreshToken");
            if (!TextUtils.isEmpty(newToken)) {
                UserInfo.saveRefreshToken(newToken);
            }
        }
        return response;
    }
}
