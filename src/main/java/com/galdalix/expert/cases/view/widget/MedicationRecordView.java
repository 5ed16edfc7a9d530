/*
 * Shows and edits two lists in a case record: drug entries (DrugDetail) and non-drug treatments
 * (TreatmentDetailBean), each drawn as one inflated row per item. The add buttons and the row edit
 * areas do not change the lists themselves; they record which index is being edited, or -1 for a
 * new item, and hand off to MedicationRecordListener. addOrReplaceDrug and addOrReplaceNonDrug
 * then use that recorded index to append or replace. Every list change ends in a full re-render
 * that rebuilds the rows and their index tags, and validate, getMedicineModle and fillCase read
 * the current lists.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.followUp.DrugDetail;
import com.common.base.model.inquiry.Medicine;
import com.common.base.model.inquiry.TreatmentDetailBean;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.example.utils.MedicineDisplayUtil;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 病例书写中诊断新增 或编辑后的药方列表
 */
public class MedicationRecordView extends LinearLayout {
    /**
     * String forms of the row indexes ("0", "1", ...), rebuilt on each render; their size is the
     * row count that the delete handlers check an index against.
     */
    private ArrayList<String> drugTags = new ArrayList<>();
    private ArrayList<String> nonDrugTags = new ArrayList<>();

    /**
     * Counters that number each row's tag while rendering; reset to 0 at the start of every
     * render.
     */
    private int drugCount = 0;
    private int nonDrugCount = 0;
    private boolean editable;
    /**
     * Index of the entry opened for editing, or -1 when the next addOrReplace call should append.
     * It is set by the add and edit clicks and read by addOrReplaceDrug and addOrReplaceNonDrug,
     * so the matching click must come before that call.
     */
    private int drugEditIndex = -1;
    private int nonDrugEditIndex = -1;

    private MedicationRecordHolder holder;//View容器
    private MedicationRecordListener listener;//View回调

    /**
     * The lists that are shown and handed out. renderDrugs may set drugDetails to null, while
     * renderNonDrugs keeps the old treatment list when it is given null.
     */
    List<DrugDetail> drugDetails = new ArrayList<DrugDetail>();
    List<TreatmentDetailBean> treatmentDetails = new ArrayList<TreatmentDetailBean>();

    /**
     * Keys already seen, cleared and refilled by each validate call.
     */
    private List<String> drugKeys = new ArrayList<String>();
    private List<String> nonDrugKeys = new ArrayList<String>();
    private String caseRecordTitle = AppConfigStore.getInstance().getResString(R.string.case_record);

    public MedicationRecordView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Remembers the index so that the edited result replaces this entry, clears the editor through
     * reset, then passes the existing entry to the listener.
     */
    private void editDrug(int index) {
        DrugDetail drugDetail = drugDetails.get(index);
        drugEditIndex = index;
        if (listener != null) {
            listener.reset();
            listener.onDrugChanged("-1", drugDetail, null, editable);//修改入口
        }
    }

    private void editNonDrug(int index) {
        nonDrugEditIndex = index;
        TreatmentDetailBean treatmentDetailBean = treatmentDetails.get(index);
        if (listener != null) {
            listener.reset();
            listener.onNonDrugChanged(treatmentDetailBean, editable);//修改入口
        }
    }

    /**
     * Inflates the layout into this view and wires the two add buttons. Each button sets its edit
     * index to -1, so the item that comes back is appended.
     */
    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_medication_record_linear_layout, this);
        holder = new MedicationRecordHolder(rootView);
        //增加药
        holder.addDrugButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drugEditIndex = -1;
                if (listener != null) {
                    listener.reset();
                    listener.onDrugChanged("-1", null, null, editable);//新增入口
                }
            }
        });
        //增加非药
        holder.addNonDrugButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nonDrugEditIndex = -1;
                if (listener != null) {
                    listener.reset();
                    listener.onNonDrugChanged(null, editable);//新增入口
                }
            }
        });
    }

    public Medicine getMedicineModle() {
        return new Medicine(drugDetails, treatmentDetails);
    }

    //渲染药
    public void renderDrugs(List<DrugDetail> drugs) {
        // Stores the given list as the model (null is allowed and shows no rows), then rebuilds
        // every row from scratch. Each row is tagged with its position as a string, e.g. the third
        // drug gets tag "2", which the delete and edit handlers parse back into a list index.
        this.drugDetails = drugs;
        holder.medicationList.removeAllViews();
        drugTags.clear();
        drugCount = 0;
        if (drugDetails != null && drugDetails.size() != 0) {
            for (int i = 0; i < this.drugDetails.size(); i++) {
                final DrugDetail dm = this.drugDetails.get(i);
                View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_medication_record, null);
                // Each row is at least 44dp tall, converted to pixels for this device.
                rootView.setMinimumHeight(DensityUtil.dip2px(getContext(), 44.0F));
                TextView textView = rootView.findViewById(R.id.tv_medicinal_usage);
                // The usage text comes from the drug type; the count line joins two resource
                // strings around totalStage.
                textView.setText(MedicineDisplayUtil.toUsageDisplay(dm.type));
                ((TextView) rootView.findViewById(R.id.tv_medicinal_number))
                        .setText(AppConfigStore.getInstance().getResString(R.string.common_minute) + dm.totalStage + AppConfigStore.getInstance().getResString(R.string.case_stage_count));
                //删除
                rootView.findViewById(R.id.iv_del_medicinal).setOnClickListener(v -> onDrugDeleteClick(v));
                ((TextView) rootView.findViewById(R.id.tv_medicinal_name)).setText(dm.name);
                //修改
                RelativeLayout rel_edit_medication = rootView.findViewById(R.id.rl_edit_medication);
                rel_edit_medication.setOnClickListener(v -> onDrugEditClick(rel_edit_medication,v));
                // The tag and the drugTags entry must stay in step with the list position, since
                // deletion removes by that index.
                drugTags.add(drugCount + "");
                rootView.setTag(drugCount + "");
                holder.medicationList.addView(rootView);
                drugCount++;
            }
        }

    }

    //渲染非药
    public void renderNonDrugs(List<TreatmentDetailBean> nonDrugs) {
        // A null argument clears the rows and returns early but keeps the stored list.
        if (nonDrugs != null) {
            this.treatmentDetails = nonDrugs;
        }
        holder.nonDrugList.removeAllViews();
        nonDrugTags.clear();
        nonDrugCount = 0;
        if (nonDrugs == null || nonDrugs.size() == 0) {
            return;
        }
        for (int i = 0; i < treatmentDetails.size(); i++) {
            final TreatmentDetailBean dm = this.treatmentDetails.get(i);
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_medication_record, null);
            rootView.setMinimumHeight(DensityUtil.dip2px(getContext(), 44.0F));
            TextView tv_medicinal_usage = rootView.findViewById(R.id.tv_medicinal_usage);
            // A null period shows as an empty string; otherwise StringUtils formats it before the
            // unit is appended.
            String periodString = dm.period == null ? "" : StringUtils.formatNumber(dm.period);
            TextViewUtils.setText(tv_medicinal_usage, AppConfigStore.getInstance().getResString(R.string.case_treatment_space) + periodString + dm.periodUnit);
            //删除
            rootView.findViewById(R.id.iv_del_medicinal).setOnClickListener(v -> onNonDrugDeleteClick(v));
            ((TextView) rootView.findViewById(R.id.tv_medicinal_name)).setText(dm.name);
            //修改
            RelativeLayout rel_edit_medication = rootView.findViewById(R.id.rl_edit_medication);
            rel_edit_medication.setOnClickListener(v -> onNonDrugEditClick(rel_edit_medication,v));
            nonDrugTags.add(nonDrugCount + "");
            rootView.setTag(nonDrugCount + "");
            holder.nonDrugList.addView(rootView);
            nonDrugCount++;
        }
    }


    /**
     * Returns false at the first duplicate and shows a toast naming it. Drugs match when name and
     * type joined together are equal, so the same name with a different type passes; non-drug
     * treatments are compared by name alone. Only the drug list is null-checked, since renderDrugs
     * can store null.
     */
    public boolean validate() {
        //校验药
        drugKeys.clear();
        for (int i = 0; drugDetails != null && i < drugDetails.size(); i++) {
            DrugDetail drugDetailModel = drugDetails.get(i);
            if (drugKeys.contains(drugDetailModel.name + drugDetailModel.type)) {
                ToastUtils.showToast(getContext(), drugDetailModel.name + AppConfigStore.getInstance().getResString(R.string.case_repeat_add));
                return false;
            }
            drugKeys.add(drugDetailModel.name + drugDetailModel.type);
        }
        //校验非药
        nonDrugKeys.clear();
        for (int i = 0; i < treatmentDetails.size(); i++) {
            String name = treatmentDetails.get(i).name;
            if (nonDrugKeys.contains(name)) {
                ToastUtils.showToast(getContext(), AppConfigStore.getInstance().getResString(R.string.case_not_drug) + caseRecordTitle + ":" + name + AppConfigStore.getInstance().getResString(R.string.case_repeat_add));
                return false;
            }
            nonDrugKeys.add(name);
        }

        return true;
    }

    /**
     * Renders new empty lists, which replaces both stored lists and removes all rows.
     */
    public void clearAll() {
        renderDrugs(new ArrayList<DrugDetail>());
        renderNonDrugs(new ArrayList<TreatmentDetailBean>());
    }

    //清除某一个drug
    public void confirmDeleteDrug(int position) {
        // The entry is removed only in the confirm callback; cancel does nothing.
        AlertDialogUtil.showDialog(getContext(), AppConfigStore.getInstance().getResString(R.string.case_confirm_delete_drug), AppConfigStore.getInstance().getResString(R.string.common_cancel), new AlertCallback() {
            @Override
            protected void callback(Object... objects) {

            }
        }, AppConfigStore.getInstance().getResString(R.string.common_confirm), new AlertCallback() {
            @Override
            protected void callback(Object... objects) {
                // Checked again against the list size at confirm time, so an index of -1 or one
                // past the end does nothing.
                if (position == -1 || position >= drugDetails.size()) {//防止超出List范围
                    return;
                }
                // Removing shifts later entries down; the re-render re-tags the rows so their tags
                // match the new positions.
                drugDetails.remove(position);
                renderDrugs(drugDetails);
            }
        });

    }

    //清除某一个nonDrug
    public void confirmDeleteNonDrug(int position) {
        AlertDialogUtil.showDialog(getContext(), AppConfigStore.getInstance().getResString(R.string.case_confirm_delete_not_drug) + caseRecordTitle + "?", AppConfigStore.getInstance().getResString(R.string.common_cancel), new AlertCallback() {
            @Override
            protected void callback(Object... objects) {
                //取消
            }
        }, AppConfigStore.getInstance().getResString(R.string.common_confirm), new AlertCallback() {
            @Override
            protected void callback(Object... objects) {
                //确认
                if (position == -1 || position >= treatmentDetails.size()) {//防止超出List范围
                    return;
                }
                // As with drugs, remove by position, then re-render so the row tags match the
                // shifted indexes.
                treatmentDetails.remove(position);
                renderNonDrugs(treatmentDetails);
            }
        });
    }

    /**
     * The case receives the same list objects the view is using at this moment.
     */
    public WriteCaseV3 fillCase(WriteCaseV3 caseV3) {
        caseV3.drugDetails = this.drugDetails;
        caseV3.treatmentDetails = this.treatmentDetails;
        return caseV3;
    }

    //增加或者修改
    public void addOrReplaceDrug(DrugDetail drugDetail) {
        // Creates a list when renderDrugs left null, so the new entry can be stored.
        if (drugDetails == null) {
            drugDetails = new ArrayList<>();
        }
        // Replacing works as insert then remove: with [A, B, C], index 1 and new X, add gives [A,
        // X, B, C] and remove(2) drops B, giving [A, X, C]. The edit index keeps its value after
        // this call.
        if (drugEditIndex != -1) {
            drugDetails.add(drugEditIndex, drugDetail);
            drugDetails.remove(drugEditIndex + 1);
        } else {
            drugDetails.add(drugDetail);
        }
        renderDrugs(drugDetails);
    }

    //增加或者修改
    public void addOrReplaceNonDrug(TreatmentDetailBean nonDrugDetail) {
        if (treatmentDetails == null) {
            treatmentDetails = new ArrayList<>();
        }
        if (nonDrugEditIndex != -1) {
            treatmentDetails.add(nonDrugEditIndex, nonDrugDetail);
            treatmentDetails.remove(nonDrugEditIndex + 1);
        } else {
            treatmentDetails.add(nonDrugDetail);
        }
        renderNonDrugs(treatmentDetails);
    }

    /**
     * The view does not use editable itself; it passes it as the last argument of every listener
     * change call.
     */
    public void setListener(MedicationRecordListener listener, boolean editable) {
        this.listener = listener;
        this.editable = editable;
    }

    /**
     * Looks up the two row containers and the two add buttons once per inflate.
     */
    static class MedicationRecordHolder {
        LinearLayout medicationList;
        LinearLayout nonDrugList;
        RelativeLayout addDrugButton;
        RelativeLayout addNonDrugButton;

        MedicationRecordHolder(View mRootView) {
            this.medicationList = mRootView.findViewById(R.id.ll_medication_record);
            this.addDrugButton = mRootView.findViewById(R.id.rl_add_medication_record);
            this.nonDrugList = mRootView.findViewById(R.id.ll_non_medication_record);
            this.addNonDrugButton = mRootView.findViewById(R.id.rl_add_non_medication_record);
        }
    }

    public MedicationRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MedicationRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MedicationRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * The delete icon's parent holds the row's index tag. An index at or beyond the last render's
     * row count is ignored.
     */
    private void onDrugDeleteClick(View view) {
        RelativeLayout item = (RelativeLayout) view.getParent();
        int index = Integer.parseInt((String) item.getTag());
        if (index < drugTags.size()) {
            confirmDeleteDrug(index);//删除
        }
    }

    /**
     * Parses the index tag of the given layout and opens that entry for editing.
     */
    private void onDrugEditClick(RelativeLayout item,View v) {
        int index = Integer.parseInt((String) item.getTag());
        editDrug(index);//编辑
    }

    private void onNonDrugDeleteClick(View view) {
        RelativeLayout item = (RelativeLayout) view.getParent();
        int index = Integer.parseInt((String) item.getTag());
        if (index < nonDrugTags.size()) {
            confirmDeleteNonDrug(index);//删除
        }
    }

    private void onNonDrugEditClick(RelativeLayout item,View v) {
        int index = Integer.parseInt((String) item.getTag());
        editNonDrug(index);//编辑
    }

    /**
     * Each change call carries the entry being edited, or null for a new one, and every call site
     * calls reset first.
     */
    public interface MedicationRecordListener {
        /**
         * 新增或者编辑药
         *
         * @param index
         */
        void onDrugChanged(String index, DrugDetail drugDetail, String type, boolean gotoSearch);

        /**
         * 新增或者编辑非药
         *
         * @param nonDrugDetail
         */
        void onNonDrugChanged(TreatmentDetailBean nonDrugDetail, boolean gotoSearch);

        /**
         * 清理编辑处数据
         */
        void reset();

    }

}
