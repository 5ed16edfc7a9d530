/*
 * Contract between the chat screen and its presenter: the presenter takes requests about a
 * conversation, its group, messages, consult hand-offs and notices, and reports each result
 * through a View callback. Sending is two-step: sendMessage carries a temporary id, and the view
 * later gets either the sent message with the id to replace, or a failure with a client id.
 */
package contract;

import com.common.base.model.im.ChatFuZhen;
import com.common.base.model.im.ChatGroupMessageBean;
import com.common.base.model.im.ChatMemeberBean;
import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.model.im.ChatMessageSendBody;
import com.common.base.model.im.ChatPsychologyReceiveBody;
import com.common.base.model.im.ChatPsychologyReceiveModel;
import com.common.base.model.im.ChatPsychologyReferralBody;
import com.common.base.model.im.ConversationGroupBean;
import com.common.base.model.im.GuidanceBean;
import com.common.base.model.im.HealthCoachService;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface ChatContract {

    interface View extends BaseView {

        void onGuidanceLoaded(GuidanceBean bean);

        void updateTitleFromMembers(List<ChatMemeberBean> members);

        void onConversationUpdated(ConversationGroupBean conversationGroupBean);

        /**
         * 家庭医生签约的会话显示菜单
         */
        void setHeadMenu(boolean isHomeDoctor);

        /**
         * 较早的一页消息
         */
        void onHistoryLoaded(List<ChatMessageInfoBean> list);

        void onConsultReceived(ChatPsychologyReceiveModel model);

        /**
         * result 为 true 时关闭会话页
         */
        void onCloseRequest(Boolean result);

        void onGroupInfoLoaded(ChatGroupMessageBean groupInfo);

        /**
         * 群公告是否已读
         */
        void onNoticeShown(Boolean alreadyRead);

        void appendMessage(ChatMessageInfoBean infoBean);

        void hideLoading(String s);

        /**
         * 复诊提交的结果
         */
        void logResult(String result);

        /**
         * 转诊成功后刷新问诊状态
         */
        void refreshConsultState();

        /**
         * 群成员数
         */
        void updateTitleWithCount(Integer count);

        void setHealthCoach(HealthCoachService healthCoach);

        void onNoticeMarkedRead(Boolean result);

        /**
         * replaceId names the pending entry to swap for sendDto; it pairs with the tempId given to
         * sendMessage.
         */
        void onMessageSent(ChatMessageInfoBean sendDto, String replaceId);

        /**
         * clientId names the local message that failed, and error carries the reason text.
         */
        void onSendFailed(String clientId, String error);

        void updateGroupCount(Integer count);
    }

    interface Presenter extends BasePresenter<View> {

        void getGuidance(String guidanceId);

        /**
         * Its answer fits updateTitleFromMembers, which takes the member list.
         */
        void getGroupMembers(String id, String toUserId);

        void getConversationGroup(String id, String id2);

        void getChatMessages(String id, String id2, String data, int limit);

        /**
         * The body type pairs with the ChatPsychologyReceiveModel that onConsultReceived takes.
         */
        void submitPsychologyReceive(ChatPsychologyReceiveBody body);

        void queryReadStatus(String guidanceId);

        /**
         * Returns a ChatGroupMessageBean, the type onGroupInfoLoaded takes.
         */
        void getGroupMessage(String id);

        void queryFlag(String id);

        void getGuidanceDetail(String guidId);

        void getChatMessageDetail(String messageGroupId);

        /**
         * Pairs with logResult, which receives the follow-up submission's outcome.
         */
        void submitFuZhen(ChatFuZhen fuZhen);

        void updateConversationStatus(String conversationGroupId, String destination);

        void submitReferral(ChatPsychologyReferralBody body);

        void getUnreadCount(String toUserId);

        /**
         * Its HealthCoachService result fits setHealthCoach.
         */
        void getHealthCoach(String fuzhenId, String userId);

        /**
         * Pairs with onNoticeMarkedRead, which receives whether marking succeeded.
         */
        void markNoticeRead(String id);

        void deleteMessage(String id);

        void sendTimeout(String registerId, String toUserId);

        void sendMessage(ChatMessageSendBody body, String tempId);

        void getUnreadNumber(String orderId);
    }
}
