/*
 * Builds a row of tappable recommendation tags from a list of standard names plus already-checked
 * tags, and lets the user toggle them or dismiss the whole panel. setRecommendData merges the two
 * inputs into the shared diseases list. The flow-layout adapter created in initView reads that
 * list directly, so every refresh changes it in place and then calls notifyDataChanged. A tag tap
 * flips that item's isSelected and reports it through OperateListener along with the current
 * source. The delete icon hides the view and hands the whole list back as saved.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.model.cases.CaseTag;
import com.common.base.model.medicalScience.Disease;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊断智能推荐控件
 */

public class CaseAbnormalRecommendView extends FrameLayout{

    /**
     * Receives toggle and save events; it is set through setmOpeListener and read at event time,
     * so it can be attached after data is bound.
     */
    OperateListener operateListener;
    private RecommendViewHolder viewHolder;
    private TagAdapter tagAdapter;
    /**
     * Backing list of the tag adapter; it is only cleared and refilled, never reassigned, because
     * the adapter keeps this same reference.
     */
    private List<Disease> diseases = new ArrayList<>();
    /**
     * Passed back unchanged with every listener call, so the receiver can tell which
     * recommendation panel fired.
     */
    private String source;

    public CaseAbnormalRecommendView(@NonNull Context context) {
        this(context,null);
    }

    public CaseAbnormalRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CaseAbnormalRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    public void setRecommendData(List<String> standards,List<CaseTag> checkSources,String source){
        // source is stored before the holder check, so listener calls carry the latest value even
        // if binding returns early.
        this.source = source;
        if(viewHolder == null){
            return;
        }
        // Null inputs are treated as empty lists; with both empty the view ends up GONE.
        if(standards == null){
            standards = new ArrayList<>();
        }
        if(checkSources == null){
            checkSources = new ArrayList<>();
        }
        // Each standard name becomes an unselected Disease, keeping the input order.
        List<Disease> standardDislike = new ArrayList<>();
        for (String abnormalStandardName:standards){
            Disease disease = new Disease();
            disease.setDiseaseName(abnormalStandardName);
            standardDislike.add(disease);
        }
        // tmp starts as a copy of every checked tag. A tag whose value equals some standard's name
        // marks that standard selected and is removed from tmp, so what remains are checked tags
        // with no matching standard.
        List<CaseTag> tmp = new ArrayList<>();
        tmp.addAll(checkSources);
        for (int x = 0;x<checkSources.size();x++){
            CaseTag checkSource = checkSources.get(x);
            for(int i = 0;i<standardDislike.size();i++){
                Disease abnormalStandard = standardDislike.get(i);
                if(checkSource != null && abnormalStandard != null
                        && !TextUtils.isEmpty(checkSource.value) && !TextUtils.isEmpty(abnormalStandard.name)){
                    if(checkSource.value.equals(abnormalStandard.name)){
                        abnormalStandard.isSelected = true;
                        tmp.remove(checkSource);//移除
                    }
                }
            }
        }
        // Leftover tags with a non-empty value become extra selected items. Each is inserted at
        // index 0, so they end up ahead of the standards in reverse order: leftovers A then B give
        // B, A, then the standards.
        if(!ListUtils.isEmpty(tmp)){
            for (CaseTag i:tmp){
                if(i != null && !TextUtils.isEmpty(i.value)){
                    Disease abnormalStandard = new Disease();
                    abnormalStandard.setDiseaseName(i.value);
                    abnormalStandard.isSelected = true;
                    standardDislike.add(0,abnormalStandard);//放到第一个位置
                }
            }
        }
        diseases.clear();
        diseases.addAll(standardDislike);
        // The panel is shown only while at least one item exists.
        if(!ListUtils.isEmpty(diseases)){
            setVisibility(VISIBLE);
        }else{
            setVisibility(GONE);
        }
        tagAdapter.notifyDataChanged();
    }
    public void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_abnormal_recommend_view,this);
        viewHolder = new RecommendViewHolder(view);
        // Each tag is a plain TextView with 18dp left/right padding, 8dp top/bottom padding, and
        // 8dp right and bottom margins that space tags apart in the flow layout. Selected items
        // get main-color text and the framed background, others get secondary text and the gray
        // frame.
        tagAdapter = new TagAdapter<Disease>(diseases) {
            @Override
            public View getView(FlowLayout parent, int position, Disease disease) {
                int paddingLR = DensityUtil.dp2px(getContext(), 18);
                int margin = DensityUtil.dp2px(getContext(), 8);
                TextView textView = new TextView(getContext());
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, margin, margin);
                textView.setLayoutParams(layoutParams);
                textView.setPadding(paddingLR, margin, paddingLR, margin);
                textView.setText(disease.name);
                if(disease.isSelected){
                    textView.setTextColor(getResources().getColor(R.color.common_main_color));
                    textView.setBackgroundResource(R.drawable.common_bg_2dp_radius_maina11_frame_main);
                }else{
                    textView.setTextColor(getResources().getColor(R.color.common_font_second_class));
                    textView.setBackgroundResource(R.drawable.common_shape_radius_2_frame_gray_d0d0d0);
                }
                return textView;
            }
        };
        viewHolder.flowLayout.setAdapter(tagAdapter);
        viewHolder.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener(){
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The size check ignores taps on positions beyond the current list.
                if(diseases.size() > position){
                    Disease disease = diseases.get(position);
                    // The item is toggled before the listener runs, so the listener sees the new
                    // state; the adapter is refreshed afterwards to restyle the tag.
                    disease.isSelected = !disease.isSelected;//状态改变
                    if(operateListener != null){
                        operateListener.onItemToggled(disease,diseases,source);
                    }
                    tagAdapter.notifyDataChanged();
                }
                return false;
            }
        });
        viewHolder.deleteIcon.setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * Hides the panel and reports the full list, selected and unselected, as saved.
     * operateListener is called without a null check, so a listener must be set before the delete
     * icon can be tapped.
     */
    private void onCloseClick(View view) {
        this.setVisibility(GONE);
        operateListener.onRecommendSaved(diseases,source);
    }

    public interface OperateListener{
        void onRecommendSaved(List<Disease> diseases, String source);
        void onItemToggled(Disease diseases, List<Disease> data, String source);
    }

    public void setmOpeListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * Looks up the delete icon and the tag flow layout once from the inflated layout.
     */
    class RecommendViewHolder{
        ImageView deleteIcon;
        TagFlowLayout flowLayout;
        RecommendViewHolder(View view){
            deleteIcon = view.findViewById(R.id.iv_delete_recommend);
            flowLayout = view.findViewById(R.id.flow_recommend_abnormal_layout);
        }
    }
}
