/*
 * Declares the Retrofit endpoints the main app calls, each returning an RxJava Observable that
 * wraps the payload in the server's BaseResponse envelope. Paths are relative to the Retrofit base
 * URL. {name} segments are filled from @Path arguments, and @Query arguments are appended as URL
 * parameters.
 */
package com.galdalix.expert.net;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.common.base.model.AppSettings;
import com.common.base.model.BaseResponse;
import com.common.base.model.MainFloorData;
import com.common.base.model.PatientConsultInfo;
import com.common.base.model.ShareBodyInnerBean;
import com.common.base.model.Update;
import com.common.base.model.im.ConversationInfo;
import com.galdalix.expert.model.MainDialogShow;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * <p> 描述: 主站接口 </p>
 */

public interface ExpertApi {

    /**
     * Sends the whole list as the body of one POST, so several share messages go out in a single
     * call.
     */
    @POST("im/chat_detail/msg/batch_send")
    Observable<BaseResponse<Object>> sendBatchMessages(@Body List<ShareBodyInnerBean> shareBodys);

    /**
     * The code argument becomes the last path segment, and the payload is a list of settings
     * rather than a single object.
     */
    @GET("global_setting/all/{code}")
    Observable<BaseResponse<List<AppSettings>>> getGlobalSettings(@Path("code") String code);

    /**
     * 获取消息总未读数
     */
    @GET("home_page/total_unread_v2")
    Observable<BaseResponse<Integer>> getTotalUnread();

    /**
     * 从后台获取健康画像通知
     */
    @GET("treaty/getTreatyByCode/DOCTOR_VERSION_HEALTH_PORTRAIT_NOTICE")
    Observable<BaseResponse<PatientConsultInfo>> getHealthPortraitNotice();


    @GET("system_message_push")
    Observable<BaseResponse<Object>> getSystemMessagePush();

    /**
     * The Java parameter key is sent as the channel query parameter, not as a parameter named key.
     */
    @GET("new_system_up/up")
    Observable<BaseResponse<Update>> checkUpdate(@Query("version") String version, @Query("terminal") int terminal, @Query("channel") String key);

    /**
     * 获取首页弹窗数据
     */
    @GET("account/get_popup_v3")
    Observable<BaseResponse<MainDialogShow>> getPopup();


    /**
     * Takes the same version, terminal and channel values as checkUpdate, and the payload is a
     * bare Integer.
     */
    @GET("sys_info/is_online")
    Observable<BaseResponse<Integer>> getOnlineStatus(@Query("version") String version, @Query("terminal") int terminal, @Query("channel") String key);

    /**
     * 搜索会话列表
     */
    @GET("im/chat/search/{keyword}")
    Observable<BaseResponse<List<ConversationInfo>>> searchConversations(@Path("keyword") String keyword, @Query("size") int size, @Query("current") int current);

    /**
     * 获取首页楼层数据
     */
    @GET("floor/getFloor")
    Observable<BaseResponse<List<MainFloorData>>> getFloor(@Query("androidVersion") String androidVersion);
}
