/*
 * Shows a list of case tags in a tag view and publishes each tapped tag as a CaseTagEvent on the
 * default EventBus. createWithTags stores the list under the caseList argument, and initView reads
 * it back and binds it together with the click handler. refreshAndScroll redraws the tag view and
 * can scroll to its end.
 */
package com.galdalix.expert.cases.view.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.common.base.base.base.BaseFragment;
import com.common.base.event.cases.CaseTagEvent;
import com.common.base.model.cases.CaseTag;
import com.common.base.util.RxTransformers;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.widget.casetag.CaseTagViewV2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTagFragment extends BaseFragment {
    CaseTagViewV2 tagView;
    private List<CaseTag> tags;
    private String type;

    public static SelectTagFragment createWithTags(String type, List<CaseTag> caseTagList) {
        SelectTagFragment fragment = new SelectTagFragment();
        Bundle bundle = new Bundle();
        // A null list becomes an empty one so caseList is always present; the list is cast to
        // ArrayList, so other List types fail here.
        if (caseTagList == null) {
            caseTagList = new ArrayList<>();
        }
        bundle.putParcelableArrayList("caseList", (ArrayList<? extends Parcelable>) caseTagList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.case_fragment_select_tag;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tagView = view.findViewById(R.id.case_tag_view);
        Bundle arguments = getArguments();
        type = arguments.getString("type");
        tags = arguments.getParcelableArrayList("caseList");
        bindTags();
    }

    /**
     * Redraws the tag view; when isScroll is true and tags is non-empty, it scrolls to the last
     * index, so five tags scroll to position 4.
     */
    public void refreshAndScroll(boolean isScroll) {
        tagView.notifyDataChanged();
        if (isScroll) {
            if (tags != null && tags.size() > 0) {
                tagView.scrollToPosition(tags.size() - 1);
            }
        }
    }

    private void bindTags() {
        tagView.setList(tags);
        tagView.setOnItemClickListener(SelectTagFragment::postTagEvent);
    }

    /**
     * Static, so it needs no fragment state; every tap posts a new event that holds only the
     * tapped tag.
     */
    private static void postTagEvent(CaseTag tag) {
        CaseTagEvent caseTagEvent = new CaseTagEvent();
        caseTagEvent.caseTag = tag;
        EventBus.getDefault().post(caseTagEvent);
    }

    private void scheduleTagLoad() {
        RxTransformers.delayedCall(100L, SelectTagFragment::onDelayed);
    }

    private static void onDelayed(Long aLong) {
    }

}
