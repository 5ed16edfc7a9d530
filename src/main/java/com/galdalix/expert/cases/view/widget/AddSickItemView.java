/*
 * Renders one editable past-medical-history row with a disease name, an onset duration plus unit,
 * and a remark, and converts between it and a PastmedicalHistoryDetail. setDetail copies a bean
 * into the fields, getData builds a new bean from them, and isValid checks the required fields.
 * sickTimeShown, set through setSickTimeShow, both hides the duration row and drops it from
 * validation and from getData. Delete requests come from clicks on the title view and are passed
 * to the caller's callback.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.ResultCallback;
import callback.FunctionType;

import com.common.base.model.cases.PastMedicalHistoryBean.PastmedicalHistoryDetail;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.example.utils.PickerHelper;
import com.galdalix.expert.cases.R;

/**
 * description: 病史填写条目
 */
public class AddSickItemView extends RelativeLayout {
    private ViewHolder2 holder;
    private PastmedicalHistoryDetail detail;
    /**
     * Defaults to true, so the duration is required until setSickTimeShow(false) is called.
     */
    private boolean sickTimeShown = true;

    public AddSickItemView(Context context) {
        this(context, null);
    }

    public AddSickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddSickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.case_view_add_sick_item, this);
        holder = new ViewHolder2(convertView);
        // Tapping the unit text opens PickerHelper's time-unit picker bound to unitView; getData
        // reads the unit back from that view's text.
        holder.unitView.setOnClickListener(this::showUnitPicker);
    }

    /**
     * 显示单位选择
     *
     * @param v
     */
    private void showUnitPicker(View v) {
        PickerHelper pickerHelper = new PickerHelper();
        pickerHelper.showTimeUnitPicker(getContext(), holder.unitView, false);
    }

    /**
     * 设置数据
     *
     * @param detail
     */
    public void setDetail(PastmedicalHistoryDetail detail) {
        this.detail = detail;
        if (detail == null || holder == null) {
            return;
        }
        holder.nameEdit.setText(detail.name);
        holder.unitView.setText(detail.periodUnit);
        // A null period leaves whatever duration text is already in the field rather than clearing
        // it.
        if (detail.period != null) {
            holder.timeEdit.setText(StringUtils.formatNumber(detail.period));
        }
        holder.remarkEdit.setText(detail.remark);
    }

    /**
     * 数据是否填写完整
     *
     * @return 数据是否填写完整
     */
    public boolean isValid() {
        if (holder == null) {
            return false;
        }
        String diseaseName = holder.nameEdit.getText().toString().trim();
        String sickTime = holder.timeEdit.getText().toString().trim();
        // The name is always required; the duration only while sickTimeShown is true. E.g. name
        // "x" with an empty duration fails by default but passes after setSickTimeShow(false).
        return !TextUtils.isEmpty(diseaseName) && (!sickTimeShown || !TextUtils.isEmpty(sickTime));
    }

    /**
     * 获取数据
     *
     * @return 数据
     */
    public PastmedicalHistoryDetail getData() {
        // Each call replaces the detail field with a fresh bean in which only name, unit, period
        // and remark are filled from the views.
        detail = new PastmedicalHistoryDetail();
        if (holder == null) {
            return detail;
        }
        detail.name = holder.nameEdit.getText().toString().trim();
        // Unit and period are read only while the duration row is visible; a hidden row leaves
        // both unset.
        if (holder.timeLayout.getVisibility() == VISIBLE) {
            detail.periodUnit = holder.unitView.getText().toString().trim();
            String sicktime = holder.timeEdit.getText().toString().trim();
            if (!StringUtils.isEmpty(sicktime)) {
                try {
                    // Text like "3.5" becomes 3.5; text that does not parse is ignored and period
                    // stays unset.
                    detail.period = Double.parseDouble(sicktime);
                } catch (Exception ignored) {
                }
            }
        }
        detail.remark = holder.remarkEdit.getText().toString().trim();
        return detail;
    }

    /**
     * 设置标签
     *
     * @param title      标题
     * @param nameHint   病名提示
     * @param remarkHint 备注提示
     */
    public void setLabels(String title, String nameHint, String remarkHint) {
        if (holder == null) {
            return;
        }
        holder.titleView.setText(title);
        holder.nameEdit.setHint(nameHint);
        holder.remarkEdit.setHint(remarkHint);
    }

    /**
     * 设置编辑框点击事件
     *
     * @param callback
     */
    public void setEditTextClick(ResultCallback<EditText> callback) {
        if (callback == null || holder == null) {
            return;
        }
        // With a click callback the name field gets no soft keyboard, and each click hands the
        // EditText itself to the caller.
        KeyboardUtils.disableSoftInput(holder.nameEdit);
        holder.nameEdit.setOnClickListener(v -> callback.call(holder.nameEdit));
    }

    /**
     * 设置删除点击事件
     *
     * @param callback
     */
    public void setOnDeleteClick(FunctionType callback) {
        if (holder == null || callback == null) {
            return;
        }
        // The title view serves as the delete trigger for this row.
        holder.titleView.setOnClickListener(v -> callback.call());
    }

    /**
     * 设置发病时间是否显示
     *
     * @param shown 是否显示
     */
    public void setSickTimeShow(boolean shown) {
        this.sickTimeShown = shown;
        if (holder != null) {
            holder.timeLayout.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    static class ViewHolder2 {
        TextView titleView;
        EditText nameEdit;
        EditText timeEdit;
        TextView unitView;
        LinearLayout timeLayout;
        EditText remarkEdit;

        ViewHolder2(View convertView) {
            titleView = convertView.findViewById(R.id.tv_disease_name);
            nameEdit = convertView.findViewById(R.id.et_disease_name);
            timeEdit = convertView.findViewById(R.id.et_sick_time);
            unitView = convertView.findViewById(R.id.tv_sick_time_unit);
            timeLayout = convertView.findViewById(R.id.ll_sick_time);
            remarkEdit = convertView.findViewById(R.id.et_remarks);
        }
    }
}
