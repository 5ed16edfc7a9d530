/*
 * Drives the help and feedback pages, where each method issues one request through builder and
 * posts the server's reply to its own MutableLiveData, so the list, detail and submit screens each
 * observe a separate field. The two paged loaders turn an offset and limit into a 1-based page
 * number. They then post a HashMap that holds the list plus the offset and limit they were called
 * with, so the observer gets the window alongside its data. No method overrides onError, so a
 * failed request posts nothing here.
 */
package com.galdalix.expert.peoplecenter.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.peopleCenter.Help;
import com.common.base.model.peopleCenter.HelpDetail;
import com.common.base.model.peopleCenter.HelpReplyBody;
import com.common.base.model.peopleCenter.MyCenterFeedback;
import com.common.base.model.peopleCenter.MyCenterFeedbackBody;
import com.common.base.model.peopleCenter.Question;
import com.common.base.model.peopleCenter.WriteQuestionBean;
import com.common.base.rest.BaseSubscriber;

import java.util.HashMap;
import java.util.List;

/**
 * 帮助与反馈页ViewModel。
 */
public class HelpAndFeedBackViewModel extends BaseViewModel {
    public MutableLiveData<List<Question>> questionList = new MutableLiveData<>();

    public MutableLiveData<HashMap<String, Object>> feedbackPage = new MutableLiveData<>();

    public MutableLiveData<List<Question>> commonQuestions = new MutableLiveData<>();

    public MutableLiveData<HashMap<String, Object>> helpPage = new MutableLiveData<>();

    public MutableLiveData<HelpDetail> helpDetail = new MutableLiveData<>();

    public MutableLiveData<HelpDetail.Reply> replyResult = new MutableLiveData<>();

    public MutableLiveData<Object> operationResult = new MutableLiveData<>();

    public MutableLiveData<MyCenterFeedback> feedbackResult = new MutableLiveData<>();

    public MutableLiveData<WriteQuestionBean> questionResult = new MutableLiveData<>();


    /**
     * 加载操作结果。
     */
    public void loadOperationResult(String param) {
        // Sends param to updateIssue and forwards the untyped reply to operationResult.
        builder(getApi().updateIssue(param), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object data) {
                operationResult.postValue(data);
            }
        });
    }

    /**
     * 加载问题列表。
     */
    public void loadQuestions(int pageNum, int pageSize) {
        // The first listFaqs argument is always null here, and only the page number and size come
        // from the caller.
        builder(getApi().listFaqs(null, pageNum, pageSize), new BaseSubscriber<List<Question>>(this) {
            @Override
            public void onNext(List<Question> list) {
                questionList.postValue(list);
            }
        });
    }

    /**
     * 加载常见问题。
     */
    public void loadCommonQuestions() {
        builder(getApi().listFaqQuestions(), new BaseSubscriber<List<Question>>(this) {
            @Override
            public void onNext(List<Question> list) {
                commonQuestions.postValue(list);
            }
        });
    }

    /**
     * 加载问题反馈列表分页。
     */
    public void loadFeedbackPage(String type, int offset, int limit) {
        // Integer division turns the offset into a 1-based page: offset 0 with limit 10 gives page
        // 1, offset 20 gives page 3, and offset 25 also gives page 3 because the remainder is
        // dropped. A limit of 0 throws ArithmeticException before any request is made.
        int page = offset / limit + 1;
        builder(getApi().listMyFeedback(page, limit), new BaseSubscriber<List<MyCenterFeedback>>(this) {
            @Override
            public void onNext(List<MyCenterFeedback> feedBackList) {
                // Observers must read the exact keys feedBackList, offset and limit. The offset
                // and limit are the caller's values, not the computed page.
                HashMap<String, Object> result = new HashMap<>();
                result.put("feedBackList", feedBackList);
                result.put("offset", offset);
                result.put("limit", limit);
                feedbackPage.postValue(result);
            }
        });
    }

    /**
     * 加载帮助详情。
     */
    public void loadHelpDetail(String id) {
        builder(getApi().getIssueDetail(id), new BaseSubscriber<HelpDetail>(this) {
            @Override
            public void onNext(HelpDetail data) {
                helpDetail.postValue(data);
            }
        });
    }

    /**
     * 加载帮助列表分页。
     */
    public void loadHelpPage(int offset, int limit) {
        // Uses the same offset-to-page rule as loadFeedbackPage, so offset 30 with limit 15 gives
        // page 3.
        int pageNum = offset / limit + 1;
        builder(getApi().listMyIssues(pageNum, limit), new BaseSubscriber<List<Help>>(this) {
            @Override
            public void onNext(List<Help> helpList) {
                // The keys here are helpList, offset and limit, so a shared observer must not
                // expect the feedback page's feedBackList key.
                HashMap<String, Object> result = new HashMap<>();
                result.put("helpList", helpList);
                result.put("offset", offset);
                result.put("limit", limit);
                helpPage.postValue(result);
            }
        });
    }

    /**
     * 提交问题。
     */
    public void submitQuestion(WriteQuestionBean body) {
        // questionResult receives the WriteQuestionBean the server returns, not the body that was
        // passed in.
        builder(getApi().submitIssue(body), new BaseSubscriber<WriteQuestionBean>(this) {
            @Override
            public void onNext(WriteQuestionBean resp) {
                questionResult.postValue(resp);
            }
        });
    }

    /**
     * 提交帮助回复。
     */
    public void submitReply(HelpReplyBody body) {
        // The server's HelpDetail.Reply is posted to replyResult. This call does not refresh
        // helpDetail.
        builder(getApi().replyIssue(body), new BaseSubscriber<HelpDetail.Reply>(this) {
            @Override
            public void onNext(HelpDetail.Reply response) {
                replyResult.postValue(response);
            }
        });
    }

    /**
     * 提交问题反馈。
     */
    public void submitFeedback(MyCenterFeedbackBody body) {
        builder(getApi().submitFeedback(body), new BaseSubscriber<MyCenterFeedback>(this) {
            @Override
            public void onNext(MyCenterFeedback resp) {
                feedbackResult.postValue(resp);
            }
        });
    }
}
