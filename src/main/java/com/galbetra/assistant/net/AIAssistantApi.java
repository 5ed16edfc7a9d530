package com.galbetra.assistant.net;

import com.common.base.model.MainFloorData;
import com.common.base.model.BaseResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The assistant home's services: its floors (banner, image-and-text shortcuts).
 */
public interface AIAssistantApi {
    @GET("floor/getFloor")
    Observable<BaseResponse<List<MainFloorData>>> getFloors(@Query("pageCode") String pageCode);
}
