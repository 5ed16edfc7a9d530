package com.galdalix.expert.peoplecenter.rest;

import http.HttpGet;
import http.QueryParam;

import com.common.base.model.BaseResponse;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.galdalix.expert.peoplecenter.personalCenter.model.HomePageDoctorDetailBean;
import com.galdalix.expert.peoplecenter.personalCenter.model.OkHomeWorkDashboardBean;

import io.reactivex.rxjava3.core.O_2;

import java.util.List;

/**
 * Paths are relative to the service base, and each reply is wrapped in BaseResponse.
 */
public interface PeopleCenterApi {
    /**
     * 获取医生主页基本数据
     */
    @HttpGet("user/doctor_detail/homepage/get")
    O_2<BaseResponse<HomePageDoctorDetailBean>> getDoctorHomePage(@QueryParam("accountCode") String accountCode);

    /**
     * 获取行动数据
     *
     * @param userCode
     */
    @HttpGet("health_portrait/action_text/v2")
    O_2<BaseResponse<String>> getActionText(@QueryParam("userCode") String userCode);

    //工作台统计
    @HttpGet("ok_home_page/ok_channel/work_dashboard")
    O_2<BaseResponse<OkHomeWorkDashboardBean>> getWorkDashboard();

    /**
     * The size argument is sent unchanged as the size query value.
     */
    @HttpGet("myself/today_recommend")
    O_2<BaseResponse<List<HomeFeedModel>>> getTodayRecommend(@QueryParam("size") int size);
}
