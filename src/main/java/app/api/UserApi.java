/*
 * Declares Retrofit calls for the user's account and earnings. A phone number drives the profile,
 * captcha and logout GETs, while login posts a body the caller builds. Other GETs read the
 * business list for a dealer code and the earnings summaries. The earnings endpoints carry no user
 * argument at all.
 */
package app.api;

import cn.dalvero.shouhouadminandroid.common.bean.BusinessBean;
import cn.dalvero.shouhouadminandroid.common.bean.EarningCountBean;
import cn.dalvero.shouhouadminandroid.common.bean.EarningListBean;
import cn.dalvero.shouhouadminandroid.common.bean.EarningTodayCountBean;
import cn.dalvero.shouhouadminandroid.common.bean.PartSupermarketParamsData;
import cn.dalvero.shouhouadminandroid.common.bean.UserInfoDetailBean;
import cn.dalvero.shouhouadminandroid.common.bean.UserLoginBean;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户接口
 */
public interface UserApi {

    /**
     * 获取用户信息
     * @param cellPhone 手机号
     */
    @GET("user/fetch")
    Observable<HttpResponse<UserInfoDetailBean>> getUserInfo(@Query("cellPhone") String cellPhone);

    /**
     * Takes no parameters and returns a PartSupermarketParamsData payload rather than a plain
     * string.
     */
    @GET("user/createCode")
    Observable<HttpResponse<PartSupermarketParamsData>> getCreateCode();
    /**
     * 发送验证码
     * @param cellPhone 手机号
     */
    @GET("user/captcha/send")
    Observable<HttpResponse<String>> sendCaptcha(@Query("cellPhone") String cellPhone);

    /**
     * 登陆
     */
    @POST("user/login")
    Observable<HttpResponse<UserLoginBean>> login(@Body RequestBody body);

    /**
     * 退出登陆
     * @param cellPhone 手机号
     */
    @GET("user/logout")
    Observable<HttpResponse<String>> logout(@Query("cellPhone") String cellPhone);

    /**
     * 车企简称列表
     */
    @GET("Constacks/getListByDealer")
    Observable<HttpResponse<List<BusinessBean>>> getBusinessList(@Query("dealercode") String dealerCode);

    /**
     * Today's earnings total needs no date range, unlike the two calls below.
     */
    @GET("myprofit/today/count")
    Observable<HttpResponse<EarningTodayCountBean>> getTodayEarningCount();

    /**
     * startDate and endDate are sent as given; no format check happens here.
     */
    @GET("myprofit/count")
    Observable<HttpResponse<EarningCountBean>> getEarningCount(@Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * Uses the same date-range parameters as getEarningCount, so one pair of strings can drive
     * both the total and its itemised list.
     */
    @GET("myprofit/list")
    Observable<HttpResponse<List<EarningListBean>>> getEarningList(@Query("startDate") String startDate, @Query("endDate") String endDate);
}
