/*
 * Opens the fragment that edits a personal field and passes it the changeType extra from the
 * starting intent. The intent chooses which field the fragment edits.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view;

import router.Route;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.peoplecenter.personalCenter.view.fragment.PersonalNameEditFragment;

@Route("personalCenter/nameEdit")
public class PersonalNameEditActivity extends BaseActivity {

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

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
        Intent data = getIntent();
        // The "name" default applies only when there is no intent. An intent without the extra
        // makes getStringExtra return null, and that null is passed to the fragment.
        String changeType = "name";
        if (data != null) {
            changeType = data.getStringExtra("changeType");
        }
        addFragment(PersonalNameEditFragment.newInstance(changeType));
    }
}
