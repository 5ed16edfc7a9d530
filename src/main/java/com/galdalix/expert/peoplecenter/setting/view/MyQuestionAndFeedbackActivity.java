/*
 * Hosts two pages, submitted help questions and feedback, behind a TabLayout and a paging
 * ViewPager. initView adds one tab per title and builds the fragments in the same order. It links
 * tab clicks and page swipes in both directions and then sets the pager adapter. The activity
 * observes nothing of its own.
 */
package com.galdalix.expert.peoplecenter.setting.view;

import router.Route;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.init.AppConfigStore;
import com.common.base.view.widget.SimpleFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityMyQuestionAndFeedbackBinding;
import com.galdalix.expert.peoplecenter.setting.view.fragment.FeedbackFragment;
import com.galdalix.expert.peoplecenter.setting.view.fragment.HelpFragment;
import com.galdalix.expert.peoplecenter.setting.viewmodel.HelpAndFeedBackViewModel;

import java.util.ArrayList;
import java.util.List;

@Route("personalCenter/questionAndFeedback")
public class MyQuestionAndFeedbackActivity extends BaseBindingActivity<PeopleCenterActivityMyQuestionAndFeedbackBinding,HelpAndFeedBackViewModel> {
    /**
     * The order must match tabTitles: index 0 is the help page and index 1 is the feedback page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles;

    @Override
    protected HelpAndFeedBackViewModel createViewModel() {
        return new ViewModelProvider(this).get(HelpAndFeedBackViewModel.class);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Strings are resolved through AppConfigStore rather than getString.
        setHeadTitle(AppConfigStore.getInstance().getResString(R.string.case_my_submit));

        tabTitles = new String[]{
                AppConfigStore.getInstance().getResString(R.string.my_submit_question),
                AppConfigStore.getInstance().getResString(R.string.my_feedback)
        };
        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(tabTitle);
            binding.tabLayout.addTab(tab);
        }

        // Must run before the adapter is created, because the adapter receives this list.
        initFragments();
        // 设置TabLayout点击时切换ViewPager的内容，并设置ViewPager的滑动监听，滑动时切换对应的TAB
        binding.cvp.setPagingEnabled(true);
        // This listener and the page-change listener below keep the selected tab and the current
        // page in step in both directions.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.cvp));
        binding.cvp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // A limit of 3 is more than the two pages, so both fragments stay alive once they have
        // been created.
        binding.cvp.setOffscreenPageLimit(3);
        //设置ViewPager的适配器
        SimpleFragmentPagerAdapter simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, null);

        binding.cvp.setAdapter(simpleFragmentPagerAdapter);
    }

    private void initFragments() {
        HelpFragment helpfragment = new HelpFragment();
        fragments.add(helpfragment);
        FeedbackFragment feedbackFragment = new FeedbackFragment();
        fragments.add(feedbackFragment);
    }

    @Override
    protected PeopleCenterActivityMyQuestionAndFeedbackBinding createBinding() {
        return PeopleCenterActivityMyQuestionAndFeedbackBinding.inflate(getLayoutInflater());
    }


}
