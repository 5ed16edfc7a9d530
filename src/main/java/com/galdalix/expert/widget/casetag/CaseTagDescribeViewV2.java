/*
 * Shows describe rows in TCM mode for the selected tags of four diagnosis groups, under sticky
 * group titles. setList must come first: it adds the header decoration, keeps the caller's list
 * and builds the adapter. showTags then refills that same list with each group's selected tags in
 * a fixed order, scrolls to a chosen tag and refreshes. Row taps are only forwarded; removal is
 * left to the listener.
 */
package com.galdalix.expert.widget.casetag;

import app.common.constants.AppConstants;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseTag;
import com.common.base.view.base.recyclerview.OnItemClickListener;
import com.galbetra.android.lib.util.DensityUtil;
import com.gavin.com.library.StickyDecoration;

import java.util.ArrayList;
import java.util.List;

public class CaseTagDescribeViewV2 extends RecyclerView {
    private List<CaseTag> tags = new ArrayList<>();
    private CaseTagDescribeAdapter adapter;
    private ItemClickCallback itemClickListener;
    List<CaseTag> firstGroupTags;      //望诊
    List<CaseTag> secondGroupTags;      //闻诊
    List<CaseTag> thirdGroupTags;      //问诊
    List<CaseTag> fourthGroupTags;      //切诊

    public CaseTagDescribeViewV2(Context context) {
        this(context, null);
    }

    public CaseTagDescribeViewV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTagDescribeViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Returns a new list of the selected tags in source order.
     */
    private List<CaseTag> filterSelected(List<CaseTag> sourceTags) {
        List<CaseTag> _tags = new ArrayList<>();
        for (CaseTag sourceTag : sourceTags) {
            if(sourceTag.isSelected) {
                _tags.add(sourceTag);
            }
        }
        return _tags;
    }

    private void initLayout() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setNestedScrollingEnabled(false);
    }

    private void splitGroups(List<CaseTag> checkTags, List<CaseTag> smellTags, List<CaseTag> askTags, List<CaseTag> configTags) {
        // Each group field gets a fresh filtered list on every showTags call.
        firstGroupTags = filterSelected(checkTags);
        secondGroupTags = filterSelected(smellTags);
        thirdGroupTags = filterSelected(askTags);
        fourthGroupTags = filterSelected(configTags);
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * @param checkTags     望诊
     * @param configTags    切诊
     */
    public void showTags(CaseTag caseTag, List<CaseTag> checkTags, List<CaseTag> smellTags, List<CaseTag> askTags, List<CaseTag> configTags) {
        // Cleared and refilled in place because the adapter and the header lookup both hold this
        // list object.
        tags.clear();
        splitGroups(checkTags, smellTags, askTags, configTags);
        tags.addAll(firstGroupTags);
        tags.addAll(secondGroupTags);
        tags.addAll(thirdGroupTags);
        tags.addAll(fourthGroupTags);

        if(caseTag != null) {
            // indexOf relies on CaseTag equality; e.g. if caseTag is the second selected smell tag
            // after three look tags, index is 4. Scrolling is requested before
            // notifyDataSetChanged.
            int index = tags.indexOf(caseTag);
            if(index != -1 && index < tags.size()) {
                smoothScrollToPosition(index);
            }
        }

        refreshAdapter();
    }

    public void setList(List<CaseTag> tags) {
        // Sticky headers: 35dp white group bands, 1dp #f5f5f5 dividers, 16sp text with a 14dp side
        // margin, all converted to pixels.
        addItemDecoration(StickyDecoration.Builder.init(
                new com.gavin.com.library.listener.GroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // tags is the method parameter, the same list stored in this.tags; row
                        // positions match its indices while it holds only selected tags, as
                        // showTags ensures. Rows are named by tag type, and unknown types get an
                        // empty name.
                        CaseTag tag = tags.get(position);
                        String type = tag.type;
                        if (AppConstants.DiagnoseTags.inspection.equals(type)) {
                            return getContext().getString(R.string.look);
                        } else if (AppConstants.DiagnoseTags.smellingDiagnose.equals(type)) {
                            return getContext().getString(R.string.smell);
                        } else if (AppConstants.DiagnoseTags.askDiagnose.equals(type)) {
                            return getContext().getString(R.string.question);
                        } else if (AppConstants.DiagnoseTags.pulseFeeling.equals(type)) {
                            return getContext().getString(R.string.touch);
                        }
                        return "";
                    }
                }
        ).setGroupBackground(
                Color.parseColor("#ffffff")
        ).setGroupHeight(DensityUtil.dip2px(getContext(), 35)).setDivideColor(

                Color.parseColor("#f5f5f5")

        ).setDivideHeight(DensityUtil.dip2px(getContext(), 1)).setGroupTextColor(Color.parseColor("#383C50")).setGroupTextSize(DensityUtil.sp2px(getContext(), 16)).setTextSideMargin(DensityUtil.dip2px(getContext(), 14)).build());
        if (tags != null) {
            this.tags = tags;
            // "TCM" mode gives rows the TCM detail hint.
            adapter = new CaseTagDescribeAdapter(getContext(), this.tags,"TCM");
            setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // Only forwards the tap; the tag stays in the list unless the listener removes
                    // it.
                    if (CaseTagDescribeViewV2.this.tags.size() > position) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position, view);
                        }
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(ItemClickCallback listener) {
        itemClickListener = listener;
    }


    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
