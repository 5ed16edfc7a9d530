/*
 * Shows a patient's past medical history as a vertical stack of rows, rebuilt from scratch on each
 * bindHistory call. When the history object is null or all four of its lists are null, the view
 * instead shows a container with a tag flow built from the given tags, and tag taps go to the
 * listener set through setOnPastHistoryClick. Otherwise rows are added in a fixed order: other
 * histories, infectious diseases, surgical traumas, then allergens. Each row uses the same item
 * layout, read through ItemViewHolder, with an icon for its category. A row shows its remark and
 * its duration only when that data is present.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.PastMedicalHistoryBean;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description 既往史
 */
public class CasePastDiseaseHistoryViewV4 extends LinearLayout {

    /**
     * Kept from the constructor and used to inflate the tag container and the history rows.
     */
    private Context context;

    /**
     * Snapshot of the tags from the last bindHistory call that took the tag branch. The adapter
     * and the click listener both index into it, so a click position maps to the same tag that was
     * drawn. The row branch leaves it untouched.
     */
    private List<CaseTag> tags = new ArrayList<>();

    /**
     * May be null, in which case tag taps are ignored. It is read at click time, so it can be set
     * before or after bindHistory.
     */
    private OnPastHistoryClickListener pastHistoryListener;

    public void setOnPastHistoryClick(OnPastHistoryClickListener pastHistoryListener) {
        this.pastHistoryListener = pastHistoryListener;
    }

    public CasePastDiseaseHistoryViewV4(Context context) {
        this(context, null);
    }

    public CasePastDiseaseHistoryViewV4(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CasePastDiseaseHistoryViewV4(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Vertical orientation stacks the tag container or the history rows top to bottom.
        setOrientation(VERTICAL);
    }

    public void bindHistory(PastMedicalHistoryBean pastMedicalHistoryBean, List<CaseTag> tags) {
        // Clears earlier children so that repeated calls replace the content instead of adding to
        // it.
        removeAllViews();
        // The tag branch runs only when the bean is null or all four lists are null. Empty but
        // non-null lists skip it, so a bean holding only empty lists produces no children at all.
        if (pastMedicalHistoryBean == null || (pastMedicalHistoryBean.allergens == null && pastMedicalHistoryBean.infectiousDiseases == null
                && pastMedicalHistoryBean.otherMedicalHistories == null && pastMedicalHistoryBean.surgicalTraumas == null)) {
            this.tags.clear();
            // The tags argument must be non-null here, because addAll throws on a null collection.
            this.tags.addAll(tags);
            View tagContainer = LayoutInflater.from(context).inflate(R.layout.item_case_view_tag_flow_layout, null);
            TagFlowLayout flowLayout = tagContainer.findViewById(R.id.tag_fl_select_tag_layout);
            // A tag with an empty value is drawn in grey on a framed background with the
            // placeholder string case_other_past_history_tag. Any other tag shows its own value.
            flowLayout.setAdapter(new TagAdapter<CaseTag>(this.tags) {
                @Override
                public View getView(FlowLayout parent, int position, CaseTag item) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                    TextView tag = view.findViewById(R.id.tv_symptom_tag_content);
                    if (StringUtils.isEmpty(item.value)) {
                        tag.setTextColor(getResources().getColor(R.color.common_ccc));
                        tag.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_white_frame_f7f8f9));
                        TextViewUtils.setText(tag, AppConfigStore.getInstance().getResString(R.string.case_other_past_history_tag));
                    } else {
                        TextViewUtils.setText(tag, item.value);
                    }
                    return view;
                }
            });

            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The size check skips positions beyond the snapshot list, which avoids an
                    // IndexOutOfBoundsException.
                    if (pastHistoryListener != null && CasePastDiseaseHistoryViewV4.this.tags.size() > position) {
                        pastHistoryListener.onTagClick(CasePastDiseaseHistoryViewV4.this.tags.get(position));
                    }
                    return false;
                }
            });
            // The flow layout is set to GONE, so the container is added but its tags stay hidden
            // until something makes them visible.
            flowLayout.setVisibility(GONE);
            addView(tagContainer);
            // Returns early so that no history rows are built for this call.
            return;
        }
        // Only entries with a non-empty name get a row. This category hides the icon, while the
        // other three categories set one.
        if (pastMedicalHistoryBean.otherMedicalHistories != null && pastMedicalHistoryBean.otherMedicalHistories.size() > 0) {
            for (int position = 0; position < pastMedicalHistoryBean.otherMedicalHistories.size(); position++) {
                if (!StringUtils.isEmpty(pastMedicalHistoryBean.otherMedicalHistories.get(position).name)) {
                    View view = LayoutInflater.from(context).inflate(R.layout.case_past_disease_item_view, null);
                    ItemViewHolder holder = new ItemViewHolder(view);
                    holder.iconView.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(pastMedicalHistoryBean.otherMedicalHistories.get(position).name)) {
                        TextViewUtils.setText(holder.titleView, pastMedicalHistoryBean.otherMedicalHistories.get(position).name);
                    } else {
                        TextViewUtils.setText(holder.titleView, "");
                    }
                    // The description line is shown only for a non-empty remark and is otherwise
                    // collapsed with GONE.
                    if (!StringUtils.isEmpty(pastMedicalHistoryBean.otherMedicalHistories.get(position).remark)) {
                        TextViewUtils.setText(holder.describeView, pastMedicalHistoryBean.otherMedicalHistories.get(position).remark);
                        holder.describeView.setVisibility(View.VISIBLE);
                    } else {
                        holder.describeView.setVisibility(View.GONE);
                    }
                    // The duration is the formatNumber text of period followed directly by
                    // periodUnit, with no separator, filled into the case_get_disease_time
                    // template. With an empty unit the time line is hidden.
                    if (!StringUtils.isEmpty(String.valueOf(pastMedicalHistoryBean.otherMedicalHistories.get(position).period)) && !StringUtils.isEmpty(pastMedicalHistoryBean.otherMedicalHistories.get(position).periodUnit)) {
                        TextViewUtils.setText(holder.timeView, String.format(getContext().getString(R.string.case_get_disease_time), StringUtils.formatNumber(pastMedicalHistoryBean.otherMedicalHistories.get(position).period) +
                                pastMedicalHistoryBean.otherMedicalHistories.get(position).periodUnit));
                        holder.timeView.setVisibility(View.VISIBLE);
                    } else {
                        holder.timeView.setVisibility(View.GONE);
                    }
                    addView(view);
                }
            }
        }
        // Infectious disease rows follow the same name, remark and duration rules, using the
        // infectious disease icon.
        if (pastMedicalHistoryBean.infectiousDiseases != null && pastMedicalHistoryBean.infectiousDiseases.size() > 0) {
            for (int position = 0; position < pastMedicalHistoryBean.infectiousDiseases.size(); position++) {
                if (!StringUtils.isEmpty(pastMedicalHistoryBean.infectiousDiseases.get(position).name)) {
                    View view = LayoutInflater.from(context).inflate(R.layout.case_past_disease_item_view, null);
                    ItemViewHolder holder = new ItemViewHolder(view);
                    holder.iconView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.common_infectious_disease_icon));
                    if (!StringUtils.isEmpty(pastMedicalHistoryBean.infectiousDiseases.get(position).name)) {
                        TextViewUtils.setText(holder.titleView, pastMedicalHistoryBean.infectiousDiseases.get(position).name);
                    } else {
                        TextViewUtils.setText(holder.titleView, "");
                    }
                    if (!StringUtils.isEmpty(pastMedicalHistoryBean.infectiousDiseases.get(position).remark)) {
                        TextViewUtils.setText(holder.describeView, pastMedicalHistoryBean.infectiousDiseases.get(position).remark);
                        holder.describeView.setVisibility(View.VISIBLE);
                    } else {
                        holder.describeView.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(String.valueOf(pastMedicalHistoryBean.infectiousDiseases.get(position).period)) && !StringUtils.isEmpty(pastMedicalHistoryBean.infectiousDiseases.get(position).periodUnit)) {
                        TextViewUtils.setText(holder.timeView, String.format(getContext().getString(R.string.case_get_disease_time), StringUtils.formatNumber(pastMedicalHistoryBean.infectiousDiseases.get(position).period) +
                                pastMedicalHistoryBean.infectiousDiseases.get(position).periodUnit));
                        holder.timeView.setVisibility(View.VISIBLE);
                    } else {
                        holder.timeView.setVisibility(View.GONE);
                    }
                    addView(view);
                }
            }
        }
        // Surgical and trauma rows follow the same rules, using the operation icon.
        if (pastMedicalHistoryBean.surgicalTraumas != null && pastMedicalHistoryBean.surgicalTraumas.size() > 0) {
            for (int position = 0; position < pastMedicalHistoryBean.surgicalTraumas.size(); position++) {
                if (!StringUtils.isEmpty(pastMedicalHistoryBean.surgicalTraumas.get(position).name)) {
                    View view = LayoutInflater.from(context).inflate(R.layout.case_past_disease_item_view, null);
                    ItemViewHolder holder = new ItemViewHolder(view);
                    holder.iconView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.common_operation_hurt_history));
                    if (!StringUtils.isEmpty(pastMedicalHistoryBean.surgicalTraumas.get(position).name)) {
                        TextViewUtils.setText(holder.titleView, pastMedicalHistoryBean.surgicalTraumas.get(position).name);
                    } else {
                        TextViewUtils.setText(holder.titleView, "");
                    }
                    if (!StringUtils.isEmpty(pastMedicalHistoryBean.surgicalTraumas.get(position).remark)) {
                        TextViewUtils.setText(holder.describeView, pastMedicalHistoryBean.surgicalTraumas.get(position).remark);
                        holder.describeView.setVisibility(View.VISIBLE);
                    } else {
                        holder.describeView.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(String.valueOf(pastMedicalHistoryBean.surgicalTraumas.get(position).period)) && !StringUtils.isEmpty(pastMedicalHistoryBean.surgicalTraumas.get(position).periodUnit)) {
                        TextViewUtils.setText(holder.timeView, String.format(getContext().getString(R.string.case_get_disease_time), StringUtils.formatNumber(pastMedicalHistoryBean.surgicalTraumas.get(position).period) + pastMedicalHistoryBean.surgicalTraumas.get(position).periodUnit));
                        holder.timeView.setVisibility(View.VISIBLE);
                    } else {
                        holder.timeView.setVisibility(View.GONE);
                    }
                    addView(view);
                }
            }
        }
        // Allergen rows come last and follow the same rules, using the allergen icon.
        if (pastMedicalHistoryBean.allergens != null && pastMedicalHistoryBean.allergens.size() > 0) {
            for (int position = 0; position < pastMedicalHistoryBean.allergens.size(); position++) {
                if (!StringUtils.isEmpty(pastMedicalHistoryBean.allergens.get(position).name)) {
                    View view = LayoutInflater.from(context).inflate(R.layout.case_past_disease_item_view, null);
                    ItemViewHolder holder = new ItemViewHolder(view);
                    holder.iconView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.common_allergens_icon));
                    if (!StringUtils.isEmpty(pastMedicalHistoryBean.allergens.get(position).name)) {
                        TextViewUtils.setText(holder.titleView, pastMedicalHistoryBean.allergens.get(position).name);
                    } else {
                        TextViewUtils.setText(holder.titleView, "");
                    }
                    if (!StringUtils.isEmpty(pastMedicalHistoryBean.allergens.get(position).remark)) {
                        TextViewUtils.setText(holder.describeView, pastMedicalHistoryBean.allergens.get(position).remark);
                        holder.describeView.setVisibility(View.VISIBLE);
                    } else {
                        holder.describeView.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(String.valueOf(pastMedicalHistoryBean.allergens.get(position).period)) && !StringUtils.isEmpty(pastMedicalHistoryBean.allergens.get(position).periodUnit)) {
                        TextViewUtils.setText(holder.timeView, String.format(getContext().getString(R.string.case_get_disease_time), StringUtils.formatNumber(pastMedicalHistoryBean.allergens.get(position).period) + pastMedicalHistoryBean.allergens.get(position).periodUnit));
                        holder.timeView.setVisibility(View.VISIBLE);
                    } else {
                        holder.timeView.setVisibility(View.GONE);
                    }
                    addView(view);
                }
            }
        }

    }

    /**
     * Receives the CaseTag at the tapped position in the snapshot list.
     */
    public interface OnPastHistoryClickListener {
        void onTagClick(CaseTag tag);
    }

    /**
     * Looks up the four child views of one case_past_disease_item_view row. It is used only while
     * that row is being filled and is not stored.
     */
    static class ItemViewHolder {
        TextView titleView;
        ImageView iconView;
        TextView timeView;
        TextView describeView;

        ItemViewHolder(View view) {
            titleView = view.findViewById(R.id.tv_title_past_disease);
            iconView = view.findViewById(R.id.iv_past_history);
            timeView = view.findViewById(R.id.tv_disease_time);
            describeView = view.findViewById(R.id.tv_disease_describe);
        }
    }
}
