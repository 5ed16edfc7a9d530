package com.galdalix.expert.net;

import G3.a_2;
import G3.f;
import G3.o_2;
import G3.s_2;
import G3.t_2;

import com.common.base.model.AppSettings;
import com.common.base.model.BaseResponse;
import com.common.base.model.MainFloorData;
import com.common.base.model.PatientConsultInfo;
import com.common.base.model.ShareBodyInnerBean;
import com.common.base.model.Update;
import com.common.base.model.im.ConversationInfo;
import com.galdalix.expert.model.MainDialogShow;

import io.reactivex.rxjava3.core.O_2;

import java.util.List;

/**
 * <p> 描述: 主站接口 </p>
 */

public interface ExpertApi {

    /**
     * Sends the whole list of share bodies in a single request.
     */
    @o_2("im/chat_detail/msg/batch_send")
    O_2<BaseResponse<Object>> sendBatchMessages(@a_2 List<ShareBodyInnerBean> shareBodys);

    /**
     * The code argument fills the {code} segment of the path.
     */
    @f("global_setting/all/{code}")
    O_2<BaseResponse<List<AppSettings>>> getGlobalSettings(@s_2("code") String code);

    /**
     * 获取消息总未读数
     */
    @f("home_page/total_unread_v2")
    O_2<BaseResponse<Integer>> getTotalUnread();

    /**
     * 从后台获取健康画像通知
     */
    @f("treaty/getTreatyByCode/DOCTOR_VERSION_HEALTH_PORTRAIT_NOTICE")
    O_2<BaseResponse<PatientConsultInfo>> getHealthPortraitNotice();


    @f("system_message_push")
    O_2<BaseResponse<Object>> getSystemMessagePush();

    /**
     * Takes the same version, terminal and channel parameters as getOnlineStatus; the Java
     * parameter key is sent as "channel".
     */
    @f("new_system_up/up")
    O_2<BaseResponse<Update>> checkUpdate(@t_2("version") String version, @t_2("terminal") int terminal, @t_2("channel") String key);

    /**
     * 获取首页弹窗数据
     */
    @f("account/get_popup_v3")
    O_2<BaseResponse<MainDialogShow>> getPopup();


    /**
     * Uses the same version, terminal and channel parameters as checkUpdate.
     */
    @f("sys_info/is_online")
    O_2<BaseResponse<Integer>> getOnlineStatus(@t_2("version") String version, @t_2("terminal") int terminal, @t_2("channel") String key);

    /**
     * 搜索会话列表
     */
    @f("im/chat/search/{keyword}")
    O_2<BaseResponse<List<ConversationInfo>>> searchConversations(@s_2("keyword") String keyword, @t_2("size") int size, @t_2("current") int current);

    /**
     * 获取首页楼层数据
     */
    @f("floor/getFloor")
    O_2<BaseResponse<List<MainFloorData>>> getFloor(@t_2("androidVersion") String androidVersion);
}
