/*
 * Builds two kinds of medication list inside LinearLayouts from DrugDetail data.
 * bindMedicationList makes a read-only list with one numbered card per drug, one row per stage,
 * and a remark section shown only when a remark is set; drug names with a non-zero id open the
 * drug detail page. addMedicinalItems makes editable rows and reports edit and delete taps, by row
 * index, to the registered MedicationActionListener. That index comes from a string tag that
 * addMedicinalItems writes on each row. tagIds and nextTagId are reset at the start of each call,
 * so indices always run from 0 in list order.
 */
package com.example.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.constants.ShareUrls;

import com.common.base.base.util.LoginNavigator;
import com.common.base.model.followUp.DrugDetail;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.NumberUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.example.addresspicker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用药列表视图构建类
 *
 */

public class MedicationListBuilder {

    /**
     * Holds the string forms of the tags given to rows in the last addMedicinalItems call; its
     * size is the row count that a delete index is checked against.
     */
    private ArrayList<String> tagIds = new ArrayList<>();
    /**
     * The next tag to hand out; after a call it equals the number of rows built.
     */
    private int nextTagId = 0;

    /**
     * Read at tap time, so it can be set before or after the rows are built; while it is null,
     * taps are ignored.
     */
    public MedicationActionListener listener;

    public void SetOnItemtClick(MedicationActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the row's tag, which equals the row's position in the edit container
     * because tags restart at 0 on each addMedicinalItems call.
     */
    public interface MedicationActionListener {
        void onItemEdit(int tagId);
        void onItemDelete(int viewIndex);
    }

    public void bindMedicationList(Context context,
                                   LinearLayout parent,
                                   TextView mTvNoRecord,
                                   List<DrugDetail> drugList) {
       // A null list shows mTvNoRecord and hides parent. An empty list hides mTvNoRecord and adds
       // nothing. A non-null list sets parent back to VISIBLE.
       parent.removeAllViews();
       if(drugList != null){
           mTvNoRecord.setVisibility(View.GONE);
           parent.setVisibility(View.VISIBLE);
           // Each drug gets one card, and its label is 1-based, so the third drug reads "3.".
           for (int i = 0; i < drugList.size(); i++) {
               DrugDetail drug = drugList.get(i);
               List<DrugDetail.DrugStageDetailBean> drugDetailList = drug.drugStageDetail;
               View view = View.inflate(context, R.layout.item_medication, null);
               LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                       ViewGroup.LayoutParams.WRAP_CONTENT,
                       ViewGroup.LayoutParams.WRAP_CONTENT);
               // setMargins takes pixels, so the 20 px bottom gap between cards is not scaled by
               // screen density.
               llParams.setMargins(0, 0, 0 , 20);
               view.setLayoutParams(llParams);
               TextView medicineName = view.findViewById(R.id.tv_medicinal_name);
               TextView tagNumber = view.findViewById(R.id.tv_medicinal_tag);
               TextView tvMedicationType = view.findViewById(R.id.tv_medication_type);
               TextView tvTotalConuse = view.findViewById(R.id.tv_total_stage);
               TextView tvNeedAttentionTitle = view.findViewById(R.id.tv_need_attention_text);
               TextView tvNeedAttention = view.findViewById(R.id.tv_need_attention);
               TextView tvShow = view.findViewById(R.id.tv_show);

               TextViewUtils.setText(medicineName, drug.name);
               TextViewUtils.setText(tagNumber, "" + (i + 1) + ".");

               // A drug id of 0 gets a no-op listener, so the name is colored but does nothing;
               // any other id opens the drug detail page with that id.
               if(StringUtils.isEmpty("" + drug.id)
                       || drug.id == 0) {
                   medicineName.setTextColor(Color.parseColor("#00C2CC"));
                   medicineName.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {

                       }
                   });
               }else {
                   medicineName.setTextColor(Color.parseColor("#00C2CC"));
                   medicineName.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           LoginNavigator.navigate(context, String.format(ShareUrls.MedicalScience.DRUG_DETAIL, drug.id));
                       }
                   });
               }

               TextViewUtils.setText(tvMedicationType, MedicineDisplayUtil.toUsageDisplay(drug.type));
               // The total stage text is R.string.minute, then totalStage, then R.string.process,
               // joined without spaces.
               TextViewUtils.setText(tvTotalConuse, context.getString(R.string.minute) + drug.totalStage + context.getString(R.string.process));
               LinearLayout llSmallMedication = view.findViewById(R.id.ll_small_medication);
               llSmallMedication.removeAllViews();
               // Adds one child per stage, labelled with stage number j + 1 through
               // NumberUtil.toText. The frequency text is drugCount followed by the frequency
               // display, and the day range is startRange to endRange wrapped in the to_from,
               // day_to_from and day strings.
               for (int j = 0; j < drugDetailList.size(); j++) {
                   DrugDetail.DrugStageDetailBean drugStageDetailBean = drugDetailList.get(j);
                   View child = View.inflate(context, R.layout.item_small_medication, null);
                   TextView tvFrequency = child.findViewById(R.id.tv_small_medication_frequency);
                   TextView tvQuantity = child.findViewById(R.id.tv_small_medication_quantity);
                   TextView tvStageDay = child.findViewById(R.id.tv_small_medication_stage_day);
                   TextView tvStage = child.findViewById(R.id.tv_small_medication_stage);
                   TextViewUtils.setText(tvFrequency, drugStageDetailBean.drugCount + MedicineDisplayUtil.toFrequencyDisplay(drugStageDetailBean.drugFrequency));
                   TextViewUtils.setText(tvQuantity, drugStageDetailBean.quantity + drugStageDetailBean.unit);
                   TextViewUtils.setText(tvStageDay, context.getString(R.string.to_from) + drugStageDetailBean.startRange + context.getString(R.string.day_to_from) + drugStageDetailBean.endRange + context.getString(R.string.day) );
                   TextViewUtils.setText(tvStage, context.getString(R.string.to) + NumberUtil.toText(j + 1) + context.getString(R.string.stage));
                   // Each stage child receives the LayoutParams object of llSmallMedication
                   // itself.
                   llSmallMedication.addView(child, llSmallMedication.getLayoutParams());
               }

               if(StringUtils.isEmpty(drug.remark)){
                   tvNeedAttentionTitle.setVisibility(View.GONE);
                   tvNeedAttention.setVisibility(View.GONE);
               }else {
                   tvNeedAttentionTitle.setVisibility(View.VISIBLE);
                   tvNeedAttention.setVisibility(View.VISIBLE);
                   tvNeedAttention.setText(drug.remark);
               }

               // tv_show is made visible only on the last card.
               if(i == drugList.size() - 1){
                   tvShow.setVisibility(View.VISIBLE);
               } else {
                   tvShow.setVisibility(View.GONE);
               }
               parent.addView(view);
           }
       }else {
           mTvNoRecord.setVisibility(View.VISIBLE);
           parent.setVisibility(View.GONE);

       }
    }

    public void addMedicinalItems(Context context,
                                  LinearLayout LlMedicinalEdit,
                                  List<DrugDetail> drugDetailList) {
        // Clearing the views, tagIds and nextTagId together keeps tags, tagIds and the container's
        // children in step; a null or empty list leaves the container empty.
        LlMedicinalEdit.removeAllViews();
        tagIds.clear();
        nextTagId = 0;
        if(drugDetailList != null
                && drugDetailList.size() != 0)
        {
            for (int i = 0; i < drugDetailList.size(); i++) {
                DrugDetail drug = drugDetailList.get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.medicinal_item, null);
                // Each row is at least 44dp tall.
                view.setMinimumHeight(DensityUtil.dp2px(context, 44f));
                TextView tvMedicinalUsage = view.findViewById(R.id.tv_medicinal_usage);
                tvMedicinalUsage.setText(MedicineDisplayUtil.toUsageDisplay(drug.type));
                TextView tvMedicinalNumber = view.findViewById(R.id.tv_medicinal_number);
                tvMedicinalNumber.setText(context.getString(R.string.minute) + drug.totalStage + context.getString(R.string.process));
                ImageView ivDelMedicinal = view.findViewById(R.id.iv_del_medicinal);
                ivDelMedicinal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null) {
                            // The delete icon's parent is cast to RelativeLayout and its string
                            // tag is parsed as the index, which is passed on only when it is lower
                            // than tagIds.size().
                            int index = Integer.parseInt((String) ((RelativeLayout)view.getParent()).getTag());
                            if(index < tagIds.size())
                            {
                                listener.onItemDelete(index);
                            }
                        }
                    }
                });
                TextView tvMedicinalName = view.findViewById(R.id.tv_medicinal_name);
                tvMedicinalName.setText(drug.name);
                RelativeLayout llEditMedication = view.findViewById(R.id.rl_edit_medication);
                llEditMedication.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null) {
                            // The edit handler parses the tag of rl_edit_medication and passes it
                            // on directly.
                            int index = Integer.parseInt((String) llEditMedication.getTag());
                            listener.onItemEdit(index);
                        }
                    }
                });
                // The same number goes into tagIds and onto the row as a string, so three drugs
                // give rows tagged "0", "1" and "2", and nextTagId ends at 3.
                tagIds.add(nextTagId + "");
                view.setTag(nextTagId + "");
                LlMedicinalEdit.addView(view);
                nextTagId ++;
            }
        }

    }

}
