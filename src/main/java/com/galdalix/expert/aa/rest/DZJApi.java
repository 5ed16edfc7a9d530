/*
 * Declares two GET calls for the signed-out home page; each yields an Observable of BaseResponse,
 * the shape that Presenter.transformer takes apart.
 */
package com.galdalix.expert.aa.rest;

import com.galdalix.expert.aa.model.Banner;
import com.galdalix.expert.aa.model.BaseResponse;
import com.galdalix.expert.aa.model.UnLoginData;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

/** The calls the signed-out home page makes, relative to Cons.RELEASE_URL. */
public interface DZJApi {

    @GET("/bdc/stat/base_data")
    Observable<BaseResponse<UnLoginData>> getUnLoginData();

    /**
     * showType is sent as the showType query parameter of this path.
     */
    @GET("/bdc/resource/banner_image")
    Observable<BaseResponse<List<Banner>>> getBannerData(@Query("showType") int showType);
}
