/*
 * Each method builds a request with createApi, hands it to subscribeRequest with a BaseSubscriber,
 * and in onNext passes the result to the attached view. No state is kept between calls, and
 * results arrive through view callbacks rather than return values.
 */
package com.galdalix.expert.cases.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.AccountInfo;
import com.common.base.model.cases.Talk;
import com.common.base.model.cases.TalkBody;
import com.common.base.rest.BaseSubscriber;

import java.util.List;

import contract.CaseContract;

/**
 * The talk of a case or an inquiry: pages of its messages, a new message, and the doctors of a case.
 */
public class TalkPresenter extends BasePresenter<CaseContract.View> implements CaseContract.Presenter {

    @Override
    public void addCaseTalk(String caseId, TalkBody body) {
        // Case sends report to onAddTalkSuccess and inquiry sends report to onSendTalkSuccess, so
        // a view serving both must handle both callbacks.
        subscribeRequest(createApi().addCaseTalk(caseId, body), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object result) {
                view.onAddTalkSuccess();
            }
        });
    }

    @Override
    public void addInquiryTalk(String inquiryId, TalkBody body) {
        subscribeRequest(createApi().addInquiryTalk(inquiryId, body), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object result) {
                view.onSendTalkSuccess();
            }
        });
    }

    @Override
    public void getCaseTalkList(String caseId, int pageSize, String speakTime, String timeDirection) {
        // pageSize, speakTime and timeDirection go to the API unchanged; this subscriber is built
        // with false, unlike the ones for the send calls.
        subscribeRequest(createApi().getCaseTalkList(caseId, pageSize, speakTime, timeDirection), new BaseSubscriber<List<Talk>>(this, false) {
            @Override
            public void onNext(List<Talk> talks) {
                view.onTalkListFetched(talks);
            }
        });
    }

    @Override
    public void getInquiryTalkList(String inquiryId, int pageSize, String speakTime, String timeDirection) {
        subscribeRequest(createApi().getInquiryTalkList(inquiryId, pageSize, speakTime, timeDirection), new BaseSubscriber<List<Talk>>(this, false) {
            @Override
            public void onNext(List<Talk> talks) {
                // Inquiry pages arrive in onTalkListLoaded, while case pages arrive in
                // onTalkListFetched.
                view.onTalkListLoaded(talks);
            }
        });
    }

    @Override
    public void getCaseAccountList(String caseId) {
        // The fixed second argument 2 goes to listCaseUsers alongside the case id, and the
        // accounts returned reach onAccountListFetched.
        subscribeRequest(createApi().listCaseUsers(caseId, 2), new BaseSubscriber<List<AccountInfo>>(this, false) {
            @Override
            public void onNext(List<AccountInfo> accounts) {
                view.onAccountListFetched(accounts);
            }
        });
    }
}
