/*
 * Shows a flow of abnormal-finding tags that the user can select, fill in and extend, and fetches
 * more related tags from the server each time a tag is selected. All tags live in dataList, which
 * the TagFlowLayout adapter renders; each tag view is inflated anew in getView, and a selected tag
 * grows into a full-width row with either a typed input or a pick-list whose edits are written
 * back into the bean at that position. A selection sends the codes of every selected tag, plus the
 * patient data from setPatientInfo, to recommendInspectionElements; the reply is de-duplicated by
 * code and appended. Callers add their own tags with addAbnormal, deselect with deselectAbnormal,
 * and hear of changes through the three listener interfaces.
 */
package com.galdalix.expert.widget.casetag;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.AbnormalBody;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.view.TabFilterHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CaseTagViewV4 extends LinearLayout {

    private OnItemClickListener itemClickListener;
    private OnKeyBoardListener keyBoardListener;
    private OnStatusChangeListener statusChangeListener;
    private String gender;
    /**
     * The single source of tag data. tagAdapter is built over this same list, so code changes it
     * in place and then calls notifyDataChanged; the list is never replaced.
     */
    private List<AbnormalStandardBean> dataList = new ArrayList<>();
    private TagAdapter<AbnormalStandardBean> tagAdapter;
    private SymptomInputHolder viewHolder;
    /**
     * One request body reused for every recommendation call, so patient data set once through
     * setPatientInfo stays in it for all later requests.
     */
    private AbnormalBody body = new AbnormalBody();

    public CaseTagViewV4(Context context) {
        this(context, null);
    }

    public CaseTagViewV4(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTagViewV4(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Reacts only while the free-text add field has focus. On open it keeps the focus and redraws
     * the tags; on close it drops the focus, so later keyboard events are ignored until the field
     * is focused again. The outside listener hears about it in both cases.
     */
    private void setupKeyBoardListener() {
        new KeyboardUtils.KeyboardListenerBuilder()
                .bindView(CaseTagViewV4.this)
                .setCallback(new KeyboardUtils.KeyboardStateCallback() {
                    @Override
                    public void onKeyboardChanged(boolean open) {
                        if (viewHolder.inputView.isFocused()) {
                            if (open) {
                                viewHolder.inputView.requestFocus();
                                tagAdapter.notifyDataChanged();
                            } else {
                                viewHolder.inputView.clearFocus();
                                tagAdapter.notifyDataChanged();
                            }
                            if (keyBoardListener != null) {
                                keyBoardListener.onKeyBoardChanged(open);
                            }
                        }
                    }
                });
    }


    private void initView() {
        // The layout must be inflated into this view before SymptomInputHolder looks up its
        // children, or both of its fields would be null.
        LayoutInflater.from(getContext()).inflate(R.layout.item_case_view_select_case_tag_v4, this);
        viewHolder = new SymptomInputHolder(this);
        // Tag views are built here from each bean's state, so a change to a bean only shows up
        // after notifyDataChanged.
        tagAdapter = new TagAdapter<AbnormalStandardBean>(dataList) {
            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }

            @Override
            public View getView(FlowLayout parent, final int position, final AbnormalStandardBean bean) {
                // A 5 dp margin on every side of each tag, turned into pixels for the current
                // screen density.
                int margin = DensityUtil.dp2px(getContext(), 5.0F);
                View view = null;
                // A constraintType of 20 gets the pick-from-list layout in the else branch. Every
                // other value gets a free-typed value field with a unit label.
                if (20 != bean.getConstraintType()) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_case_tag_abnormal_standard_input, null);
                    InputStandardHolder viewHolder = new InputStandardHolder(view);
                    TextViewUtils.setText(viewHolder.contentView, bean.getName());
                    if (bean.isSelected()) {
                        viewHolder.contentView.setTextColor(getResources().getColor(R.color.common_main_color));
                        viewHolder.contentView.setBackgroundResource(R.drawable.common_shape_bg_55main_radius_5_frame_main);
                        viewHolder.addLayout.setVisibility(View.VISIBLE);
                        // A selected tag takes the full row width, so its value editor fits under
                        // the name; unselected tags stay wrap-content chips.
                        MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(margin, margin, margin, margin);
                        view.setLayoutParams(layoutParams);
                        if (10 == bean.getType()) {//数字类
                            viewHolder.valueInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                        } else if (20 == bean.getType()) {
                            // Type 20 also allows a decimal point. Any type other than 10 or 20
                            // keeps the input type set in the layout.
                            viewHolder.valueInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        }
                        TextViewUtils.setText(viewHolder.valueInput, bean.getValue());
                        // Each call to getView inflates a new view, so every value field has
                        // exactly one watcher, and typing saves the text into the bean at once.
                        // Nothing needs to be collected from the fields later.
                        viewHolder.valueInput.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // position is the index captured when this view was bound. The
                                // bean is looked up again in dataList rather than through the
                                // captured bean.
                                AbnormalStandardBean beanSubx = dataList.get(position);
                                beanSubx.setValue(s.toString());
                            }
                        });

                        // A null unit is shown as empty text.
                        String unit = bean.unit;
                        if (unit == null) {
                            unit = "";
                        }
                        TextViewUtils.setText(viewHolder.unitView, unit);
                        viewHolder.addLayout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {


                            }
                        });
                    } else {
                        // Unselected chips get grey text and a grey frame, and their value area is
                        // hidden.
                        MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(margin, margin, margin, margin);
                        view.setLayoutParams(layoutParams);

                        viewHolder.contentView.setTextColor(getResources().getColor(R.color.common_font_second_class));
                        viewHolder.contentView.setBackgroundResource(R.drawable.common_shape_radius_5_frame_gray_d0d0d0);
                        viewHolder.addLayout.setVisibility(View.GONE);
                    }
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_case_tag_abnormal_standard, null);
                    StandardHolder viewHolder = new StandardHolder(view);
                    TextViewUtils.setText(viewHolder.contentView, bean.getName());
                    if (bean.isSelected()) {
                        viewHolder.contentView.setTextColor(getResources().getColor(R.color.common_main_color));
                        viewHolder.contentView.setBackgroundResource(R.drawable.common_shape_bg_55main_radius_5_frame_main);
                        viewHolder.addLayout.setVisibility(View.VISIBLE);
                        MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(margin, margin, margin, margin);
                        view.setLayoutParams(layoutParams);

                        List<AbnormalStandardBean.ConstraintValueItemsBean> constraintValueItems = bean.getConstraintValueItems();
                        final List<String> labels = new ArrayList<>();
                        // Two maps over the same constraint items. items maps value to label, so a
                        // stored value can be shown as its label; labelValueMap maps label to
                        // value, so a picked label can be stored as its value. If two items share
                        // a key, the later one wins.
                        Map<String, String> items = new HashMap<>();
                        Map<String, String> labelValueMap = new HashMap<>();
                        if (constraintValueItems != null) {
                            for (AbnormalStandardBean.ConstraintValueItemsBean item : constraintValueItems) {
                                labels.add(item.getLabel());
                                labelValueMap.put(item.getLabel(), item.getValue());
                            }
                            for (AbnormalStandardBean.ConstraintValueItemsBean item : constraintValueItems) {
                                items.put(item.getValue(), item.getLabel());
                            }
                        }
                        // The label is shown only if the bean's current value matches an item,
                        // e.g. value "2" with items {"1":"Low","2":"High"} shows "High". Otherwise
                        // the layout's own text stays.
                        if (!StringUtils.isEmpty(items.get(bean.getValue()))) {
                            TextViewUtils.setText(viewHolder.valueView, items.get(bean.getValue()));
                        }


                        // With no constraint items the select area gets no click handler, so
                        // nothing can be picked.
                        if (labels.size() > 0) {
                            viewHolder.selectLayout.setOnClickListener(
                                    new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            TabFilterHelper.showSelectPopup(getContext(), getContext().getString(R.string.common_please_select), labels, viewHolder.selectLayout, new ResultCallback<String>() {

                                                @Override
                                                public void call(String s) {
                                                    TextViewUtils.setText(viewHolder.valueView, s);
                                                    // The picked label is stored as its mapped value,
                                                    // and the label itself is kept in bean.label. A
                                                    // label missing from the map would store a null
                                                    // value.
                                                    AbnormalStandardBean beanSubx = dataList.get(position);
                                                    beanSubx.setValue(labelValueMap.get(s));
                                                    beanSubx.label = s;
                                                }
                                            });

                                        }
                                    }
                            );
                        }
                        viewHolder.addLayout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {


                            }
                        });
                    } else {
                        MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(margin, margin, margin, margin);
                        view.setLayoutParams(layoutParams);

                        viewHolder.contentView.setTextColor(getResources().getColor(R.color.common_font_second_class));
                        viewHolder.contentView.setBackgroundResource(R.drawable.common_shape_radius_5_frame_gray_d0d0d0);
                        viewHolder.addLayout.setVisibility(View.GONE);

                    }


                }

                return view;
            }

        };
        // Toggles selection of the tapped tag. Only selecting, not deselecting, starts a request.
        // The flip comes first, so the codes sent include the tag just selected.
        viewHolder.tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The toggle and request only run when position is inside dataList.
                if (dataList.size() > position) {
                    AbnormalStandardBean symptom = dataList.get(position);
                    symptom.setSelected(!symptom.isSelected());
                    if (symptom.isSelected()) {
                        //选中的才请求
                        loadAbnormalStandards();
                    }
                    tagAdapter.notifyDataChanged();
                }
                if (itemClickListener != null) {
                    // Both listeners get the tapped bean after its selection has flipped and the
                    // request has started.
                    itemClickListener.onItemClick(position, dataList.get(position));
                }
                if (statusChangeListener != null) {
                    statusChangeListener.onStatusChanged(dataList.get(position));
                }
                // Returning false passes the tap on to TagFlowLayout's own handling.
                return false;
            }

        });
        // The adapter goes on only after the click listener is set. The keyboard hookup comes last
        // because its callback uses both viewHolder and tagAdapter.
        viewHolder.tagLayout.setAdapter(tagAdapter);
        setupKeyBoardListener();
    }

    /**
     * 移除编码已存在于当前列表中的项
     */
    private void removeDuplicates(List<AbnormalStandardBean> list) {
        // An empty or null reply leaves the list unchanged.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        Iterator<AbnormalStandardBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            AbnormalStandardBean bean = iterator.next();
            // Each incoming bean is checked against every existing code, ignoring case, and
            // dropped on the first match. E.g. existing "ABC" with reply ["abc", "XYZ"] leaves
            // only "XYZ".
            for (AbnormalStandardBean ss : dataList) {
                if (bean.getCode().equalsIgnoreCase(ss.getCode())) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * 加载异常报告单标准
     */
    private void loadAbnormalStandards() {
        // The codes are read when the request is built, so they include the tag just selected in
        // onTagClick.
        List<String> selectList = getSelectedList();
        body.setInspectionElementFactorCodes(selectList);
        // The call is asynchronous: the tag list redraws at once with the new selection, and
        // recommended tags appear later when the callback runs.
        RequestHelper.subscribe(
                ApiClient.getInstance().getService().recommendInspectionElements(body),
                new ResultCallback<LinkedList<AbnormalStandardBean>>() {
                    @Override
                    public void call(LinkedList<AbnormalStandardBean> list) {
                        // Recommendations are appended unselected, after filtering, so selecting
                        // the same tag again never adds a second copy of a code.
                        removeDuplicates(list);
                        dataList.addAll(list);
                        tagAdapter.notifyDataChanged();
                    }
                }
        );
    }


    /**
     * Returns a new ArrayList holding the same bean objects, so changing a bean through it changes
     * the displayed tag, but adding or removing entries does not touch dataList.
     */
    public List<AbnormalStandardBean> getAllList() {
        return new ArrayList<>(dataList);
    }

    @NonNull
    public List<String> getSelectedList() {
        // Null beans, unselected beans and beans with an empty code are skipped. The codes come
        // out in display order.
        List<String> selectedList = new ArrayList<>();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            AbnormalStandardBean bean = dataList.get(i);
            if (bean != null) {
                if (bean.isSelected()) {
                    if (!StringUtils.isEmpty(bean.getCode())) {
                        selectedList.add(bean.getCode());
                    }
                }
            }
        }
        return selectedList;
    }

    public EditText getSymptomInput() {
        return viewHolder.inputView;
    }

    /**
     * Rejects an empty name, and a name already present with the same exact spelling, with a toast
     * and false. Otherwise the tag is appended already selected. No recommendation request is made
     * for tags added this way.
     */
    public boolean addAbnormal(AbnormalStandardBean bean) {
        if (TextUtils.isEmpty(bean.getName())) {
            ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.please_input_abnorma));
            return false;
        }
        for (AbnormalStandardBean b : dataList) {
            if (b != null && TextUtils.equals(b.getName(), bean.getName())) {
                ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.add_abnorma_repetition_hint));
                return false;
            }
        }
        // The new tag counts as selected, so its code goes into the next recommendation request.
        bean.setSelected(true);
        dataList.add(dataList.size(), bean);
        tagAdapter.notifyDataChanged();
        // Clearing the field, dropping focus and hiding the keyboard get the input ready for the
        // next entry.
        viewHolder.inputView.setText("");
        viewHolder.inputView.clearFocus();

        KeyboardUtils.hideSoftInput(viewHolder.inputView, CaseTagViewV4.this.getContext());
        if (statusChangeListener != null) {
            statusChangeListener.onStatusChanged(bean);
        }
        return true;
    }

    /**
     * Stored only in the request body, so it affects the next loadAbnormalStandards call, not the
     * tags already shown.
     */
    public void setPatientInfo(String age, String ageUnit, String gender) {
        body.setAge(age);
        body.setAgeUnit(ageUnit);
        body.setGender(gender);
    }


    /**
     * Acts only when the passed bean reports itself selected. It then deselects the first list
     * entry with the same name. The status listener is told about the passed bean even when no
     * entry matched.
     */
    public void deselectAbnormal(AbnormalStandardBean bean) {
        if (bean == null) {
            return;
        }
        for (AbnormalStandardBean b : dataList) {
            if (bean.isSelected()
                    && TextUtils.equals(bean.getName(), b.getName())) {
                b.setSelected(false);
                tagAdapter.notifyDataChanged();
                break;
            }
        }

        if (statusChangeListener != null) {
            statusChangeListener.onStatusChanged(bean);
        }
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Replaces the contents while keeping the same list object for the adapter. A null or empty
     * list hides the tag area until a non-empty list is set.
     */
    public void setList(List<AbnormalStandardBean> list) {
        dataList.clear();
        if (!ListUtils.isEmpty(list)) {
            dataList.addAll(list);
            viewHolder.tagLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tagLayout.setVisibility(View.GONE);
        }
        tagAdapter.notifyDataChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnKeyBoardListener(OnKeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener statusChangeListener) {
        this.statusChangeListener = statusChangeListener;
    }

    /**
     * Adds the watcher without replacing any earlier one, so each call stacks another watcher on
     * the add field.
     */
    public void setTextWatch(TextWatcher textWatcher) {
        viewHolder.inputView.addTextChangedListener(textWatcher);
    }

    /**
     * Called after every tag tap with the tapped position and bean.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, AbnormalStandardBean bean);
    }

    /**
     * Called only while the add field has focus, with true on open and false on close.
     */
    public interface OnKeyBoardListener {
        void onKeyBoardChanged(boolean isOpen);
    }

    /**
     * Called after a tag tap, after addAbnormal succeeds and after deselectAbnormal.
     */
    public interface OnStatusChangeListener {
        void onStatusChanged(AbnormalStandardBean bean);
    }

    /**
     * Holds the flow layout and the free-text add field found in this view's inflated layout.
     */
    static class SymptomInputHolder {

        TagFlowLayout tagLayout;
        EditText inputView;

        SymptomInputHolder(View view) {
            tagLayout = view.findViewById(R.id.tag_fl_select_tag);
            inputView = view.findViewById(R.id.et_add_tag);

        }

    }

    /**
     * Views of a pick-list tag: the name, the tappable select area, the shown label and the value
     * area, which is hidden while unselected.
     */
    static class StandardHolder {
        TextView contentView;
        ConstraintLayout selectLayout;
        TextView valueView;
        LinearLayout addLayout;

        StandardHolder(View view) {
            contentView = (TextView) view.findViewById(R.id.tv_content_tag_standard);
            selectLayout = (ConstraintLayout) view.findViewById(R.id.cl_select);
            valueView = (TextView) view.findViewById(R.id.tv_standard_value);
            addLayout = view.findViewById(R.id.ll_content_add);
        }
    }

    /**
     * Views of a typed-value tag: the name, the value field, its unit label and the value area,
     * which is hidden while unselected.
     */
    static class InputStandardHolder {
        TextView contentView;
        ConstraintLayout selectLayout;
        EditText valueInput;
        LinearLayout addLayout;
        TextView unitView;

        InputStandardHolder(View view) {
            contentView = (TextView) view.findViewById(R.id.tv_content_tag_standard);
            selectLayout = (ConstraintLayout) view.findViewById(R.id.cl_select);
            valueInput = (EditText) view.findViewById(R.id.et_standard_value);
            addLayout = view.findViewById(R.id.ll_content_add);
            unitView = view.findViewById(R.id.tv_unit);

        }
    }
}
