/*
 * Routed screen that shows a group's member list by adding one IMGroupMemberFragment. It passes
 * the group id from "imTargetId" and a flag saying whether the list is used to pick a member to
 * mention.
 */
package com.galdalix.expert.im.view.activity;

import router.ModuleName;
import router.Route;

import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.im.view.fragment.IMGroupMemberFragment;

@ModuleName("im")
@Route("messagecenter/groupMember")
public class IMGroupMemberActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Defaults to false, so the fragment is told to list members only when the caller omits
        // the extra.
        boolean selectMentionMember = getIntent().getBooleanExtra("selectMentionMember", false);
        addFragment(IMGroupMemberFragment.newInstance(getIntent().getStringExtra("imTargetId"), selectMentionMember));
    }
}
