/*
 * Declares Retrofit calls for QR-code payment: a POST creates a code from a request body the
 * caller builds, and a GET reads the payment result for an order id.
 */
package app.api;

import cn.dalvero.shouhouadminandroid.common.bean.CreatQRBean;
import cn.dalvero.shouhouadminandroid.common.bean.PayResultBean;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CmbPayApi {

    @POST("cmb/qrcode/create")
    Observable<HttpResponse<CreatQRBean>> createQrCode(@Body RequestBody body);

    @GET("cmb/result/query")
    Observable<HttpResponse<PayResultBean>> queryPayResult(@Query("orderId") String orderId);
}
