/*
 * Hosts the personal basic info fragment. The base activity receives the fragment from the factory
 * and a fixed tag to identify it.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view;

import router.Route;

import com.common.base.base.base.BaseFragment;
import com.common.base.base.base.simple.WithFragmentBaseActivity;
import com.galdalix.expert.peoplecenter.personalCenter.view.fragment.PersonalBasicInfoFragment;

@Route("basicInfo")
public class PersonalBasicInfoActivity extends WithFragmentBaseActivity {
    /**
     * Returned by getFragmentTag so the base class can identify the hosted fragment instance.
     */
    private static final String FRAGMENT_TAG = "PersonalBasicInfoFragment";

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public BaseFragment createFragment() {
        return PersonalBasicInfoFragment.newInstance();
    }
}
