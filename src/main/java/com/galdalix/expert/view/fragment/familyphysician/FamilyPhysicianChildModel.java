/*
 * ViewModel for the family-physician conversation list. Each method sends one API request through
 * builder with a BaseObserver and reports the outcome by posting to a LiveData that the UI
 * observes. Paged loads go to pageLiveData together with their loadMore flag. Refreshes of newer
 * items go to conversationsLiveData with a fixed size of 20. Both post null on error, so observers
 * must read null as failure. Clearing unread posts the request bean back, and pinning posts true.
 * Deleting posts nothing.
 */
package com.galdalix.expert.view.fragment.familyphysician;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.MessageTopPutBody;
import com.common.base.model.RemoveMessageBean;
import com.common.base.model.im.ConversationInfo;
import com.common.base.rest.BaseObserver;

import java.util.List;

public class FamilyPhysicianChildModel extends BaseViewModel {
    public MutableLiveData<ConversationPage> pageLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ConversationInfo>> conversationsLiveData = new MutableLiveData<>();
    public MutableLiveData<RemoveMessageBean> removeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> pinResultLiveData = new MutableLiveData<>();
    /**
     * Pairs a loaded page with the loadMore flag passed in by the caller, so that one observer can
     * tell an appended page from a first page. Its fields are package-private.
     */
    public static class ConversationPage {
        List<ConversationInfo> conversations;
        boolean loadMore;
    }

    //删除会话
    public void deleteConversation(String chatCode) {
        // Success posts no LiveData value, so the UI gets no callback after a deletion.
        builder(getApi().leaveConversation(new RemoveMessageBean(chatCode)), new BaseObserver<Object>(this, false) {
            @Override
            public void onNext(Object data) {

            }
        });
    }

    //加载会话列表
    public void loadConversations(int pageSize, String lastMsgTime, boolean filterBusinessType,
                                  String consultType, boolean loadMore) {
        // All four arguments go to the API unchanged. loadMore never reaches the request and is
        // only copied into the posted page.
        builder(getApi().listHomeDoctorsByTag(pageSize, lastMsgTime, filterBusinessType, consultType), new BaseObserver<List<ConversationInfo>>(this, false) {
            @Override
            public void onNext(List<ConversationInfo> data) {
                ConversationPage pageData = new ConversationPage();
                pageData.conversations = data;
                pageData.loadMore = loadMore;
                pageLiveData.postValue(pageData);
            }

            @Override
            public void onError(Throwable e) {
                // Null in place of a page signals that the load failed.
                pageLiveData.postValue(null);
            }
        });
    }

    public void removeMessage(RemoveMessageBean bean) {
        // Only chatCode is sent. On success the same bean is posted to removeLiveData, letting the
        // observer identify the cleared chat.
        builder(getApi().clearUnreadChat(bean.chatCode), new BaseObserver<Object>(this, false) {
            @Override
            public void onNext(Object data) {
                removeLiveData.postValue(bean);
            }
        });
    }

    //加载会话列表
    public void loadNewerConversations(String lastMsgTime, boolean filterBusinessType, String consultType) {
        // Unlike loadConversations, the page size is fixed at 20, and results are posted as a bare
        // list with no loadMore flag.
        builder(getApi().listHomeDoctorsByTag(20, lastMsgTime, filterBusinessType, consultType), new BaseObserver<List<ConversationInfo>>(this, false) {
            @Override
            public void onNext(List<ConversationInfo> data) {
                conversationsLiveData.postValue(data);
            }
            @Override
            public void onError(Throwable e) {
                conversationsLiveData.postValue(null);
            }
        });
    }

    //置顶会话
    public void setPinned(String chatCode,boolean top) {
        // The request body carries the chat code and the desired pinned state, where true pins and
        // false unpins.
        MessageTopPutBody body = new MessageTopPutBody();
        body.pinned = top;
        body.chatCode = chatCode;
        builder(getApi().updateGroupPinned(body), new BaseObserver<Object>(this, false) {
            @Override
            public void onNext(Object data) {
                // True is posted after both pinning and unpinning succeed. This method posts
                // nothing when the request fails.
                pinResultLiveData.postValue(true);
            }
        });
    }
}
