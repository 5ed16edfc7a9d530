/*
 * Retrofit interface for analytics uploads. One endpoint has a fixed relative path for batches;
 * the other takes its full URL from the caller on each call. Both post a JSON body that has
 * already been built.
 */
package com.common.base.util.analyse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import com.common.base.model.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface AnalyseApi {
    @POST("analytic/event_track/batch")
    Observable<BaseResponse<Object>> postEventBatch(@Body RequestBody body);

    @POST
    Observable<BaseResponse<Object>> postEvent(@Url String url, @Body RequestBody body);
}
