/*
 * A form widget for picking main and other diagnoses by typing into one of two search boxes,
 * choosing from server results and showing the picks as tags. Text typed into either box calls
 * searchDisease, and onSearchResult fills the single searchResults list shared by both result
 * lists. isMainMode records which box searched last, and so which list is shown and which click
 * handler acts. requestId is bumped on every new search or clear so that late responses are
 * dropped. Picks go into mainDiseases or otherDiseases, and each tag can switch into an inline
 * editor. getContent and setContent hand these lists to and from the host.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.SelectTcmDiseaseBean;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.medicalScience.TcmDiseaseBean;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.EditTextHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.SearchListAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import mabbas007.tagsedittext.TagsEditText;

/**
 * The constructor must inflate the layout and build the holder first, because every later step
 * reads views; adapters exist before the text watchers that notify them.
 */
public class TcmSelectDiseaseView extends FrameLayout {

    public static final String TYPE_STANDARD = "STANDARD";
    public static final String TYPE_TCM = "TCM";

    private TcmSelectDiseaseViewHolder views;

    /**
     * Each entry's isSelect flag decides whether its tag shows as a plain label or as the inline
     * editor.
     */
    private List<TcmDiseaseBean> mainDiseases = new ArrayList<>();
    //其他诊断
    private List<TcmDiseaseBean> otherDiseases = new ArrayList<>();
    /**
     * One list backs both mainAdapter and otherAdapter, so any change to it must be followed by a
     * notify on whichever list is showing.
     */
    private List<Disease> searchResults = new ArrayList<>();

    private TagAdapter<TcmDiseaseBean> mainTagAdapter;
    private TagAdapter<TcmDiseaseBean> otherTagAdapter;

    private SearchListAdapter<Disease> mainAdapter;
    private SearchListAdapter<Disease> otherAdapter;
    /**
     * Counter of the latest search; any response tagged with an older value is ignored by
     * onSearchResult.
     */
    private int requestId;
    /**
     * offset is never changed in this class, so each search asks for the first page of up to
     * pageSize (20) results.
     */
    private int offset = 0;
    private int pageSize = 20;
    private boolean isMainMode = true;// 当前是否在搜索主要疾病
    private boolean isSolve = true;
    private String diseaseType = "CHINESE_DISEASE";
    /**
     * Caps on how many picks each section accepts; a click at the cap shows a hint toast and adds
     * nothing.
     */
    private int mainMax = 8;
    private int otherMax = 8;

    public TcmSelectDiseaseView(@NonNull Context context) {
        this(context, null);
    }

    public TcmSelectDiseaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TcmSelectDiseaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.case_tcm_select_disease_view, this);
        views = new TcmSelectDiseaseViewHolder(view);
        EditTextHelper.setup(views.mainEditText, context);
        EditTextHelper.setup(views.otherEditText, context);
        initAdapters();
        bindInputListeners();
        initTagFlows();
    }

    /**
     * 去重 避免重复添加标签
     */
    private void removeDuplicates(List<Disease> searches, List<TcmDiseaseBean> addDiseases) {
        // Null or empty lists leave searches untouched.
        if (searches == null || addDiseases == null || searches.size() == 0 || addDiseases.size() == 0) {
            return;
        }
        int size = addDiseases.size();
        // For each picked disease, the first search result with an equal name is removed. For
        // example, results [A, B, C] with picked [B] become [A, C]. searchSize is re-read on every
        // outer pass because removals shrink the list.
        for (int i = 0; i < size; i++) {
            int searchSize = searches.size();
            for (int j = 0; j < searchSize; j++) {
                String name = addDiseases.get(i).disease.name;
                if (TextUtils.equals(searches.get(j).name, name)) {
                    searches.remove(j);
                    break;
                }
            }
        }
    }

    private void searchDisease(String keyword) {
        // The id is taken before the request starts, and the callback passes it on, so
        // onSearchResult can tell whether a newer search has since been fired.
        final int currentId = ++requestId;
        String tcmUrl = ApiClient.getBaseUrl() + "doabf/common/disease/page";
        RequestHelper.subscribe(ApiClient.getInstance().getApiService().searchDiseases(tcmUrl, keyword, offset, pageSize), list -> {
            onSearchResult(currentId, list);
        });
    }

    private void initAdapters() {
        mainAdapter = new SearchListAdapter<>(getContext(), searchResults);
        otherAdapter = new SearchListAdapter<>(getContext(), searchResults);
        // Clicks on the two lists go to separate handlers, and each handler acts only when
        // isMainMode matches its own list.
        RecyclerHelper.getInstance().bind(getContext(), views.mainList, mainAdapter).setOnItemClickListener((pos, view) -> onMainItemClick(pos, view));
        RecyclerHelper.getInstance().bind(getContext(), views.otherList, otherAdapter).setOnItemClickListener((pos, view) -> onOtherItemClick(pos, view));
    }

    private void bindInputListeners() {
        views.mainEditText.setOnEditorActionListener((v, actionId, event) -> onMainEditorAction(v, actionId, event));
        views.mainEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit with non-blank text starts a new search, so typing fires one request
                // per change and only the last one applies.
                String content = views.mainEditText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    // Bumping requestId makes any in-flight response stale, so clearing the box is
                    // not undone by a late result.
                    requestId++;
                    searchResults.clear();
                    mainAdapter.notifyDataSetChanged();
                } else {
                    isMainMode = true;
                    searchDisease(content);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        views.otherEditText.setOnEditorActionListener((v, actionId, event) -> onOtherEditorAction(v, actionId, event));
        views.otherEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // mIsAfterTextWatcherEnabled is a TagsEditText flag; while it is false, text
                // changes in this box neither search nor clear.
                if (!views.otherEditText.mIsAfterTextWatcherEnabled) {
                    return;
                }
                String content = views.otherEditText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    requestId++;
                    searchResults.clear();
                    otherAdapter.notifyDataSetChanged();
                } else {
                    isMainMode = false;
                    searchDisease(content);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initTagFlows() {
        mainTagAdapter = new TagAdapter<TcmDiseaseBean>(mainDiseases) {
            @Override
            public View getView(FlowLayout parent, int position, final TcmDiseaseBean item) {
                // While the tag is selected, it is drawn as a full-width
                // CaseTcmEditDiseaseItemView bound to the bean, in place of a plain label.
                DensityUtil.dip2px(getContext(), 5.0F);
                View view;
                if (item.isSelect) {
                    CaseTcmEditDiseaseItemView itemView = new CaseTcmEditDiseaseItemView(getContext());
                    view = itemView;
                    view.setLayoutParams(new LayoutParams(-1, -2));
                    itemView.setData(item);
                    itemView.setOnViewListener(new CaseTcmEditDiseaseItemView.DiseaseSelectListener() {
                        @Override
                        public void onSure(TcmDiseaseBean tcmDiseaseBean) {
                            // onSure deletes the first entry whose disease name matches, then
                            // redraws the tags.
                            item.isSelect = false;
                            for (int i = 0; i < mainDiseases.size(); i++) {
                                if (tcmDiseaseBean.disease.name.equals(mainDiseases.get(i).disease.name)) {
                                    mainDiseases.remove(i);
                                    break;
                                }
                            }
                            mainTagAdapter.notifyDataChanged();

                            // When the last main diagnosis is removed, the listener receives a
                            // Disease built from an empty string.
                            if (mainDiseases.size() == 0 && changeListener != null) {
                                changeListener.onDiseaseChanged(new Disease(""));
                            }
                        }

                        @Override
                        public void onCancel() {
                            item.isSelect = false;
                            mainTagAdapter.notifyDataChanged();

                        }

                        @Override
                        public void onSave(TcmDiseaseBean bean) {
                            item.isSelect = false;
                            // Only diseaseType is copied back onto the stored item; the listener
                            // hears of the edit only when the returned disease name differs from
                            // the item's.
                            item.diseaseType = bean.diseaseType;
                            mainTagAdapter.notifyDataChanged();
                            if (!item.disease.name.equals(bean.disease.name)) {
                                if (changeListener != null) {
                                    changeListener.onDiseaseChanged(bean.disease);
                                }
                            }
                        }
                    });
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                    TextView textView = view.findViewById(R.id.tv_symptom_tag_content);
                    textView.setBackground(getResources().getDrawable(R.drawable.case_bg_shape_radius_e1f5f5));
                    StringBuilder sb = new StringBuilder();
                    // The label reads "name/typeName" only when both names are non-empty,
                    // otherwise just the disease name. With a null disease, the text keeps
                    // whatever the layout gives it.
                    if (item.disease != null && item.diseaseType != null && !StringUtils.isEmpty(item.disease.name) && !StringUtils.isEmpty(item.diseaseType.name)) {
                        TextViewUtils.setText(textView, sb.append(item.disease.name).append("/").append(item.diseaseType.name));
                    } else {
                        if (item.disease != null) {
                            TextViewUtils.setText(textView, item.disease.name);
                        }
                    }
                }
                return view;
            }
        };
        views.tagFlowMain.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a tag flips isSelect, toggling that entry between label and editor on
                // redraw. Returning false passes no consumed signal to the flow layout.
                if (mainDiseases != null && mainDiseases.size() > position) {
                    mainDiseases.get(position).isSelect = !mainDiseases.get(position).isSelect;
                    mainTagAdapter.notifyDataChanged();
                }
                return false;
            }
        });

        // Same rendering as the main tags. Confirming, cancelling or saving here never calls
        // changeListener, so only main diagnoses are reported to the host.
        otherTagAdapter = new TagAdapter<TcmDiseaseBean>(otherDiseases) {
            @Override
            public View getView(FlowLayout parent, int position, final TcmDiseaseBean item) {
                DensityUtil.dip2px(getContext(), 5.0F);
                View view;
                if (item.isSelect) {
                    CaseTcmEditDiseaseItemView itemView = new CaseTcmEditDiseaseItemView(getContext());
                    view = itemView;
                    view.setLayoutParams(new LayoutParams(-1, -2));
                    itemView.setData(item);
                    itemView.setOnViewListener(new CaseTcmEditDiseaseItemView.DiseaseSelectListener() {
                        @Override
                        public void onSure(TcmDiseaseBean tcmDiseaseBean) {
                            item.isSelect = false;
                            for (int i = 0; i < otherDiseases.size(); i++) {
                                if (tcmDiseaseBean.disease.name.equals(otherDiseases.get(i).disease.name)) {
                                    otherDiseases.remove(i);
                                    break;
                                }
                            }
                            otherTagAdapter.notifyDataChanged();
                        }

                        @Override
                        public void onCancel() {
                            item.isSelect = false;
                            otherTagAdapter.notifyDataChanged();

                        }

                        @Override
                        public void onSave(TcmDiseaseBean bean) {
                            item.isSelect = false;
                            item.diseaseType = bean.diseaseType;
                            otherTagAdapter.notifyDataChanged();
                        }
                    });
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                    TextView textView = view.findViewById(R.id.tv_symptom_tag_content);
                    textView.setBackground(getResources().getDrawable(R.drawable.case_bg_shape_radius_e1f5f5));
                    StringBuilder sb = new StringBuilder();
                    if (item.disease != null && item.diseaseType != null && !StringUtils.isEmpty(item.disease.name) && !StringUtils.isEmpty(item.diseaseType.name)) {
                        TextViewUtils.setText(textView, sb.append(item.disease.name).append("/").append(item.diseaseType.name));
                    } else {
                        if (item.disease != null) {
                            TextViewUtils.setText(textView, item.disease.name);
                        }
                    }
                }
                return view;
            }
        };
        views.tagFlowOther.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (otherDiseases != null && otherDiseases.size() > position) {
                    otherDiseases.get(position).isSelect = !otherDiseases.get(position).isSelect;
                    otherTagAdapter.notifyDataChanged();
                }
                return false;
            }
        });
        // The adapters are attached last, after both tag click listeners are set.
        views.tagFlowMain.setAdapter(mainTagAdapter);
        views.tagFlowOther.setAdapter(otherTagAdapter);
    }

    /**
     * Results arriving after a newer request was sent change nothing. Empty results for the latest
     * request clear the list. The list is still refreshed.
     */
    private void onSearchResult(int requestId, List list) {
        // 只处理最近一次请求的结果
        if (requestId == TcmSelectDiseaseView.this.requestId) {
            // The list is refilled from scratch. Results already picked in either section are then
            // stripped, so neither result list offers a duplicate.
            searchResults.clear();
            if (!ListUtils.isEmpty(list)) {
                searchResults.addAll(list);
            }
            if (mainDiseases != null) {
                removeDuplicates(searchResults, mainDiseases);
            }
            if (otherDiseases != null) {
                removeDuplicates(searchResults, otherDiseases);
            }
            // Only the list under the box that searched last is shown; the other is hidden.
            if (isMainMode) {
                views.mainList.setVisibility(View.VISIBLE);
                views.otherList.setVisibility(View.GONE);
            } else {
                views.otherList.setVisibility(View.VISIBLE);
                views.mainList.setVisibility(View.GONE);
            }
        }
        // Both adapters are notified, since they share the same list.
        mainAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
    }

    /**
     * pos indexes the shared searchResults list, which holds exactly what this list shows.
     */
    private void onMainItemClick(int pos, View view) {
        if (isMainMode) {
            if (mainDiseases == null) {
                mainDiseases = new ArrayList<>();
            }
            // For example, with mainMax 8 and eight picks already made, the toast shows the limit
            // hint filled with 8 and nothing is added.
            if (mainDiseases.size() >= mainMax) {
                String result = String.format(AppConfigStore.getInstance().getResString(R.string.case_disease_select_limit_hint), mainMax);
                ToastUtils.show(result);
                return;
            }
            Disease disease = searchResults.get(pos);
            int size = mainDiseases.size();
            for (int i = 0; i < size; i++) {
                // Duplicates are matched by disease name; a repeat shows a hint toast and leaves
                // the picks unchanged.
                if (disease != null && disease.name != null && disease.name.equals(mainDiseases.get(i).disease.name)) {
                    ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.common_repeat_add_hint));
                    return;
                }
            }
            TcmDiseaseBean bean = new TcmDiseaseBean();
            bean.disease = disease;
            // The new main pick starts with isSelect true, so its tag opens straight into the
            // editor.
            bean.isSelect = true;
            mainDiseases.add(bean);
            // Clearing the box fires its text watcher with empty text, which bumps requestId and
            // clears results as well.
            views.mainEditText.setText("");
            mainTagAdapter.notifyDataChanged();
            searchResults.clear();
            mainAdapter.notifyDataSetChanged();
            if (changeListener != null) {
                changeListener.onDiseaseChanged(disease);
            }
        }
    }

    private void onOtherItemClick(int pos, View view) {
        if (!isMainMode) {
            if (otherDiseases == null) {
                otherDiseases = new ArrayList<>();
            }
            if (otherDiseases.size() >= otherMax) {
                String result = String.format(AppConfigStore.getInstance().getResString(R.string.case_disease_select_limit_hint), otherMax);
                ToastUtils.show(result);
                return;
            }
            Disease disease = searchResults.get(pos);
            int size = otherDiseases.size();
            for (int i = 0; i < size; i++) {
                if (disease != null && disease.name != null && disease.name.equals(otherDiseases.get(i).disease.name)) {
                    ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.common_repeat_add_hint));
                    return;
                }
            }
            // Unlike a main pick, isSelect is left as the bean's default, and the listener is not
            // told.
            TcmDiseaseBean bean = new TcmDiseaseBean();
            bean.disease = disease;
            otherDiseases.add(bean);
            views.otherEditText.setText("");
            otherTagAdapter.notifyDataChanged();
            // The explicit bump drops any in-flight response even if the box's watcher is disabled
            // and skips its own clear.
            requestId++;
            searchResults.clear();
            otherAdapter.notifyDataSetChanged();
        }
    }

    private static boolean onMainEditorAction(TextView v, int actionId, KeyEvent event) {
        // A key event with key code 66 is consumed, so that key does nothing in the main box;
        // other actions fall through.
        if (event != null && event.getKeyCode() == 66) {
            return true;
        }
        return false;
    }

    private static boolean onOtherEditorAction(TextView v, int actionId, KeyEvent event) {
        // Same rule for the other box: key code 66 is swallowed, everything else is left to the
        // default handling.
        if (event != null && event.getKeyCode() == 66) {
            return true;
        }
        return false;
    }

    /**
     * The returned bean holds this view's own list objects, not copies, so later edits in the view
     * show through it.
     */
    public SelectTcmDiseaseBean getContent() {
        SelectTcmDiseaseBean bean = new SelectTcmDiseaseBean();
        bean.mainDisease = mainDiseases;
        bean.othersDisease = otherDiseases;
        return bean;
    }

    public void setContent(SelectTcmDiseaseBean content) {
        // A section is replaced only when the incoming list is non-empty; an empty or null section
        // leaves the current picks as they are.
        if (content != null && !content.isEmpty()) {
            if (content.mainDisease != null && content.mainDisease.size() > 0) {
                if (mainDiseases == null) {
                    mainDiseases = new ArrayList<>();
                }
                mainDiseases.clear();
                mainDiseases.addAll(content.mainDisease);
            }
            if (content.othersDisease != null && content.othersDisease.size() > 0) {
                if (otherDiseases == null) {
                    otherDiseases = new ArrayList<>();
                }
                otherDiseases.clear();
                otherDiseases.addAll(content.othersDisease);
            }
            // The adapter null checks keep this safe to call whatever state the tag flows are in;
            // the constructor normally creates both.
            if (mainTagAdapter != null) {
                mainTagAdapter.notifyDataChanged();
            }
            if (otherTagAdapter != null) {
                otherTagAdapter.notifyDataChanged();
            }
        }
    }

    /**
     * Stores the flag and picks diseaseType: "CHINESE_DISEASE" when true, "CHINESE_ALL" when
     * false.
     */
    public void setIsSolve(boolean isSolve) {
        this.isSolve = isSolve;
        if (isSolve) {
            diseaseType = "CHINESE_DISEASE";
        } else {
            diseaseType = "CHINESE_ALL";
        }
    }

    /**
     * Reports main-diagnosis changes: a new pick, a renamed pick, or an empty Disease once the
     * main list becomes empty.
     */
    public interface OnMainDiseaseChangeListener {
        void onDiseaseChanged(Disease disease);
    }

    public void setMainMax(int mainMax) {
        this.mainMax = mainMax;
    }

    public void setOnMainDiseaseChangeListener(OnMainDiseaseChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Null until setOnMainDiseaseChangeListener is called; every use checks for null first.
     */
    OnMainDiseaseChangeListener changeListener;

    public void setOtherMax(int otherMax) {
        this.otherMax = otherMax;
    }

    /**
     * 隐藏 group 中的控件
     */
    public void hideGroup() {
        // Hides every view the layout places in this constraint Group with one call.
        views.group.setVisibility(GONE);
    }

    /**
     * Looks up each child view by id once, so the rest of the class never calls findViewById
     * again.
     */
    static class TcmSelectDiseaseViewHolder {
        TagFlowLayout tagFlowMain;
        TagsEditText mainEditText;
        TagFlowLayout tagFlowOther;
        TagsEditText otherEditText;
        RecyclerView mainList;
        RecyclerView otherList;
        Group group;

        TcmSelectDiseaseViewHolder(View view) {
            tagFlowMain = view.findViewById(R.id.tfl_main);
            mainEditText = view.findViewById(R.id.et_main_disease_name);
            tagFlowOther = view.findViewById(R.id.tfl_other);
            otherEditText = view.findViewById(R.id.et_other_disease_name);
            mainList = view.findViewById(R.id.rv_main);
            otherList = view.findViewById(R.id.rv_other);
            group = view.findViewById(R.id.group);
        }
    }
}
