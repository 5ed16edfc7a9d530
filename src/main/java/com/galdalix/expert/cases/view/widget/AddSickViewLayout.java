/*
 * Keeps a vertical list of AddSickItemView rows in itemList and gathers their data for a whole
 * history section. configure stores the shared title, hints, duration flag and name-click
 * callback, and wires the add button to append an empty row. setDetails appends one filled row per
 * bean using those stored values, so configure should come first. Each row's delete opens a
 * confirmation dialog that removes only that row on confirm. isValid and getData walk the rows in
 * display order.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import callback.ResultCallback;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.PastMedicalHistoryBean.PastmedicalHistoryDetail;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 添加病史列表
 */
public class AddSickViewLayout extends LinearLayout {
    private ListHolder holder;
    /**
     * These fields hold the configuration that setDetails reuses; the add button keeps its own
     * copies captured when configure ran.
     */
    private String addTag;
    private String titleText;
    private String nameHint;
    private String remarkHint;
    private boolean sickTimeShown;
    private ResultCallback<EditText> editClick;
    private List<PastmedicalHistoryDetail> details;

    public AddSickViewLayout(Context context) {
        this(context, null);
    }

    public AddSickViewLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddSickViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.case_view_add_sick_layout, this);
        holder = new ListHolder(convertView);
    }

    /**
     * 添加病史
     *
     * @param title      标题
     * @param nameHint   病名提示
     * @param remarkHint 备注提示
     * @param sickTime   是否显示发病时间
     * @param detail     详细信息
     * @param callback   编辑框点击事件
     */
    private void addItem(String title, String nameHint, String remarkHint, boolean sickTime,
                         PastmedicalHistoryDetail detail, ResultCallback<EditText> callback) {
        // The row is set up before being added: labels, duration visibility, optional data and
        // click callback, then delete handling that names the section title in the dialog.
        AddSickItemView items = new AddSickItemView(getContext());
        items.setLabels(title, nameHint, remarkHint);
        items.setSickTimeShow(sickTime);
        if (detail != null) {
            items.setDetail(detail);
        }
        if (callback != null) {
            items.setEditTextClick(callback);
        }
        // 设置点击删除
        items.setOnDeleteClick(() -> confirmDelete(title, items));
        // Appended at the end, so rows keep insertion order, and getData returns them in that
        // order.
        holder.itemList.addView(items);
    }

    /**
     * 确认删除病史
     *
     * @param title 标题
     * @param item  条目
     */
    private void confirmDelete(String title, AddSickItemView item) {
        // The title is substituted into the confirm text resource through String.format.
        String content = String.format(AppConfigStore.getInstance().getResString(R.string.case_confirm_delete), title);
        AlertDialogUtil.showDialog(getContext(), content,
                AppConfigStore.getInstance().getResString(R.string.common_cancel), new AlertCallback() {
                    // Cancel leaves the list unchanged.
                    @Override
                    protected void callback(Object... params) {
                    }
                },
                AppConfigStore.getInstance().getResString(R.string.common_confirm), new AlertCallback() {
                    @Override
                    protected void callback(Object... params) {
                        // Confirm removes just this row, so its data no longer appears in getData.
                        holder.itemList.removeView(item);
                    }
                });
    }

    /**
     * 添加按钮事件
     *
     * @param title      标题
     * @param nameHint   病名提示
     * @param remarkHint 备注提示
     * @param sickTime   是否显示发病时间
     * @param callback   编辑框点击事件
     * @param v
     */
    private void onAddClick(String title, String nameHint, String remarkHint, boolean sickTime, ResultCallback<EditText>
            callback, View v) {
        // A new row gets no bean, so all its fields start empty.
        addItem(title, nameHint, remarkHint, sickTime, null, callback);
    }

    /**
     * 展示数据
     *
     * @param details 详细信息
     */
    public void setDetails(List<PastmedicalHistoryDetail> details) {
        this.details = details;
        // Rows are appended, not replaced: calling setDetails twice with two beans yields four
        // rows unless clearItems runs in between. A null or empty list adds nothing.
        if (holder == null || details == null || details.size() == 0) {
            return;
        }
        for (PastmedicalHistoryDetail detail : details) {
            addItem(titleText, nameHint, remarkHint, sickTimeShown, detail, editClick);
        }
    }

    /**
     * 配置
     *
     * @param addTag     添加标签
     * @param title      标题
     * @param nameHint   病名提示
     * @param remarkHint 备注提示
     * @param sickTime   是否显示发病时间
     * @param callback   编辑框点击事件
     */
    public void configure(String addTag, String title, String nameHint, String remarkHint,
                          boolean sickTime, ResultCallback<EditText> callback) {
        this.addTag = addTag;
        this.titleText = title;
        this.nameHint = nameHint;
        this.remarkHint = remarkHint;
        this.sickTimeShown = sickTime;
        this.editClick = callback;
        if (holder != null) {
            holder.addTagView.setText(addTag);
            // The listener captures the arguments of this call; a later configure replaces it.
            holder.addTagView.setOnClickListener(v -> onAddClick(title, nameHint, remarkHint, sickTime, callback, v));
        }
    }

    /**
     * 数据是够都填写正确
     *
     * @return 是否都填写正确
     */
    public boolean isValid() {
        if (holder == null) {
            return false;
        }
        // An empty list is valid; otherwise every AddSickItemView child must pass, and children of
        // other types are skipped.
        if (holder.itemList.getChildCount() == 0) {
            return true;
        }
        for (int i = 0; i < holder.itemList.getChildCount(); i++) {
            View view = holder.itemList.getChildAt(i);
            if (view instanceof AddSickItemView) {
                if (!((AddSickItemView) view).isValid()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取数据
     *
     * @return 数据
     */
    public List<PastmedicalHistoryDetail> getData() {
        // Returns a new list on each call, also stored in details; with no rows it is empty, never
        // null.
        details = new ArrayList<>();
        if (holder == null || holder.itemList.getChildCount() == 0) {
            return details;
        }
        for (int i = 0; i < holder.itemList.getChildCount(); i++) {
            View view = holder.itemList.getChildAt(i);
            if (view instanceof AddSickItemView) {
                details.add(((AddSickItemView) view).getData());
            }
        }
        return details;
    }

    /**
     * 清除全部数据
     */
    public void clearItems() {
        if (holder != null) {
            // Only the views are removed; the details field keeps its last list until getData or
            // setDetails replaces it.
            holder.itemList.removeAllViews();
        }
    }

    static class ListHolder {
        LinearLayout itemList;
        TextView addTagView;

        ListHolder(View convertView) {
            itemList = convertView.findViewById(R.id.ll_list);
            addTagView = convertView.findViewById(R.id.tv_add_sick_tag);
        }
    }
}
