/*
 * Drives a tag-based diagnosis editor. A TagFlowLayout shows the disease tags held in tags, and
 * the list ends with a placeholder tag that opens a search box in tagContainer when clicked. Text
 * typed in that box runs a remote disease search, and picking a result turns it into a new tag
 * through addDisease. Tapping a tag marks it selected, so it is redrawn as an edit card with a
 * remark field and its own symptom search. Callers must call setContainers, then init (which
 * builds tagAdapter and searchEdit), before setTags, addDisease or refresh. The tags list, the
 * editing flag, a requestId counter used by both searches, and ignoreTextChange are shared by all
 * of these methods.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseClinicalNormalTag;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.medicalScience.DiseaseSymptom;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.DiseaseSearchAdapter;
import com.galdalix.expert.cases.view.adapter.SymptomSearchAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 病例文书编辑病例诊断（中医专用）
 */

public class WriteCaseEstimateDiseaseViewTcmHelp {
    protected Context context;
    protected TagFlowLayout tagLayout;
    protected LinearLayout tagContainer;

    /**
     * This is the live list behind tagAdapter. Outside search mode its last entry is the
     * placeholder tag; while editing is true that placeholder is absent.
     */
    protected List<CaseClinicalNormalTag> tags = new ArrayList<>();
    /**
     * True from a click on the placeholder, which removes it, until addInputTag puts it back.
     * onTagClick and addInputTag both branch on it.
     */
    protected boolean editing = false;
    /**
     * Holds the last symptom text sent to the server; searchSymptom skips a request when the new
     * text equals it.
     */
    protected String symptomKeyword;
    /**
     * Shared by the disease and symptom searches. Each request or clear increments it, and a reply
     * is applied only if the counter still holds the value taken at send time, so a newer search
     * of either kind discards older replies.
     */
    protected int requestId = 0;
    protected TagAdapter<CaseClinicalNormalTag> tagAdapter;
    protected EditText searchEdit;
    protected RecyclerView symptomRecycler;
    protected DiseaseSearchAdapter diseaseAdapter;
    /**
     * Holds the last disease text sent to the server; searchDisease skips a request when the new
     * text equals it.
     */
    protected String diseaseKeyword;
    /**
     * Replaced each time a remark field gains focus, so symptom results go to the edit card that
     * was focused most recently.
     */
    protected SymptomSearchAdapter symptomAdapter;
    // 防止被误触发的标志位
    private boolean ignoreTextChange = false;
    /**
     * Backing list handed to the disease adapter in initDiseaseAdapter; onDiseaseItemClick indexes
     * into it.
     */
    protected  List<Disease> diseaseList = new ArrayList<>() ;
    /**
     * Shared by the symptom adapter of every edit card; onSymptomItemClick reads the picked name
     * from it.
     */
    protected List<String> symptomList = new ArrayList<>() ;

    public WriteCaseEstimateDiseaseViewTcmHelp(Context context) {
        this.context = context;
    }

    /**
     * Must run before init, which attaches the adapter to tagLayout and inflates the search view
     * into tagContainer.
     */
    public void setContainers(TagFlowLayout tagLayout, LinearLayout tagContainer) {
        this.tagLayout = tagLayout;
        this.tagContainer = tagContainer;
    }

    /**
     * 添加一个标签
     */
    public boolean addDisease(Disease disease) {
        // Search only runs with the placeholder removed, so every entry here is a disease tag, and
        // the check rejects once six or more are present.
        if (tags.size()>5){
            ToastUtils.show("最多添加5个");
            return false;
        }
        for (CaseClinicalNormalTag tag : tags) {
            // The match is by exact name, so only a disease whose name is already present is
            // rejected as a duplicate.
            if (TextUtils.equals(tag.name, disease.name)) {
                ToastUtils.show("重复内容");
                return false;
            }
        }
        // Deselects the others so the new tag, which is created selected, is the only one drawn as
        // an edit card after refresh.
        for (CaseClinicalNormalTag tag :tags){
            tag.selected = false;
        }
        CaseClinicalNormalTag diseaseTag = new CaseClinicalNormalTag(disease.name, true,0) ;
        // The disease code is kept as the tag id, while the name drives display and the duplicate
        // check.
        diseaseTag.id = disease.code ;
        tags.add(diseaseTag); //添加到末尾
        // refresh clears searchEdit focus, and through onSearchFocusChange that hides the result
        // list and re-appends the placeholder.
        refresh();
        // Clearing the text fires the search watcher with an empty string, which bumps requestId
        // so pending disease replies are dropped, and empties the result adapter.
        searchEdit.setText("");
        searchEdit.clearFocus();
        KeyboardUtils.hideKeyboard(searchEdit,context);
        return true;
    }

    /**
     * 选择标签
     * @param symptomTag 选择的tag
     * @param index 选择位置
     */
    protected void onTagSelect(CaseClinicalNormalTag symptomTag, int index) {
        // Losing focus here closes the search box and restores the placeholder before the tag is
        // redrawn.
        if (searchEdit!=null&&searchEdit.hasFocus()){
            searchEdit.clearFocus();
        }
        // Other tags keep their selected flag, so several edit cards can be open at once.
        symptomTag.selected = true;
        refresh();
    }

    /**
     * 选中标签后取消按钮
     * @param symptomTag 选择的tag
     * @param view 点击view
     */
    private void onTagUnselect(CaseClinicalNormalTag symptomTag, View view) {
        // The remark is left as it was; refresh redraws the tag as a plain chip.
        symptomTag.selected = false;
        refresh();
    }

    /***
     * 编辑标签备注后点击确定按钮
     * @param tag 确认的标签
     * @param holder view
     * @param view 点击view
     */
    private void onTagRemarkConfirm(CaseClinicalNormalTag tag,  EditTagHolder holder, View view) {
        // ignoreTextChange is set only by onSymptomItemClick and is reset by every refresh. So the
        // remark is copied only when the field was last filled by picking a symptom since the last
        // redraw; otherwise the stored remark stays unchanged.
        if ( ignoreTextChange ) {
            tag.remark = holder.remarkEdit.getText().toString().trim();
            // 清空检索的症状
            symptomKeyword = "";
        }
        tag.selected = false;
        refresh();
    }

    /***
     * 移除病症标签
     */
    private void removeTag(int position, View view) {
        // position was captured when this card was built. refresh rebuilds all views, so the
        // remaining cards get fresh positions.
        tags.remove(position);
        refresh();
    }

    /***
     * 输入框聚焦
     */
    private void onTagEditFocusChange(EditTagHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            KeyboardUtils.showKeyboard(holder.remarkEdit,context);
            holder.symptomList.setVisibility(View.VISIBLE);
            // A new SymptomSearchAdapter bound to this card's list replaces the field each time,
            // so searchSymptom relies on a remark field having gained focus first.
            initSymptomAdapter(holder.symptomList,holder.remarkEdit);
        } else {
            holder.symptomList.setVisibility(View.GONE);
        }
    }

    /**
     * 点击症状列表
     */
    private void onSymptomItemClick(EditText editText, int position, View v) {
        // Guards against a click index beyond the current symptom results.
        if (symptomList.size()>position){
            // Clearing focus hides this card's symptom list through onTagEditFocusChange.
            editText.clearFocus();
            String name = symptomList.get(position);
            // Set before setText so this card's text watcher skips a search for the picked name.
            // It stays set until the next refresh, which lets onTagRemarkConfirm store the name.
            ignoreTextChange = true ;
            symptomList.clear();
            symptomAdapter.notifyDataSetChanged();
            TextViewUtils.setText(editText,name);
        }
    }

    /**
     *  选择疾病列表
     */
    private void onDiseaseItemClick(int position, View v) {
        if (diseaseList.size()>position){
            // When adding fails (limit or duplicate name), the results and the search box are left
            // open so another item can be picked.
            boolean addSuccess = addDisease(diseaseList.get(position));
            if (addSuccess) {
                diseaseList.clear();
                diseaseAdapter.notifyDataSetChanged();
                searchEdit.clearFocus();
            }
        }
    }

    /**
     * 搜索输入框焦点变化处理
     */
    private void onSearchFocusChange(View v, boolean hasFocus) {
        // Any loss of focus, including the clearFocus calls in refresh, onTagSelect and
        // addDisease, closes the search and brings back the placeholder.
        if (!hasFocus) {
            hideSearch();
        }
    }


    /**
     * 输入框完成按钮处理
     */
    private static boolean onEditorAction(EditText editText, TextView v, int actionId, KeyEvent event) {
        // Done always returns true, so the event counts as handled. Only an empty box loses focus
        // and closes the search; non-empty text keeps it open for a result pick.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (StringUtils.isEmpty(editText.getText().toString())){
                editText.clearFocus();
            }
            return true;
        }
        return false;
    }

    /**
     * 刷新UI
     */
    public void refresh() {
        // Resets the symptom-pick flag so that each redrawn card starts with its text watcher
        // active.
        ignoreTextChange = false;
        if (searchEdit!=null&&searchEdit.hasFocus()){
            searchEdit.clearFocus();
        }
        // Rebuilds every tag view through getTagView, so holders and listeners are recreated from
        // the current tag state.
        tagAdapter.notifyDataChanged();
    }

    /***
     * 显示搜索输入框
     * */
    protected void showSearch() {
        // Focus is set first so the keyboard attaches to the search box; the container is made
        // visible afterwards.
        searchEdit.requestFocus();
        KeyboardUtils.showKeyboard(searchEdit,context);
        tagContainer.setVisibility(View.VISIBLE);
    }

    /***
     * 隐藏搜索输入框
     */
    private void hideSearch() {
        // This is null until initSearchView has run.
        if (symptomRecycler!=null){
            symptomRecycler.setVisibility(View.GONE);
        }
        addInputTag();
    }

    /**
     * 恢复末尾的输入提示标签
     */
    private void addInputTag() {
        // The editing check keeps repeated focus losses from appending more than one placeholder.
        if (editing){
            editing = false;
            tags.add(new CaseClinicalNormalTag("请输入疾病名称", false, 0));
            tagAdapter.notifyDataChanged();
            tagContainer.setVisibility(View.GONE);
        }


    }

    /***
     * 搜索备选疾病
     */
    private void searchDisease(String text) {
        // Empty text cancels any pending search by advancing requestId, then empties the result
        // list.
        if (TextUtils.isEmpty(text)) {
            this.diseaseKeyword = null ;
            this.requestId++;
            diseaseAdapter.updateList(0,0,null);
        } else {
            // Skips re-sending the same non-empty text. For example, typing "ab " trims to "ab",
            // which equals the stored keyword, so no request is sent.
            if (!TextUtils.isEmpty(this.diseaseKeyword) && TextUtils.equals(this.diseaseKeyword,text)){
                return;
            }
            this.requestId++;
            // Example: typing a and then ab sends requests with ids 1 and 2. If the reply for a
            // arrives after requestId became 2, it fails the check below and is ignored.
            int id = this.requestId;
            this.diseaseKeyword = text ;
            String url = ApiClient.getBaseUrl() + "doabf/common/disease/chinese/page";
            RequestHelper.subscribe(ApiClient.getRetrofit().getApi().searchDiseases(url, text, 0, 10), list -> {
              //进行结果判断，是不是当前搜索结果，这里要去重
                if (requestId == id) {
                    // Drops repeats using Disease equality through contains and keeps the server
                    // order.
                    List<Disease> diseases = new ArrayList<Disease>();
                    for (int i = 0; i < list.size(); i++) {
                        if (!diseases.contains(list.get(i))){
                            diseases.add(list.get(i));
                        }
                    }

                    diseaseAdapter.updateList(0,12,diseases);
                    // The result list is made visible only once current results have arrived.
                    if (symptomRecycler!=null){
                        symptomRecycler.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
    /***
     * 搜索症状
     */
    private void searchSymptom(String text, RecyclerView recyclerView) {
        if (TextUtils.isEmpty(text)) {
            this.symptomKeyword = null ;
            // Advancing the shared counter here also invalidates a pending disease search;
            // searchDisease likewise invalidates pending symptom searches.
            this.requestId++;
            symptomAdapter.updateList(0,0,null);
        } else {
            if (!TextUtils.isEmpty(this.symptomKeyword) && TextUtils.equals(this.symptomKeyword,text)){
                return;
            }
            this.requestId++;
            int id = this.requestId;
            this.symptomKeyword = text ;
            String url = ApiClient.getBaseUrl() + "doabf/common/disease/chinese/symptom";
            RequestHelper.subscribe(ApiClient.getRetrofit().getApi().searchDiseaseSymptoms(url, text, 1, 10), list -> {
              //进行结果判断，是不是当前搜索结果，这里要去重
                if (requestId == id) {
                    // Symptom names are extracted first, then repeated names are dropped in
                    // first-seen order, so a reply of x, y, x yields x, y.
                    List<String> symptomStr = new ArrayList<String>();
                    for (DiseaseSymptom symptom : list) {
                        symptomStr.add(symptom.symptomName) ;
                    }
                    List<String> diseases = new ArrayList<String>();
                    for (int i = 0; i < list.size(); i++) {
                        if (!diseases.contains(symptomStr.get(i))){
                            diseases.add(symptomStr.get(i));
                        }
                    }
                    // The results go to symptomAdapter, which belongs to the card whose remark
                    // field gained focus last.
                    symptomAdapter.updateList(0,12,diseases);
                }
            });
        }
    }


    /***
     * 展示标签
     */
    public void setTags(List<CaseClinicalNormalTag> diseaseTagList) {
        // Null or empty input still yields a list that holds only the placeholder.
        if (ListUtils.isEmpty(diseaseTagList)) {
            this.replaceTags(new ArrayList<>());
        } else {
            this.replaceTags(diseaseTagList);
        }
    }


    protected View getTagView(int position, CaseClinicalNormalTag data) {
        View childView;
        // 5 dp is converted to pixels and used as the edit card's margin on every side.
        int widthHeight = DensityUtil.dp2px(this.context,5);
        // The placeholder is recognised by its name text rather than by a flag, so it must match
        // the text added in replaceTags and addInputTag.
        if ("请输入疾病名称".equals(data.name)){
            childView = LayoutInflater.from(this.context).inflate(R.layout.case_item_normal_tag, null);
            TextView tvContent = childView.findViewById(R.id.tv_symptom_tag_content);
            tvContent.setBackground(null);
            tvContent.setText("请输入疾病名称");
        } else {
            if (data.selected) {
                // A selected tag becomes an edit card with remark, cancel, confirm and remove
                // controls, all wired back to this helper.
                childView = LayoutInflater.from(this.context).inflate(R.layout.case_disease_item_edit_tag_view, null);
                final EditTagHolder holder = new EditTagHolder(childView);
                TextViewUtils.setText(holder.tagName, data.name);
                // The stored remark is written before the text watcher is attached, so filling the
                // field does not start a symptom search.
                TextViewUtils.setText(holder.remarkEdit, data.remark);
                ViewGroup.MarginLayoutParams params = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
                //设置margin属性来定义item间距
                params.setMargins(widthHeight, widthHeight, widthHeight, widthHeight);
                childView.setLayoutParams(params);
                holder.remarkEdit.setHint("请输入");
                holder.cancelButton.setOnClickListener(v -> onTagUnselect(data, v));
                holder.sureButton.setOnClickListener(v -> onTagRemarkConfirm(data, holder, v));
                holder.removeButton.setOnClickListener(v -> removeTag(position, v));
                holder.remarkEdit.setOnFocusChangeListener((v, hasFocus) -> onTagEditFocusChange(holder, v, hasFocus));
                holder.remarkEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The search is skipped when the text came from a symptom pick, because
                        // onSymptomItemClick sets ignoreTextChange before setText.
                        if (!ignoreTextChange){
                            searchSymptom(s.toString().trim(),holder.symptomList);
                            ignoreTextChange = false ;
                        }
                    }
                });
            } else {
                childView = LayoutInflater.from(this.context).inflate(R.layout.case_item_symptom_tag, null);
                TextView tvContent = childView.findViewById(R.id.tv_symptom_tag_content);
                tvContent.setTextColor(this.context.getResources().getColor(R.color.common_main_color));
                tvContent.setBackground(this.context.getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
                // An unselected tag shows the name, or name:remark with the remark part coloured.
                // For name ab and remark c, the text is ab:c and the colour covers indexes 2 to 4,
                // which are the colon and c.
                StringBuilder builder = new StringBuilder();
                builder.append(data.name);
                if (!StringUtils.isEmpty(data.remark)){
                    builder.append(":");
                    builder.append(data.remark);
                }
                tvContent.setText(TextSpanHelper.colorRange(this.context,builder,data.name.length(),builder.length(),R.color.common_font_main_class));
            }
        }
        return  childView;
    }

    /***
     * 替换选中标签
     * */
    private void replaceTags(List<CaseClinicalNormalTag> tagList) {
        // The list is cleared and refilled in place because init built tagAdapter over this list
        // instance.
        tags.clear();
        tags.addAll(tagList);
        // 需要显示这个标签
        tags.add(new CaseClinicalNormalTag("请输入疾病名称", false, 0));
        tagAdapter.notifyDataChanged();
    }

    private void initSearchView() {
        // The child count check keeps init from inflating the search view twice if it runs again.
        if (tagContainer.getChildCount()==0){
            View searchView = LayoutInflater.from(this.context).inflate(R.layout.case_edit_text_and_recycleview,null);
            searchEdit =  searchView.findViewById(R.id.et_add_tag);
            TextView textView = searchView.findViewById(R.id.tv_done);
            // The layout's done view is hidden, so the search closes only through focus loss,
            // including the keyboard action in onEditorAction.
            textView.setVisibility(View.GONE);
            searchEdit.setHint("请输入");
            symptomRecycler = searchView.findViewById(R.id.rv_symptom_search);
            bindSearchEdit(searchEdit);
            tagContainer.addView(searchView) ;
        }
        // Stays hidden until the placeholder is clicked and showSearch runs.
        tagContainer.setVisibility(View.GONE);
    }


    private void bindSearchEdit(EditText searchEdit) {
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(searchEdit ,v, actionId, event));
        searchEdit.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChange(v, hasFocus));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including the programmatic clear in addDisease, runs searchDisease
                // on the trimmed text.
                searchDisease(editable.toString().trim());

            }
        });
    }

    private void initDiseaseAdapter() {
        diseaseAdapter =  new DiseaseSearchAdapter(context,diseaseList);
        // This needs symptomRecycler from initSearchView, which is why init calls it afterwards.
        RecyclerHelper.getInstance().bind(context,symptomRecycler,diseaseAdapter).setOnItemClickListener((position, v) -> onDiseaseItemClick(position, v));
    }

    private void initSymptomAdapter(RecyclerView recyclerView,EditText editText) {
        symptomAdapter =  new SymptomSearchAdapter(context,symptomList);
        RecyclerHelper.getInstance().bind(context,recyclerView,symptomAdapter).setOnItemClickListener((position, v) -> onSymptomItemClick(editText,position, v));
    }

    /**
     * Caches the views of one edit card; a new holder is made each time a selected tag is redrawn.
     */
    static class EditTagHolder {
        TextView tagName;
        EditText remarkEdit;
        TextView cancelButton;
        ImageView removeButton;
        TextView sureButton;
        RecyclerView symptomList;

        EditTagHolder(View root) {
            removeButton = root.findViewById(R.id.iv_remove);
            tagName = root.findViewById(R.id.tv_tag);
            remarkEdit = root.findViewById(R.id.et_describe);
            cancelButton = root.findViewById(R.id.tv_cancel);
            sureButton = root.findViewById(R.id.tv_sure);
            symptomList = root.findViewById(R.id.recyclerViewSymptom);
        }
    }

    /**
     * Removes from the given list every entry that equals one already in tags, so the argument
     * itself is changed. The loop runs over a copy of tags, and null or empty input returns at
     * once.
     */
    private void removeExisting(List<CaseClinicalNormalTag> list) {
        if ( ListUtils.isEmpty(list) ) {
            return ;
        }
        List<CaseClinicalNormalTag> tagList = new ArrayList<>(tags) ;
        for (CaseClinicalNormalTag symptomTag : tagList) {
            if ( symptomTag != null && list.contains(symptomTag)){
                list.remove(symptomTag);
            }
        }
    }

    /**
     * Builds tagAdapter over tags plus the search views. Call it once, after setContainers and
     * before setTags, addDisease or refresh, since all of them use the adapter or searchEdit.
     */
    public void init() {
        this.tagAdapter = new TagAdapter<CaseClinicalNormalTag>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, CaseClinicalNormalTag symptomTag) {
                return getTagView( position, symptomTag);
            }
        };
        this.tagLayout.setAdapter(this.tagAdapter);
        this.tagLayout.setOnTagClickListener((view, position, parent) ->  onTagClick(view, position, parent) );
        initSearchView();
        initDiseaseAdapter();
    }
    /***
     * 点击标签
     * */
    private boolean onTagClick(View view, int position, FlowLayout parent) {
        // Outside search mode the last entry is the placeholder. While editing, the placeholder
        // has been removed, so every click selects a real tag.
        if (!editing && position == tags.size() - 1) {
            // The count includes the placeholder. Five disease tags plus it make six and block the
            // search, while four plus it make five and open the search.
            if (tags.size()>5){
                ToastUtils.show("最多添加5个");
            }else {
                tags.remove(position);
                editing = true ;
                tagAdapter.notifyDataChanged();
                showSearch();
            }
        } else {
            CaseClinicalNormalTag symptomTag = tags.get(position);
            onTagSelect( symptomTag ,  position);
        }
        return false ;
    }

    /**
     * Returns the live list, not a copy. Outside search mode it ends with the placeholder tag,
     * which callers receive as well.
     */
    public List<CaseClinicalNormalTag> getTags() {
        return tags;
    }

}
