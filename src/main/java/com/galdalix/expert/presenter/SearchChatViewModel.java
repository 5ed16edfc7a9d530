/*
 * Supports chat search and message forwarding. One method sends a paged conversation search and
 * publishes the list; the other sends a batch of messages and publishes the raw reply.
 */
package com.galdalix.expert.presenter;

import androidx.lifecycle.MutableLiveData;

import com.common.base.model.ShareBodyInnerBean;
import com.common.base.model.im.ConversationInfo;
import com.common.base.rest.BaseSubscriber;
import com.galdalix.expert.net.MainBaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索聊天会话及转发消息的ViewModel。
 */
public class SearchChatViewModel extends MainBaseViewModel {

    /** 搜索会话结果 */
    public MutableLiveData<List<ConversationInfo>> conversationList = new MutableLiveData<>();

    /** 转发结果 */
    public MutableLiveData<Object> shareResult = new MutableLiveData<>();

    /**
     * 搜索聊天会话列表，空结果回传空列表
     */
    public void searchConversations(String keyword, int pageIndex, int pageSize) {
        builder(getApi().searchConversations(keyword, pageIndex, pageSize), new BaseSubscriber<List<ConversationInfo>>(this, false) {
            @Override
            public void onNext(List<ConversationInfo> data) {
                // A null result is replaced with an empty ArrayList, so conversationList never
                // receives null from this method, and a failed search posts nothing.
                if (data == null) {
                    data = new ArrayList<>();
                }
                conversationList.postValue(data);
            }
        });
    }

    /**
     * 转发消息
     */
    public void shareMessages(List<ShareBodyInnerBean> list) {
        builder(getApi().sendBatchMessages(list), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object data) {
                // shareResult gets the server's reply as it arrives, and errors post nothing since
                // onError is not overridden.
                shareResult.postValue(data);
            }
        });
    }
}
