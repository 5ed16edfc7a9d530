/*
 * A LinearLayout that shows a case's main disease name above a flow of disease tags. setData
 * chooses between two modes. When the DiseaseList has a named first disease or any related
 * diseases, the tags are the related diseases and only the main name reports clicks. Otherwise the
 * tags are the stored recommended list, and tag taps go to the listener. setRecommendData has to
 * run before setData for its list to appear, because setData builds the tag adapter from whatever
 * list it holds at that time.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.casemodel.DiseaseList;

import com.common.base.init.AppConfigStore;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示主要疾病名称及相关/推荐疾病标签
 */
public class CaseDiseaseNameView extends LinearLayout {

    /**
     * 点击List接口
     */
    public interface DiseaseTagClickListener {
        /**
         * TagList点击
         */
        void onTagItemClick(Disease disease);
    }

    /**
     * Finds the two titles, the main name and the tag layout once, after inflation.
     */
    static class NameViewHolder {
        TextView tvMainTitle;
        TextView tvDiseaseNameMain;
        TextView tvSecondTitle;
        TagFlowLayout tfSecondDiseaseName;

        NameViewHolder(View v) {
            tvMainTitle = v.findViewById(R.id.tv_main_title);
            tvDiseaseNameMain = v.findViewById(R.id.tv_disease_name_main);
            tvSecondTitle = v.findViewById(R.id.tv_second_title);
            tfSecondDiseaseName = v.findViewById(R.id.tfl_second_disease_name);
        }
    }

    private NameViewHolder viewHolder;
    private DiseaseTagClickListener tagClickListener;
    private List<Disease> recommendDiseases = new ArrayList<>();
    /**
     * Set on every setData call and read later by the adapter and both click handlers, so it
     * always reflects the most recent data.
     */
    private boolean mainDiseaseShown = false;

    public CaseDiseaseNameView(Context context) {
        this(context, null);
    }

    public CaseDiseaseNameView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseDiseaseNameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_disease_name_view, this);
        viewHolder = new NameViewHolder(view);
        // Seeds the recommended list with one blank Disease, so recommended mode shows a single
        // "other disease" tag before setRecommendData is ever called.
        recommendDiseases.add(new Disease());
    }

    public void setData(DiseaseList diseases) {
        // A null DiseaseList leaves the view untouched, including any adapter set earlier.
        if (diseases == null) {
            return;
        }

        // A main disease counts only when the list is non-null and non-empty and its first item
        // has a non-empty name. A first item with a blank name counts as no main disease, even
        // when later items are named.
        if (diseases.diseases == null || diseases.diseases.size() == 0 || StringUtils.isEmpty(diseases.diseases.get(0).name)) {
            // With no main disease and no related diseases, both titles and the main name are
            // hidden, and the view switches to recommended mode.
            if (diseases.relatedDiseases == null || diseases.relatedDiseases.size() == 0) {
                viewHolder.tvMainTitle.setVisibility(GONE);
                viewHolder.tvDiseaseNameMain.setVisibility(GONE);
                viewHolder.tvSecondTitle.setVisibility(GONE);
                viewHolder.tfSecondDiseaseName.setVisibility(VISIBLE);
                mainDiseaseShown = false;
            }else {
                mainDiseaseShown = true;
            }
        } else {
            mainDiseaseShown = true;
        }

        if (mainDiseaseShown) {

            // In related mode, the main name and the related tags are shown or hidden
            // independently of each other.
            if (diseases.diseases != null && diseases.diseases.size() > 0 && !StringUtils.isEmpty(diseases.diseases.get(0).name)) {
                //设置一级疾病名称
                TextViewUtils.setText(viewHolder.tvDiseaseNameMain, diseases.diseases.get(0).name);
                viewHolder.tvDiseaseNameMain.setVisibility(VISIBLE);
                viewHolder.tvMainTitle.setVisibility(VISIBLE);
            } else {
                viewHolder.tvDiseaseNameMain.setVisibility(GONE);
                viewHolder.tvMainTitle.setVisibility(GONE);
            }

            if (diseases.relatedDiseases != null && diseases.relatedDiseases.size() > 0) {
                viewHolder.tvSecondTitle.setVisibility(VISIBLE);
                viewHolder.tfSecondDiseaseName.setVisibility(VISIBLE);
            } else {
                viewHolder.tvSecondTitle.setVisibility(GONE);
                viewHolder.tfSecondDiseaseName.setVisibility(GONE);
            }

        }

        // This overrides the choice made above. In related mode the tags always become visible,
        // even when relatedDiseases is null or empty. In recommended mode they are hidden only
        // when the recommended list is empty.
        if (mainDiseaseShown || recommendDiseases.size() != 0) {
            viewHolder.tfSecondDiseaseName.setVisibility(VISIBLE);
        } else {
            viewHolder.tfSecondDiseaseName.setVisibility(GONE);
        }

        // Related mode hands relatedDiseases to the adapter. Recommended mode hands over the field
        // list itself rather than a copy.
        viewHolder.tfSecondDiseaseName.setAdapter(new TagAdapter<Disease>(mainDiseaseShown ? diseases.relatedDiseases : recommendDiseases) {
            @Override
            public View getView(FlowLayout parent, int position, Disease data) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                TextView tvContent = view.findViewById(R.id.tv_symptom_tag_content);
                // Only recommended tags get the white framed background; related tags keep the
                // background from the layout.
                if (!mainDiseaseShown) {
                    tvContent.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_white_frame_f7f8f9));
                }
                // A blank name is shown as the common_other_disease_name text in a grey color,
                // which is how the trailing blank Disease appears.
                if (!StringUtils.isEmpty(data.name)) {
                    TextViewUtils.setText(tvContent, data.name);
                } else {
                    TextViewUtils.setText(tvContent, AppConfigStore.getInstance().getResString(R.string.common_other_disease_name));
                    tvContent.setTextColor(getResources().getColor(R.color.common_ccc));
                }
                return view;
            }
        });
        viewHolder.tfSecondDiseaseName.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tag taps are reported only in recommended mode, with the position used as an
                // index into recommendDiseases. Returning false leaves the tap unconsumed.
                if (tagClickListener != null && !mainDiseaseShown) {
                    tagClickListener.onTagItemClick(recommendDiseases.get(position));
                }

                return false;
            }
        });
        // The click handler captures the DiseaseList from this call, so it reports that call's
        // first disease.
        viewHolder.tvDiseaseNameMain.setOnClickListener(v -> onMainDiseaseClick(diseases, v));
    }

    private void onMainDiseaseClick(DiseaseList diseases, View v) {
        // The click is reported only in related mode, and only when the disease list has at least
        // one entry; it passes the first disease.
        if (tagClickListener != null && mainDiseaseShown) {
            if (diseases.diseases.size() > 0) {
                tagClickListener.onTagItemClick(diseases.diseases.get(0));
            }
        }

    }


    public void setOnTagItemClickListener(DiseaseTagClickListener listener) {
        this.tagClickListener = listener;
    }


    /**
     * 设置推荐的数据
     */
    public void setRecommendData(List<Disease> recommendDiseases) {
        // The list is cleared first, so null or empty input leaves it empty, which also drops the
        // initial blank Disease.
        this.recommendDiseases.clear();
        if (recommendDiseases != null && recommendDiseases.size() > 0) {
            int i = 0;
            // Copies at most five items and then appends a blank Disease for the "other" tag. For
            // example, 8 inputs give 6 tags and 3 inputs give 4.
            while (i < recommendDiseases.size() && i != 5) {
                this.recommendDiseases.add(recommendDiseases.get(i));
                i++;
            }
            this.recommendDiseases.add(new Disease());
        }

    }

}
