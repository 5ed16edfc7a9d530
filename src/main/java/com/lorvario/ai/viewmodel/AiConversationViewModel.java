/*
 * Wraps three server calls for the AI pages and hands their results to observers through LiveData.
 * ask delivers through answer and also posts null when the request fails. The two load methods
 * deliver through messages and histories and post nothing on error. postValue delivers on the main
 * thread, and if several posts arrive before dispatch, only the last one is seen.
 */
package com.lorvario.ai.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.ai.AiChatMessageInfoBean;
import com.common.base.model.ai.AiCommonModelQuestionPostBean;
import com.common.base.model.ai.AiConversationDetailPostBody;
import com.common.base.model.ai.AiHistoriesOfDialogue;
import com.common.base.model.ai.AiHistoriesOfDialogueBody;
import com.common.base.rest.BaseObserver;

import java.util.List;

/**
 * One AI conversation: asking the model (gpt/question_V2), reading a conversation back and the
 * list of past conversations. A failed question posts null to answer.
 */
public class AiConversationViewModel extends BaseViewModel {
    public MutableLiveData<AiChatMessageInfoBean> answer = new MutableLiveData<>();
    public MutableLiveData<List<AiChatMessageInfoBean>> messages = new MutableLiveData<>();
    public MutableLiveData<List<AiHistoriesOfDialogue>> histories = new MutableLiveData<>();

    public void ask(AiCommonModelQuestionPostBean question) {
        // The request runs through the base class's builder. Results arrive in the observer
        // callbacks below.
        builder(getApi().askGptQuestionV2(question), new BaseObserver<AiChatMessageInfoBean>(this, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Posting null tells the fragment that this question failed. The fragment then
                // clears its answering flag and removes the question.
                answer.postValue(null);
            }

            @Override
            public void onNext(AiChatMessageInfoBean value) {
                answer.postValue(value);
            }
        });
    }

    public void loadConversation(String conversationCode) {
        AiConversationDetailPostBody body = new AiConversationDetailPostBody();
        body.conversationCode = conversationCode;
        // There is no onError override here, so a failed load posts nothing and messages keeps its
        // previous value.
        builder(getApi().getConversationDetailPage(body), new BaseObserver<List<AiChatMessageInfoBean>>(this, false) {
            @Override
            public void onNext(List<AiChatMessageInfoBean> value) {
                messages.postValue(value);
            }
        });
    }

    public void loadHistories() {
        AiHistoriesOfDialogueBody body = new AiHistoriesOfDialogueBody();
        // Only the first page of 50 is requested, so conversations past the fiftieth never reach
        // the drawer.
        body.current = 1;
        body.size = 50;
        builder(getApi().listDialogueHistories(body), new BaseObserver<List<AiHistoriesOfDialogue>>(this, false) {
            @Override
            public void onNext(List<AiHistoriesOfDialogue> value) {
                histories.postValue(value);
            }
        });
    }
}
