package contract;

import com.common.base.model.AccountInfo;
import com.common.base.model.cases.Talk;
import com.common.base.model.cases.TalkBody;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import java.util.List;

/**
 * The talk screen of a case or an inquiry: its messages, a new message, and the doctors of a case.
 */
public interface CaseContract {

    interface View extends BaseView {

        /** A message sent to a case's talk. */
        void onAddTalkSuccess();

        /** A message sent to an inquiry's talk. */
        void onSendTalkSuccess();

        /** One page of a case's talk. */
        void onTalkListFetched(List<Talk> data);

        /** One page of an inquiry's talk. */
        void onTalkListLoaded(List<Talk> data);

        /** The doctors of a case. */
        void onAccountListFetched(List<AccountInfo> data);

        void onAccountListLoaded(List<AccountInfo> data);
    }

    interface Presenter extends BasePresenter<View> {

        void addCaseTalk(String caseId, TalkBody body);

        void addInquiryTalk(String inquiryId, TalkBody body);

        void getCaseTalkList(String caseId, int pageSize, String speakTime, String timeDirection);

        void getInquiryTalkList(String inquiryId, int pageSize, String speakTime, String timeDirection);

        void getCaseAccountList(String caseId);
    }
}
