/*
 * Turns each chat-screen action into one backend request: every method builds a call with
 * createApi(), hands it to subscribeRequest with a BaseSubscriber, and passes the result to a
 * callback on the view inherited from BasePresenter. Requests run independently, so their
 * callbacks can arrive in any order, and the presenter keeps no state of its own between them.
 * Some handlers turn a failure into a fallback value so the view still hears back: null guidance,
 * a false flag, or an empty log text. Others leave failures to BaseSubscriber alone. The one chain
 * is sendMessage, which on success calls deleteMessage for the recipient.
 */
package com.galdalix.expert.im.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.OutTimeBody;
import com.common.base.model.RemoveMessageBean;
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
import com.common.base.model.im.ReadNoticeBody;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.userInfo.UserInfoManager;

import java.util.List;

import contract.ChatContract;

public class ChatPresenter extends BasePresenter<ChatContract.View> implements ChatContract.Presenter {

    /**
     * The view hears onGuidanceLoaded on both outcomes: the decoded GuidanceBean on success, or
     * null after a failure, so the view must treat null as not loaded.
     */
    @Override
    public void getGuidance(String guidanceId) {
        subscribeRequest(createApi().getGuidance(guidanceId), new BaseSubscriber<GuidanceBean>(this, false) {
            @Override
            public void onNext(GuidanceBean guidanceBean) {
                view.onGuidanceLoaded(guidanceBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onGuidanceLoaded(null);
            }
        });
    }

    /**
     * Only success is handled here; on failure updateTitleFromMembers is not called and the error
     * goes to BaseSubscriber's own onError.
     */
    @Override
    public void getGroupMembers(String id, String toUserId) {
        subscribeRequest(createApi().listChatMembers(id, toUserId), new BaseSubscriber<List<ChatMemeberBean>>(this, false) {
            @Override
            public void onNext(List<ChatMemeberBean> chatMemeberBeans) {
                view.updateTitleFromMembers(chatMemeberBeans);
            }
        });
    }

    /**
     * Fires two independent requests for the same pair of ids, the group details and the
     * family-doctor check; their callbacks may land in either order, and a failure of the first
     * reaches the view only through BaseSubscriber's default handling.
     */
    @Override
    public void getConversationGroup(String id, String id2) {
        subscribeRequest(createApi().getGroupMemberInfo(id, id2), new BaseSubscriber<ConversationGroupBean>(this, false) {
            @Override
            public void onNext(ConversationGroupBean conversationGroupBean) {
                view.onConversationUpdated(conversationGroupBean);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
        // A one-to-one chat gets its header menu, and its message list, once it is known whether
        // the doctor (id) is the family doctor of the user (id2).
        subscribeRequest(createApi().isHomeDoctorSigned(id, id2), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(Boolean signed) {
                // Boolean.TRUE.equals turns a null body into false, so only an explicit true is
                // passed on as true.
                view.setHeadMenu(Boolean.TRUE.equals(signed));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed check is shown as not signed rather than leaving the menu unset.
                view.setHeadMenu(false);
            }
        });
    }

    /**
     * The data cursor and limit go to pullChatMessages unchanged, and the whole returned list is
     * handed to onHistoryLoaded.
     */
    @Override
    public void getChatMessages(String id, String id2, String data, int limit) {
        subscribeRequest(createApi().pullChatMessages(id, id2, data, limit), new BaseSubscriber<List<ChatMessageInfoBean>>(this, false) {
            @Override
            public void onNext(List<ChatMessageInfoBean> chatMessageInfoBeans) {
                view.onHistoryLoaded(chatMessageInfoBeans);
            }
        });
    }

    /**
     * On success the receive model goes to onConsultReceived; a failure only runs BaseSubscriber's
     * handling, so the view gets no callback.
     */
    @Override
    public void submitPsychologyReceive(ChatPsychologyReceiveBody body) {
        subscribeRequest(createApi().receivePsychologyChat(body), new BaseSubscriber<ChatPsychologyReceiveModel>(this, false) {
            @Override
            public void onNext(ChatPsychologyReceiveModel chatPsychologyReceiveModel) {
                view.onConsultReceived(chatPsychologyReceiveModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * Reports through onCloseRequest, the same callback updateConversationStatus uses, so the view
     * cannot tell the two responses apart by callback alone.
     */
    @Override
    public void queryReadStatus(String guidanceId) {
        subscribeRequest(createApi().queryReadStatus(guidanceId), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(Boolean aBoolean) {
                view.onCloseRequest(aBoolean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    @Override
    public void getGroupMessage(String id) {
        subscribeRequest(createApi().getGroupChatMessage(id), new BaseSubscriber<ChatGroupMessageBean>(this, false) {
            @Override
            public void onNext(ChatGroupMessageBean bean) {
                view.onGroupInfoLoaded(bean);
            }
        });
    }

    /**
     * Forwards the judgeReadNotice Boolean to onNoticeShown; failures produce no view call.
     */
    @Override
    public void queryFlag(String id) {
        subscribeRequest(createApi().judgeReadNotice(id), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(Boolean aBoolean) {
                view.onNoticeShown(aBoolean);
            }
        });
    }


    /**
     * Same contract as getGuidance, including null on failure, but loaded from the
     * getPsychologyQuery endpoint.
     */
    @Override
    public void getGuidanceDetail(String guidId) {
        subscribeRequest(createApi().getPsychologyQuery(guidId), new BaseSubscriber<GuidanceBean>(this, false) {
            @Override
            public void onNext(GuidanceBean guidanceBean) {
                view.onGuidanceLoaded(guidanceBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onGuidanceLoaded(null);
            }
        });
    }



    /**
     * The only request here built with true as BaseSubscriber's second argument; on success the
     * message goes to appendMessage, and the error path calls hideLoading.
     */
    @Override
    public void getChatMessageDetail(String messageGroupId) {
        subscribeRequest(createApi().getChatMessageDetail(messageGroupId), new BaseSubscriber<ChatMessageInfoBean>(this, true) {
            @Override
            public void onNext(ChatMessageInfoBean bean) {
                view.appendMessage(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading("");

            }
        });
    }

    /**
     * The text logged on success is fuZhen.returnReason from the request body, not anything in the
     * response; a failure logs an empty string, so the view gets logResult on either outcome.
     */
    @Override
    public void submitFuZhen(ChatFuZhen fuZhen) {
        subscribeRequest(createApi().judgePaidHealthInquiry(fuZhen), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.logResult("");
            }

            @Override
            public void onNext(Object chatMessageInfoBean) {
                view.logResult(fuZhen.returnReason);
            }
        });
    }


    /**
     * A failed update reaches the view as onCloseRequest(false), the same value as a server
     * refusal.
     */
    @Override
    public void updateConversationStatus(String conversationGroupId, String destination) {
        subscribeRequest(createApi().updateConversationStatus(conversationGroupId, destination), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(Boolean aBoolean) {
                view.onCloseRequest(aBoolean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onCloseRequest(false);
            }
        });
    }


    /**
     * The response body is ignored; success only asks the view to refreshConsultState, and a
     * failure produces no view call.
     */
    @Override
    public void submitReferral(ChatPsychologyReferralBody body) {
        subscribeRequest(createApi().applyPsychologyReferral(body), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object o) {
                view.refreshConsultState();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * Reads getConversationMemberCount for toUserId and hands the Integer to updateTitleWithCount;
     * GroupMemberPresenter.getMemberCount calls the same endpoint but maps null to 0, which this
     * path does not.
     */
    @Override
    public void getUnreadCount(String toUserId) {
        subscribeRequest(createApi().getConversationMemberCount(toUserId), new BaseSubscriber<Integer>(this, false) {
            @Override
            public void onNext(Integer count) {
                view.updateTitleWithCount(count);
            }
        });
    }

    /**
     * Looks up the active coach service for the follow-up id and user and passes it to
     * setHealthCoach.
     */
    @Override
    public void getHealthCoach(String fuzhenId, String userId) {
        subscribeRequest(createApi().getActiveHealthCoachService(fuzhenId, userId), new BaseSubscriber<HealthCoachService>(this, false) {
            @Override
            public void onNext(HealthCoachService service) {
                view.setHealthCoach(service);
            }
        });
    }

    /**
     * Wraps the id in a ReadNoticeBody for updateReadNotice and reports the server's Boolean
     * through onNoticeMarkedRead.
     */
    @Override
    public void markNoticeRead(String id) {
        subscribeRequest(createApi().updateReadNotice(new ReadNoticeBody(id)), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(Boolean ret) {
                view.onNoticeMarkedRead(ret);
            }
        });
    }

    /**
     * Fire-and-forget: calls clearUnreadChat for the id and ignores the response; a failure gets
     * only BaseSubscriber's handling.
     */
    @Override
    public void deleteMessage(String id) {
        subscribeRequest(createApi().clearUnreadChat(id), new BaseSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object map) {

            }
        });
    }

    /**
     * Fills OutTimeBody with the session id, the other party and the signed-in user's id from
     * UserInfoManager, then reports it; neither outcome reaches the view.
     */
    @Override
    public void sendTimeout(String registerId, String toUserId) {
        OutTimeBody body = new OutTimeBody();
        body.registerId = registerId;
        body.toUserId = toUserId;
        body.userId = UserInfoManager.getInstance().getUserId();
        subscribeRequest(createApi().reportPsychologyOutTime(body), new BaseSubscriber<Object>(this, false) {

            @Override
            public void onNext(Object map) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });

    }

    /**
     * tempId is never sent to the server; it is only handed back with the result, on success or
     * failure, so the view can match the outcome to the send it started.
     */
    @Override
    public void sendMessage(final ChatMessageSendBody body, final String tempId) {
        subscribeRequest(createApi().sendChatMessage(body), new BaseSubscriber<ChatMessageInfoBean>(this, false) {
            @Override
            public void onNext(ChatMessageInfoBean bean) {
                view.onMessageSent(bean, tempId);
                // After a successful send, clears unread state for the recipient through
                // deleteMessage, whose own request runs independently.
                deleteMessage(body.getToUserId());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSendFailed(tempId, "");

            }
        });
    }

    @Override
    public void getUnreadNumber(String orderId) {
        // The first two arguments are sent as empty strings and only orderId identifies the group;
        // the count goes to updateGroupCount.
        subscribeRequest(createApi().getConversationMemberCountByGroup("", "", orderId), new BaseSubscriber<Integer>(this, false) {
            @Override
            public void onNext(Integer consultMessageUnReadNumberResponse) {
                view.updateGroupCount(consultMessageUnReadNumberResponse);
            }
        });
    }
}
