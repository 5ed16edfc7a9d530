/*
 * Router-registered host that gives WithFragmentBaseActivity a new BasicSettingFragment from
 * createFragment and a fixed tag from getFragmentTag; it adds no views or logic of its own.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import router.ModuleName;
import router.Route;

import com.common.base.base.base.simple.WithFragmentBaseActivity;
import com.galdalix.expert.peoplecenter.setting.view.fragment.BasicSettingFragment;

@ModuleName("peopleCenter")
@Route("peopleCenter/setting")
public class BasicSettingActivity extends WithFragmentBaseActivity<BasicSettingFragment> {

    private static final String FRAGMENT_TAG = "BasicSettingFragment";

    @Override
    protected String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public BasicSettingFragment createFragment() {
        return new BasicSettingFragment();
    }
}
