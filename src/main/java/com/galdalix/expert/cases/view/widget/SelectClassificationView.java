/*
 * Builds a tabbed panel that picks case tags across four tag lists (look, smell, ask, pulse), each
 * shown by its own SelectTagFragment page in a non-swipeable CustomViewPager. setupContent must
 * run first: it sets the title, adds the tabs, creates the four fragments, links tabs and pager
 * both ways and sizes the pager. refreshTab depends on those fragments and refreshes one page.
 * updateViewPagerHeight sizes the pager from the longest tag list, and tagRowCount keeps that size
 * between calls so the pager does not shrink.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.util.StringUtils;
import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.SimpleFragmentPagerAdapter;
import com.galbetra.android.lib.util.DensityUtil;
import com.google.android.material.tabs.TabLayout;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.fragment.SelectTagFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectClassificationView extends LinearLayout {
    /**
     * Holds the tab layout, pager and title found in the inflated layout; it is set in the
     * constructor, so it is never null afterwards.
     */
    private SelectClassificationView.ViewHolder2 views;

    /**
     * Pager pages in look, smell, ask, pulse order; the tabs passed to setupContent are expected
     * to follow the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    SelectTagFragment lookFragment, smellFragment, askFragment, pulseFragment;

    /**
     * Largest tag-list size seen so far, capped at 8; it only grows, so the pager height never
     * shrinks.
     */
    private int tagRowCount = 0;

    public SelectClassificationView(Context context) {
        this(context, null);
    }

    public SelectClassificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectClassificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates straight into this layout (attach to root), so the layout's views become
        // children of this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_view_select_classfication_tag, this);
        views = new SelectClassificationView.ViewHolder2(view);
    }

    /**
     * Each fragment gets a localized title and its own tag list; appending all four fixes pager
     * indexes 0 to 3.
     */
    private void createFragments(List<CaseTag> looks, List<CaseTag> smells, List<CaseTag> asks, List<CaseTag> pulses) {
        lookFragment = SelectTagFragment.createWithTags(
                AppConfigStore.getInstance().getResString(R.string.case_treatment_look)
                , looks
        );
        smellFragment = SelectTagFragment.createWithTags(
                AppConfigStore.getInstance().getResString(R.string.case_treatment_smell)
                , smells
        );
        askFragment = SelectTagFragment.createWithTags(
                AppConfigStore.getInstance().getResString(R.string.case_treatment_ask)
                , asks
        );
        pulseFragment = SelectTagFragment.createWithTags(
                AppConfigStore.getInstance().getResString(R.string.case_treatment_pulse_diagnosis)
                , pulses
        );

        fragments.add(lookFragment);
        fragments.add(smellFragment);
        fragments.add(askFragment);
        fragments.add(pulseFragment);
    }

    /**
     * 刷新标签
     */
    public void refreshTab(int position, List<CaseTag> looks, List<CaseTag> smells, List<CaseTag> asks, List<CaseTag> pluses) {
        // A position of -1 means refresh the tab that is currently selected, and passes true to
        // the fragment; an explicit position passes false.
        boolean isRefresh;
        if (position == -1) {
            isRefresh = true;
            position = getSelectPosition();
        } else {
            isRefresh = false;
        }
        // Positions outside 0 to 3 refresh no fragment, but the height update below still runs.
        switch (position) {
            case 0:
                lookFragment.refreshAndScroll(isRefresh);
                break;
            case 1:
                smellFragment.refreshAndScroll(isRefresh);
                break;
            case 2:
                askFragment.refreshAndScroll(isRefresh);
                break;
            case 3:
                pulseFragment.refreshAndScroll(isRefresh);
                break;
        }
        updateViewPagerHeight(looks, smells, asks, pluses);
    }

    /**
     * Tabs and fragments are appended, not replaced, so each extra call adds another set; the
     * context must be a FragmentActivity, or the cast below throws ClassCastException.
     */
    public void setupContent(String disease, String[] tabs, List<CaseTag> looks, List<CaseTag> smells, List<CaseTag> asks, List<CaseTag> pulses) {
        // An empty disease shows the generic title; otherwise the disease name is prefixed to the
        // related-symptoms suffix.
        if (StringUtils.isEmpty(disease)) {
            views.diseaseTitle.setText(AppConfigStore.getInstance().getResString(R.string.case_related_symptoms));
        } else {
            views.diseaseTitle.setText(disease + AppConfigStore.getInstance().getResString(R.string.case_de_related_symptoms));
        }

        for (String tab : tabs) {
            TabLayout.Tab tabItem = views.tabLayout.newTab();
            tabItem.setText(tab);
            views.tabLayout.addTab(tabItem);
        }

        createFragments(looks, smells, asks, pulses);

        // Uses the page count as the offscreen limit so every fragment stays alive and keeps its
        // state when another tab is shown.
        views.viewPager.setOffscreenPageLimit(fragments.size());
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(), fragments, null);
        views.viewPager.setAdapter(adapter);
        // Swiping is off, so only tab taps change pages; the two listeners below keep tab and page
        // in step in both directions.
        views.viewPager.setPagingEnabled(false);
        views.tabLayout.addOnTabSelectedListener(
                new TabLayout.ViewPagerOnTabSelectedListener(views.viewPager));
        views.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(views.tabLayout));

        updateViewPagerHeight(looks, smells, asks, pulses);
    }

    /**
     * Each list must be non-null because size() is called on it; once the count has reached 8,
     * later calls return at once.
     */
    public void updateViewPagerHeight(List<CaseTag> looks, List<CaseTag> smells, List<CaseTag> asks, List<CaseTag> pulses) {
        if (tagRowCount == 8) {
            return;
        }
        if (tagRowCount < looks.size()) {
            tagRowCount = looks.size();
        }
        if (tagRowCount < smells.size()) {
            tagRowCount = smells.size();
        }
        if (tagRowCount < asks.size()) {
            tagRowCount = asks.size();
        }
        if (tagRowCount < pulses.size()) {
            tagRowCount = pulses.size();
        }
        ViewGroup.LayoutParams params = views.viewPager.getLayoutParams();
        if(tagRowCount>8){
            tagRowCount = 8;
        }
        // Two tags fit in each 52dp row, so the height is ceil(count/2) rows; for example, a
        // largest list of 5 gives 3 rows, or 156dp converted to pixels.
        params.height=(tagRowCount/2+tagRowCount%2)*DensityUtil.dpToPx(getContext(),52f);
        views.viewPager.setLayoutParams(params);
    }

    /**
     * Returns -1 when no tab is selected, and refreshTab then matches no case.
     */
    public int getSelectPosition() {
        return views.tabLayout.getSelectedTabPosition();
    }

    static class ViewHolder2 {
        TabLayout tabLayout;
        CustomViewPager viewPager;
        TextView diseaseTitle;

        ViewHolder2(View view) {
            tabLayout = view.findViewById(R.id.tab_layout);
            viewPager = view.findViewById(R.id.cvp);
            diseaseTitle = view.findViewById(R.id.tv_disease);
        }
    }
}
