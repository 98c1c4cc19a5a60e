package com.ixvomex.same.walk;

import com.pelvivel.superpower.http.bean.UserExceedBean;
import com.pelvivel.superpower.http.checkin.bean.CheckInInfoBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app server's endpoints. The code gives none of their paths or parameter names, so these are the project's own;
 * the device's account is named by its device id.
 */
public interface ApiService {
    @GET
    Observable<HttpClient.ConfigResult> fetchConfig(@Url String path);

    /** The first-launch check whether the privacy dialog must be shown; the first two arguments are hidden values. */
    @GET("api/user/exceed")
    Observable<UserExceedBean> getUserExceed(@Query("arg1") String arg1, @Query("arg2") String arg2,
            @Query("deviceId") String deviceId);

    @GET("api/user/info")
    Observable<ApiClient.Result<UserInfo>> getUserInfo(@Query("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("api/reward/grant")
    Observable<ApiClient.Result<RewardResult>> grantReward(@Field("deviceId") String deviceId);

    @GET("api/questions")
    Observable<ApiClient.Result<QuestionData>> getQuestions(@Query("page") int page, @Query("size") int size);

    @GET("api/withdraw/history")
    Observable<ApiClient.Result<List<WithdrawItem>>> getWithdrawHistory(@Query("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("api/withdraw")
    Observable<ApiClient.Result<Boolean>> withdraw(@Field("deviceId") String deviceId, @Field("amount") int amountCents);

    @GET("api/checkin")
    Observable<ApiClient.Result<CheckInInfoBean>> getCheckInInfo(@Query("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("api/checkin")
    Observable<ApiClient.Result<CheckInInfoBean>> checkIn(@Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("api/raffle/draw")
    Observable<ApiClient.Result<Double>> drawRaffle(@Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("api/raffle/claim")
    Observable<ApiClient.Result<Boolean>> claimRafflePrize(@Field("deviceId") String deviceId);

    @GET("api/cash")
    Observable<ApiClient.Result<CashTaskManager.Plan>> getCashTasks(@Query("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("api/cash/sync")
    Observable<ApiClient.Result<CashTaskManager.Plan>> syncCashTasks(@Field("deviceId") String deviceId,
            @Field("days") int days);

    @FormUrlEncoded
    @POST("api/cash/progress")
    Observable<ApiClient.Result<CashTaskManager.Plan>> advanceCashGroup(@Field("deviceId") String deviceId,
            @Field("day") int day);

    @FormUrlEncoded
    @POST("api/cash/task")
    Observable<ApiClient.Result<CashTaskManager.Plan>> setCashTask(@Field("deviceId") String deviceId,
            @Field("day") int day, @Field("index") int index, @Field("status") int status);

    @FormUrlEncoded
    @POST("api/cash/add")
    Observable<ApiClient.Result<CashTaskManager.Plan>> addCash(@Field("deviceId") String deviceId,
            @Field("amount") int amount);
}
