/*
 * Variant of the history row whose disease name can be picked from a search list of ISearchList
 * items. Once setListener supplies a SearchCallback, the view runs in search mode: typing in the
 * name field queries SearchListView, and picking a result stores its name in the field's hint.
 * Losing focus wipes any typed text, so the hint alone holds the chosen name. isValid and getData
 * then read the name from the hint and treat defaultHint as no choice; without a callback the name
 * comes from the typed text, as in the plain row. setListener has to be called before setDetail,
 * isValid and getData for them to use search mode.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.FunctionType;

import com.common.base.model.BaseResponse;
import com.common.base.model.cases.ISearchList;
import com.common.base.model.cases.PastMedicalHistoryBean.PastmedicalHistoryDetail;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextWatcherAdapter;
import com.example.utils.PickerHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.caseEdit.SearchListView;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * description: 病史填写条目
 */
public class AddSickItemViewV2<T extends ISearchList> extends RelativeLayout {
    private ViewHolder2<T> holder;
    private PastmedicalHistoryDetail detail;
    private boolean sickTimeShown = true;
    private SearchCallback<T> listener;
    /**
     * Optional extra listener; onFocusChanged forwards every focus change of the name field to it
     * after its own handling.
     */
    private OnFocusChangeListener focusListener;
    /**
     * Hint shared with the remark field; in search mode a name hint equal to it counts as no
     * disease chosen.
     */
    private String defaultHint;

    public AddSickItemViewV2(Context context) {
        this(context, null);
    }

    public AddSickItemViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddSickItemViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.case_view_add_sick_item_v2, this);
        holder = new ViewHolder2<>(convertView);
        holder.unitView.setOnClickListener(this::showUnitPicker);
        holder.searchList.setItemAlignRight(true);
        // Each query is delegated to the SearchCallback with the paging arguments SearchListView
        // supplies; with none set, null is returned.
        holder.searchList.setListener(new SearchListView.SearchListener<T>() {
            @Override
            public Observable<BaseResponse<List<T>>> search(String content, int page, int pageSize) {
                if (listener != null) {
                    return listener.search(content, page, pageSize);
                }
                return null;
            }

            @Override
            public void onItemClick(T item, int position) {
                // The picked name lives in the hint, drawn in the secondary text color, and focus
                // moves on to the duration field.
                if (item != null) {
                    holder.nameEdit.setHintTextColor(getContext().getResources().getColor(R.color.common_font_second_class));
                    holder.nameEdit.setHint(item.getSearchName());
                    TextViewUtils.setText(holder.nameEdit, "");
                    holder.timeEdit.requestFocus();
                }
                // The result list is cleared on every click, even when the item is null.
                holder.searchList.clearSearch();
            }
        });
        holder.nameEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Trimmed text decides the action: empty or whitespace-only input clears results,
                // anything else starts a search, e.g. " flu " searches for "flu".
                String content = s.toString().trim();
                if (StringUtils.isEmpty(content)) {
                    holder.searchList.clearSearch();
                } else {
                    holder.searchList.search(content);
                }
            }
        });
        holder.nameEdit.setOnFocusChangeListener(this::onFocusChanged);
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
     * 焦点变化
     *
     * @param v
     * @param hasFocus
     */
    private void onFocusChanged(View v, boolean hasFocus) {
        // Only in search mode is typed text discarded when focus leaves; a picked name, kept in
        // the hint, survives, and setting empty text also fires the watcher that clears the result
        // list.
        if (listener != null) {
            if (!hasFocus) {
                // 失去焦点需要清空输入
                holder.nameEdit.setText("");
            }
        }
        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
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
        // In search mode a stored name is shown as the hint in the same color a picked item gets,
        // so isValid and getData read it back from there; otherwise it becomes typed text.
        if (listener != null) {
            holder.nameEdit.setHint(detail.name);
            holder.nameEdit.setHintTextColor(getContext().getResources().getColor(R.color.common_font_second_class));
        } else {
            holder.nameEdit.setText(detail.name);
        }
        holder.unitView.setText(detail.periodUnit);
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
        String diseaseName;
        if (listener == null) {
            diseaseName = holder.nameEdit.getText().toString().trim();
        } else {
            // A null hint counts as empty, and a hint equal to defaultHint becomes null so the
            // check fails. E.g. defaultHint "Please enter" with hint "Please enter" gives false,
            // while hint "Diabetes" passes if the duration rule holds.
            diseaseName = holder.nameEdit.getHint() != null ? holder.nameEdit.getHint().toString().trim() : "";
            if (TextUtils.equals(defaultHint, diseaseName)) {
                diseaseName = null;
            }
        }
        String sickTime = holder.timeEdit.getText().toString().trim();
        // Duration is required only while sickTimeShown is true, as in the plain row.
        return !TextUtils.isEmpty(diseaseName) && (!sickTimeShown || !TextUtils.isEmpty(sickTime));
    }

    /**
     * 获取数据
     *
     * @return 数据
     */
    public PastmedicalHistoryDetail getData() {
        // Builds a new bean each call, replacing the detail field.
        detail = new PastmedicalHistoryDetail();
        if (holder == null) {
            return detail;
        }
        if (listener == null) {
            detail.name = holder.nameEdit.getText().toString().trim();
        } else {
            String diseaseName;
            if (holder.nameEdit.getHint() != null) {
                diseaseName = holder.nameEdit.getHint().toString().trim();
            } else {
                diseaseName = "";
            }
            // The hint is taken as the name unless it equals defaultHint, in which case name is
            // left unset.
            if (!TextUtils.equals(defaultHint, diseaseName)) {
                detail.name = diseaseName;
            }
        }
        // Unit and period are read only while the duration row is visible; duration text that does
        // not parse leaves period unset.
        if (holder.timeLayout.getVisibility() == VISIBLE) {
            detail.periodUnit = holder.unitView.getText().toString().trim();
            String sicktime = holder.timeEdit.getText().toString().trim();
            if (!StringUtils.isEmpty(sicktime)) {
                try {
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
     * @param title       标题
     * @param nameHint    病名提示
     * @param defaultHint 默认提示(病名、备注使用统一提示)
     */
    public void setLabels(String title, String nameHint, String defaultHint) {
        if (holder == null) {
            return;
        }
        holder.titleView.setText(title);
        holder.nameEdit.setHint(nameHint);
        // defaultHint is kept for the search-mode checks and shown in the remark field, while
        // nameHint becomes the name field's starting hint.
        this.defaultHint = defaultHint;
        holder.remarkEdit.setHint(defaultHint);
    }

    /**
     * 设置焦点变化
     *
     * @param listener
     */
    public void setFocusListener(OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    /**
     * 设置输入监听
     *
     * @param listener
     */
    public void setListener(SearchCallback<T> listener) {
        this.listener = listener;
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
        // Unlike the plain row, deletion is triggered by a dedicated icon, not the title.
        holder.deleteIcon.setOnClickListener(v -> callback.call());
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

    static class ViewHolder2<T extends ISearchList> {
        TextView titleView;
        EditText nameEdit;
        EditText timeEdit;
        TextView unitView;
        LinearLayout timeLayout;
        EditText remarkEdit;
        SearchListView<T> searchList;
        ImageView deleteIcon;

        ViewHolder2(View convertView) {
            titleView = convertView.findViewById(R.id.tv_disease_name);
            nameEdit = convertView.findViewById(R.id.et_disease_name);
            timeEdit = convertView.findViewById(R.id.et_sick_time);
            unitView = convertView.findViewById(R.id.tv_sick_time_unit);
            timeLayout = convertView.findViewById(R.id.ll_sick_time);
            remarkEdit = convertView.findViewById(R.id.et_remarks);
            searchList = convertView.findViewById(R.id.search_list_view);
            deleteIcon = convertView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Supplies search results page by page; the view does not subscribe itself but returns the
     * Observable to SearchListView.
     */
    public interface SearchCallback<T extends ISearchList> {
        /**
         * 搜索病种提示
         *
         * @param content  关键词
         * @param page     页数
         * @param pageSize 每页大小
         * @return 可被订阅的对象
         */
        Observable<BaseResponse<List<T>>> search(String content, int page, int pageSize);
    }
}
