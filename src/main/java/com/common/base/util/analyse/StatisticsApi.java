/*
 * Retrofit interface that posts a StatisticsBean as the body to a full URL given on each call, and
 * returns the common wrapped response.
 */
package com.common.base.util.analyse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import com.common.base.model.BaseResponse;
import com.galdalix.expert.statistics.model.StatisticsBean;

import io.reactivex.rxjava3.core.Observable;

public interface StatisticsApi {
    @POST
    Observable<BaseResponse<Object>> postStatistics(@Url String url, @Body StatisticsBean statisticsBean);
}
