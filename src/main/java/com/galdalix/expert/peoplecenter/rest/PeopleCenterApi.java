/*
 * Retrofit declarations for the people-center data: every method is a GET on a relative path that
 * returns an RxJava Observable of BaseResponse and passes its arguments as query parameters. With
 * Retrofit's RxJava adapter, no request is made until the Observable is subscribed.
 */
package com.galdalix.expert.peoplecenter.rest;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.common.base.model.BaseResponse;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.common.base.model.mine.HomeMineDoctorAggregationBean;
import com.common.base.model.mine.HomePageDoctorDetailBean;
import com.galdalix.expert.peoplecenter.personalCenter.model.OkHomeWorkDashboardBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface PeopleCenterApi {
    /**
     * 获取医生主页基本数据
     */
    @GET("user/doctor_detail/homepage/get")
    Observable<BaseResponse<HomePageDoctorDetailBean>> getDoctorHomePage(@Query("accountCode") String accountCode);

    /**
     * 获取医生主页聚合数据（服务居民、粉丝、浏览、点赞及各类内容数）
     */
    @GET("user/doctor_detail/homepage/aggregation")
    Observable<BaseResponse<HomeMineDoctorAggregationBean>> getHomeMineDoctorAggregation(@Query("accountCode") String accountCode);

    /**
     * 获取行动数据
     *
     * @param userCode
     */
    @GET("health_portrait/action_text/v2")
    Observable<BaseResponse<String>> getActionText(@Query("userCode") String userCode);

    //工作台统计
    @GET("ok_home_page/ok_channel/work_dashboard")
    Observable<BaseResponse<OkHomeWorkDashboardBean>> getWorkDashboard();

    /**
     * Returns the recommended feed items; size goes to the server unchanged as the size query
     * parameter.
     */
    @GET("myself/today_recommend")
    Observable<BaseResponse<List<HomeFeedModel>>> getTodayRecommend(@Query("size") int size);
}
