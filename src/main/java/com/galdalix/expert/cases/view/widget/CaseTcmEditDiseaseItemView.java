/*
 * Shows one TCM disease entry and lets the user pick a type for it by searching symptoms. setData
 * shows the disease name and any existing type. Typing in the edit box starts a symptom search,
 * and the results fill a list below it. Tapping a result stores it as the chosen type. The
 * fromSelection flag is shared between setData, onItemClick and the text watcher, so text set by
 * code hides the result list instead of showing it. The buttons report to a DiseaseSelectListener,
 * and replies that no longer match the box text are dropped.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.medicalScience.Disease;
import com.common.base.model.medicalScience.DiseaseSymptom;
import com.common.base.model.medicalScience.TcmDiseaseBean;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.EditTextHelper;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.SearchListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CaseTcmEditDiseaseItemView extends FrameLayout {
    /**
     * Looks up every child view of the inflated layout once, so the rest of the class reaches them
     * through fields.
     */
    class DiseaseEditViewHolder {
        ImageView removeIcon;
        TextView tagText;
        EditText valueEdit;
        TextView cancelText;
        TextView sureText;
        RecyclerView resultList;
        ConstraintLayout itemLayout;

        DiseaseEditViewHolder(View view) {
            removeIcon = (ImageView) view.findViewById(R.id.iv_remove);
            tagText = (TextView) view.findViewById(R.id.tv_content_tag_standard);
            valueEdit = (EditText) view.findViewById(R.id.et_standard_value);
            cancelText = (TextView) view.findViewById(R.id.tv_cancel);
            sureText = (TextView) view.findViewById(R.id.tv_sure);
            resultList = (RecyclerView) view.findViewById(R.id.rv);
            itemLayout = (ConstraintLayout) view.findViewById(R.id.cs_item);
        }

    }

    private DiseaseEditViewHolder views;
    private Context context;
    private SearchListAdapter<Disease> adapter;
    /**
     * True while the box text was set by code (setData with a type, or a list pick) rather than
     * typed; the text watcher reads it to hide the list for that one change, then resets it to
     * false.
     */
    private boolean fromSelection = true;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    private List<Disease> searchResults = new ArrayList<>();
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Holds the user's pick from the result list; its disease is copied from originBean on each
     * pick.
     */
    private TcmDiseaseBean selectedBean = new TcmDiseaseBean();
    /**
     * The bean last passed to setData; it is reported whenever the box text does not match a pick.
     */
    private TcmDiseaseBean originBean = new TcmDiseaseBean();
    public DiseaseSelectListener listener;

    public interface DiseaseSelectListener {
        void onSave(TcmDiseaseBean bean);

        void onSure(TcmDiseaseBean bean);

        void onCancel();
    }

    public CaseTcmEditDiseaseItemView(@NonNull Context context) {
        this(context, null);
    }

    public CaseTcmEditDiseaseItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTcmEditDiseaseItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this as root attaches the layout directly to this FrameLayout; the holder
        // must exist before initView, which wires its views.
        View contentView = LayoutInflater.from(context).inflate(R.layout.case_item_tcm_edit_disease_view, this);
        views = new DiseaseEditViewHolder(contentView);
        initView();
    }

    /**
     * A null bean is ignored; otherwise it replaces originBean. fromSelection is set before the
     * type name is written, so that text change hides the list; without a type name the box text
     * is left as it was.
     */
    public void setData(TcmDiseaseBean bean) {
        if (views == null || bean == null) {
            return;
        }
        originBean = bean;
        TextViewUtils.setText(views.tagText, bean.disease.name);
        if (bean.diseaseType != null && bean.diseaseType.name != null) {
            fromSelection = true;
            TextViewUtils.setText(views.valueEdit, bean.diseaseType.name);
        } else {
            fromSelection = false;
        }
    }

    public void initView() {
        adapter = new SearchListAdapter<>(this.context, searchResults);
        // Item taps in the result list go to onItemClick with the adapter position.
        RecyclerHelper.create().bind(context, views.resultList, adapter).setOnItemClickListener((position, v) -> {
            onItemClick(position, v);
        });
        // The remove icon reports the original bean through onSure, while the sure text goes
        // through onSaveClick and reports through onSave.
        views.removeIcon.setOnClickListener(v -> {
            onSureClick(v);
        });
        views.cancelText.setOnClickListener(v -> {
            onCancelClick(v);
        });
        views.sureText.setOnClickListener(v -> {
            onSaveClick(v);
        });
        views.itemLayout.setOnClickListener(v -> {
            onClearClick(v);
        });
        EditTextHelper.setup(views.valueEdit, context);
        views.valueEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text written by code hides the list and typed text shows it; clearing the flag
                // afterwards makes the next keystroke count as typing.
                if (fromSelection) {
                    views.resultList.setVisibility(View.GONE);
                } else {
                    views.resultList.setVisibility(View.VISIBLE);
                }
                fromSelection = false;
                //获取输入框内容
                String keyword = views.valueEdit.getText().toString().trim();
                // Input that trims to nothing disables both buttons and empties the list without
                // sending a request.
                if (TextUtils.isEmpty(keyword)) {
                    views.cancelText.setEnabled(false);
                    views.sureText.setEnabled(false);
                    //为空时清空列表
                    searchResults.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    views.cancelText.setEnabled(true);
                    views.sureText.setEnabled(true);
                    // Every non-empty change sends its own request; replies for older text are
                    // filtered out in onSearchResult.
                    searchSymptoms(keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void onClearClick(View v) {

    }

    public void setOnViewListener(DiseaseSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Appends the symptom search path to the API base URL and hands the reply to onSearchResult
     * together with the keyword it was sent for.
     */
    private void searchSymptoms(String keyword) {
        String baseUrl = ApiClient.getBaseUrl();
        String url = baseUrl + "doabf/common/disease/chinese/symptom";
        RequestHelper.subscribe(ApiClient.getInstance().getApi().searchDiseaseSymptoms(url, keyword, pageIndex, pageSize), list -> {
            onSearchResult(keyword, list);
        });
    }

    /**
     * A reply is dropped if the box no longer holds its keyword, e.g. a reply for "ab" arriving
     * after "abc" was typed. Each symptom becomes a new Disease carrying its name and code. A null
     * list keeps the old results but still notifies the adapter.
     */
    private void onSearchResult(String keyword, List<DiseaseSymptom> list) {
        String value = views.valueEdit.getText().toString().trim();
        if (!keyword.equals(value)) {
            return;
        }

        if (list != null) {
            List<Disease> result = new ArrayList<>();
            for (DiseaseSymptom s : list) {
                Disease d = new Disease();
                d.name = s.symptomName;
                d.code = s.code;
                result.add(d);
            }
            searchResults.clear();
            searchResults.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    private void onItemClick(int position, View v) {
        // Positions beyond the current results are ignored.
        if (position < searchResults.size()) {
            if (selectedBean == null) {
                selectedBean = new TcmDiseaseBean();
            }
            selectedBean.diseaseType = searchResults.get(position);
            selectedBean.disease = originBean.disease;
            // Set before writing the text so the resulting change hides the list; the watcher
            // still runs a search for the picked name.
            fromSelection = true;
            TextViewUtils.setText(views.valueEdit, selectedBean.diseaseType.name);
        }
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Reports selectedBean only when the trimmed text still equals the picked type's name. If
     * nothing was picked, or the text was edited after the pick (pick "X", then type "X1"),
     * originBean is reported.
     */
    private void onSaveClick(View v) {
        String value = views.valueEdit.getText().toString().trim();
        if (value != null && selectedBean.diseaseType != null && value.equals(selectedBean.diseaseType.name)) {
            if (listener != null) {
                listener.onSave(selectedBean);
            }
        } else {
            if (listener != null) {
                listener.onSave(originBean);
            }
        }
    }

    /**
     * Always reports the bean from setData, never the pick.
     */
    private void onSureClick(View v) {
        if (listener != null) {
            listener.onSure(originBean);
        }
    }

}
