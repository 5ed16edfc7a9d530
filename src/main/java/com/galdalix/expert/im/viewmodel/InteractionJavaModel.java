/*
 * View model behind the conversation screens. Each public method sends one request through
 * builder(getApi()...), and when a result arrives it writes that result into one of the public
 * LiveData fields. No method returns data directly, so a caller starts a load and then observes
 * the matching field. Conversation lists go to one of two fields, depending on whether a group id
 * was given. The pin and read calls publish the id they were asked about rather than the server's
 * response.
 */
package com.galdalix.expert.im.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.im.ConversationInfo;
import com.common.base.model.im.ImAccountInfo;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class InteractionJavaModel extends BaseViewModel {
    /**
     * Page size for normal list loads; loads that ask only for new conversations request 1000
     * instead.
     */
    private  static final  int PAGE_SIZE=20;
    /**
     * Filled by loadConversations when the group id is null or empty.
     */
    public MutableLiveData<List<ConversationInfo>> conversationList = new MutableLiveData<>();
    /**
     * Filled by loadConversations only when a non-empty group id is given, so a filtered load
     * never overwrites the unfiltered list.
     */
    public MutableLiveData<List<ConversationInfo>> filteredConversationList = new MutableLiveData<>();
    public MutableLiveData<ConversationInfo> conversationInfo = new MutableLiveData<>();
    public MutableLiveData<List<ImAccountInfo>> accountList = new MutableLiveData<>();
    /**
     * Receives the conversation id, not the status value, once pinChat succeeds.
     */
    public MutableLiveData<String> statusValue = new MutableLiveData<>();
    /**
     * Receives the message id once the server accepts the read mark.
     */
    public MutableLiveData<String> readId = new MutableLiveData<>();

    // Only ISO-style timestamps ("...T...Z") are reformatted; anything else is returned unchanged
    public String formatDateTime(String sentAt) {
        // A null argument throws a NullPointerException here. Example: "12:30" has no "T", so it
        // is returned as it is.
        if (sentAt.contains("T") && sentAt.contains("Z")) {
            return DateUtils.formatDate(sentAt, DateUtils.DATE_TIME_FORMAT);
        }else{
            return sentAt;
        }
    }


    public void markAsRead(String id){
        builder(getApi().markMessageRead(id), new BaseSubscriber<Object>(this, false) {

            @Override
            public void onNext(Object t) {
                // postValue hands the id to observers on the main thread, whichever thread runs
                // this callback.
                readId.postValue(id);
            }
        });
    }

    public void loadConversations(boolean onlyNew, String conversationGroupId) {
        // Example: onlyNew=true asks for up to 1000 items, and onlyNew=false asks for PAGE_SIZE
        // (20).
        builder(getApi().queryConversations(onlyNew,conversationGroupId,onlyNew?1000:PAGE_SIZE), new BaseSubscriber<List<ConversationInfo>>(this, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure, an empty list goes to the same field that success would use, so an
                // observer of that field receives a value either way.
                if (StringUtils.isNotEmpty(conversationGroupId)){
                    filteredConversationList.setValue(new ArrayList<>());
                }else {
                    conversationList.setValue(new ArrayList<>());
                }
            }


            @Override
            public void onNext(List<ConversationInfo> t) {
                // A null or empty group id selects the unfiltered field; the same test decides
                // where errors go.
                if (StringUtils.isNotEmpty(conversationGroupId)){
                //过滤后
                    filteredConversationList.setValue(t);
                }else {
                    conversationList.setValue(t);
                }
            }
        });
    }

    public void loadAccountList(String groupId) {
        builder(getApi().getImAccountInfos(groupId), new BaseSubscriber<List<ImAccountInfo>>(this, false) {
            @Override
            public void onNext(List<ImAccountInfo> accountInfoList) {
                accountList.setValue(accountInfoList);
            }
        });
    }

    public void loadConversation(String conversationId){
        builder(getApi().getChatConversation(conversationId), new BaseSubscriber<ConversationInfo>(this, false) {
            @Override
            public void onNext(ConversationInfo info) {
                conversationInfo.postValue(info);
            }
        });
    }
    public void updateStatus(String conversationId,int status){
        builder(getApi().pinChat(conversationId,status), new BaseSubscriber<Object>(this, false) {

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(Object object) {
                statusValue.setValue(conversationId);
            }
        });
    }
    public void clearConversation(String conversationId){
        // The response body is ignored, and no field is updated after the removal.
        builder(getApi().removeChat(conversationId), new BaseSubscriber<Object>(this, false) {

            @Override
            public void onNext(Object object) {

            }
        });
    }



}
