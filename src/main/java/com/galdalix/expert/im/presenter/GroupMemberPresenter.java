/*
 * Loads a group's member count and pages of its members, forwarding each result to the view; each
 * load is a separate request and the presenter holds no state. Both member loads call
 * listImGroupMembers with an offset and end bound and echo those bounds back to the view. They
 * differ only in whether a userId filter is sent and in the BaseSubscriber constructor used.
 */
package com.galdalix.expert.im.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.im.IMGroupMember;
import com.common.base.rest.BaseSubscriber;

import java.util.List;

import contract.GroupMemberContract;

public class GroupMemberPresenter extends BasePresenter<GroupMemberContract.View> implements GroupMemberContract.Presenter {

    @Override
    protected long getMinCompleteCount() {
        return 2;
    }

    @Override
    public void getMemberCount(String registerId) {
        subscribeRequest(createApi().getConversationMemberCount(registerId), new BaseSubscriber<Integer>(this) {
            @Override
            public void onNext(Integer total) {
                // A null total becomes 0, so onCountChanged always receives a plain int.
                int count = total == null? 0 :total;
                view.onCountChanged(count);
            }
        });
    }

    @Override
    public void loadGroupMembersByRange(String registerId, String userId, int offset, int end) {
        subscribeRequest(createApi().listImGroupMembers(registerId, userId, offset, end), new BaseSubscriber<List<IMGroupMember>>(this,false) {
            @Override
            public void onNext(List<IMGroupMember> memberList) {
                view.onSearchLoaded(memberList, offset,end);

            }
        });
    }

    @Override
    public void loadGroupMembersPaged(String registerId,  int offset, int end) {
        subscribeRequest(createApi().listImGroupMembers(registerId, null, offset, end), new BaseSubscriber<List<IMGroupMember>>(this) {
            @Override
            public void onNext(List<IMGroupMember> memberList) {
                view.onListLoaded(memberList, offset,end);

            }
        });
    }

}
