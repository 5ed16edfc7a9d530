/*
 * Contract for a group's member list, keyed by registerId: the presenter fetches the member count
 * or a slice between offset and end. The view receives each slice with its page number and the
 * overall total.
 */
package contract;

import com.common.base.model.im.IMGroupMember;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface GroupMemberContract {

    interface View extends BaseView {

        void onCountChanged(int count);

        /**
         * 按关键字搜到的成员
         */
        void onSearchLoaded(List<IMGroupMember> members, int pageNo, int total);

        /**
         * 分页加载的成员
         */
        void onListLoaded(List<IMGroupMember> members, int pageNo, int total);
    }

    interface Presenter extends BasePresenter<View> {

        void getMemberCount(String registerId);

        void loadGroupMembersByRange(String registerId, String userId, int offset, int end);

        void loadGroupMembersPaged(String registerId, int offset, int end);
    }
}
