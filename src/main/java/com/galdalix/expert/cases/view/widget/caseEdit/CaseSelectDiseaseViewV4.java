/*
 * Provides a case-editing form section where the user picks one main disease and up to seven
 * related diseases, with server-side search lists under both inputs. The three disease lists are
 * shared state: typing in either input strips already chosen names and searches the remainder, and
 * search results are filtered against the tag and related lists before display. A main pick from
 * search or from the tag flow rewrites mainDiseases and the tags' isSelected flags, and the tag
 * adapter also writes any selected tag back into mainDiseases when it draws it. setContent loads
 * saved data into the lists, getContent hands the same lists back, and validate checks them before
 * saving.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.init.AppConfigStore;
import com.common.base.model.BaseResponse;
import com.common.base.model.MedBrainEvaluateBean;
import com.common.base.model.medicalScience.Disease;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.EditTextHelper;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import mabbas007.tagsedittext.TagsEditText;

import callback.ResultCallback;
import app.casemodel.DiseaseList;

public class CaseSelectDiseaseViewV4 extends BaseCaseEditView<DiseaseList> {

    /**
     * Holder for the inflated child views; it is filled in initViews before any listener or search
     * list uses it.
     */
    private DiseaseViews views;


    /**
     * Result list shown under the main input; it is built in initMainSearch and rebuilt by
     * searchMain if it is still null.
     */
    private SearchListView<Disease> mainSearchList;

    /**
     * Result list shown under the related-disease input; otherSearchList is created and recreated
     * by the same pattern as the main list.
     */
    private SearchListView<Disease> otherSearchList;

    /**
     * Last value passed to setContent, kept only as a reference; the editing state lives in the
     * three lists below.
     */
    private DiseaseList content;

    /**
     * Current main disease; search picks, tag clicks, tag rendering and setContent all clear and
     * refill this list.
     */
    private List<Disease> mainDiseases = new ArrayList<>();
    /**
     * Related diseases in chip order; chips are rebuilt from these names, and onTagsChanged drops
     * entries whose chip is gone.
     */
    private List<Disease> otherDiseases = new ArrayList<>();
    /**
     * Backing list of the tag flow; the adapter holds this same instance, so it is only ever
     * cleared and refilled, never reassigned.
     */
    private List<Disease> tagDiseases = new ArrayList<>();

    private TagAdapter<Disease> tagAdapter;
    /**
     * 是否是主要疾病有焦点
     */
    public boolean mainFocused = false;

    /**
     * Creates the main search list, hooks result filtering and selection, and adds it under the
     * main input.
     */
    private void initMainSearch(){
        mainSearchList = new SearchListView<>(getContext());
        // Each result page is trimmed in place before display, removing names already in the tags
        // or the related list.
        mainSearchList.setInterceptor((list)->{
            excludeSelectedMain(list);
        });
        mainSearchList.setListener(new SearchListView.SearchListener<Disease>() {
            @Override
            public Observable<BaseResponse<List<Disease>>> search(String keyword, int page, int size) {
                // Both search lists call the same paged disease endpoint with the typed keyword,
                // page and size.
                String url = ApiClient.getBaseUrl() + "doabf/common/disease/page";
                return ApiClient.getInstance().getService().searchDiseases(url, keyword, page, size);
            }

            @Override
            public void onItemClick(Disease selected, int pos) {
                // The pick becomes the sole main disease, and the tag flags are adjusted so the
                // tag flow shows it.
                if(selected != null){
                    mainDiseases.clear();
                    mainDiseases.add(selected);

                    // Tag matching ignores case: a pick of "flu" matches a tag named "Flu" and
                    // flips that tag's flag instead of adding a new tag.
                    boolean isContainTag = containsTagDisease(selected);
                    for(Disease disease : tagDiseases){
                        if ( isContainTag && selected.name.equalsIgnoreCase(disease.name)){
                         disease.isSelected = !disease.isSelected;
                        } else {
                            // When the pick is not already a tag, every selected tag is cleared so
                            // the appended pick is the only highlighted one.
                            if(!isContainTag && disease.isSelected){
                                disease.isSelected = !disease.isSelected;
                            }
                        }
                    }
                    if (!isContainTag) {
                        selected.isSelected = true;//点击默认选中
                        tagDiseases.add(selected);
                    }

                    // The redraw runs getView, which copies a selected tag back into mainDiseases,
                    // so the flags set above decide what stays in the main list.
                    tagAdapter.notifyDataChanged();
                    mainSearchList.clearSearch();
                    // Clearing the input fires the text watcher with an empty query, which clears
                    // the search list again.
                    views.mainDiseaseInput.setText("");
                    // The listener is told about the new main disease only when the list is not
                    // empty after the update.
                    if(changeListener != null && !ListUtils.isEmpty(mainDiseases)){
                        changeListener.onDiseaseSelected(mainDiseases.get(0));
                    }


                }
            }
        });
        views.mainSearchContainer.addView(mainSearchList);
    }

    /**
     * Creates the related-disease search list with its own filter and click handling and adds it
     * under the related input.
     */
    private void initOtherSearch(){
        otherSearchList = new SearchListView<>(getContext());
        otherSearchList.setInterceptor((list)->{
            excludeSelectedOther(list);
        });
        otherSearchList.setListener(new SearchListView.SearchListener<Disease>() {
            @Override
            public Observable<BaseResponse<List<Disease>>> search(String keyword, int page, int size) {
                String url = ApiClient.getBaseUrl() + "doabf/common/disease/page";
                return ApiClient.getInstance().getService().searchDiseases(url, keyword, page, size);
            }

            @Override
            public void onItemClick(Disease selected, int pos) {
                // The cap is checked before the pick is looked at: with seven related diseases
                // already listed, any click only shows the limit hint, with 7 put into the
                // message.
                if(otherDiseases.size() >= 7){
                    ToastUtils.show(String.format(AppConfigStore.getInstance().getResString(R.string.case_disease_select_limit_hint),7));
                    return;
                }
                if(selected != null){
                    for(int i = 0; i< otherDiseases.size()-1; i++){
                        if(selected.equals(otherDiseases.get(i))){
                            ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.common_repeat_add_hint));
                            return;
                        }
                    }
                    // Rewriting the chips from the whole list keeps chip text and otherDiseases in
                    // the same order.
                    otherDiseases.add(selected);
                    views.otherDiseaseInput.setTags( diseaseNames(otherDiseases));
                    otherSearchList.clearSearch();
                }
            }
        });
        views.otherSearchContainer.addView(otherSearchList);
    }

    public CaseSelectDiseaseViewV4(Context context) {
        this(context,null);
    }

    public CaseSelectDiseaseViewV4(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The shorter constructors chain here, so every construction path inflates and wires the view
     * once.
     */
    public CaseSelectDiseaseViewV4(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Order matters: views must exist before listeners and search lists are attached, and the
     * adapter must exist before any tag click or search pick reaches it.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_layout_select_disease, this);
        views = new DiseaseViews(this);
        EditTextHelper.setup(views.mainDiseaseInput,getContext());
        EditTextHelper.setup(views.otherDiseaseInput,getContext());


        TextSpanHelper.mainColorRange(getContext(), AppConfigStore.getInstance().getResString(R.string.case_only_select_a_disease),5,6);
        //设置标题中特定字符颜色
        TextSpanHelper.mainColorRange(getContext(), AppConfigStore.getInstance().getResString(R.string.case_optional_select_7_limit),9,10);

        bindListeners();

        initMainSearch();
        initOtherSearch();

        // Focus on the main input sets mainFocused; losing focus hides its results so only one
        // list is open at a time.
        views.mainDiseaseInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mainFocused = true;
                    setFocusedView(v);
                } else {
                    clearFocusedView(v);
                    if (mainSearchList != null) {
                        mainSearchList.clearSearch();
                    }
                }

            }
        });

        // Focus on the related input clears mainFocused; losing focus clears this input's search
        // list.
        views.otherDiseaseInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mainFocused = false;
                    setFocusedView(v);
                } else {
                    clearFocusedView(v);
                    if (otherSearchList != null) {
                        otherSearchList.clearSearch();
                    }
                }

            }
        });


        // The adapter draws one chip per entry in tagDiseases, with an optional evaluation line
        // under the name.
        tagAdapter = new TagAdapter<Disease>(tagDiseases) {
            @Override
            public View getView(FlowLayout parent, int position, Disease diseases) {

                View view = LayoutInflater.from(getContext()).inflate(R.layout.case_main_disease_medbrain_select, null);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each chip gets an 8dp bottom margin so wrapped rows in the flow layout do not
                // touch.
                params.setMargins(0, 0, 0, DensityUtil.dp2px(getContext(), 8f));
                view.setLayoutParams(params);

                TextView textView = view.findViewById(R.id.tv_disease_brain);
                //medBrainEvaluteMessage

                TextView medbrainTextView = view.findViewById(R.id.tv_brain_recommend);

                if(!StringUtils.isEmpty(diseases.medBrainEvaluteMessage)){
                    String suffix = String.format(getContext().getString(R.string.medbrain_evaulate_message), diseases.medBrainEvaluteMessage);
                    if(!StringUtils.isEmpty(diseases.expertTeamName)){
                        suffix += String.format(getContext().getString(R.string.medbrain_evaulate_message_expert_name),diseases.expertTeamName);
                    }
                    SpannableString medbrainTexctString = new SpannableString(suffix);
                    // The highlight assumes the message starts at offset 3 of the formatted text;
                    // for the message "85%" the span covers characters 3 to 6.
                    medbrainTexctString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_dd6a2d)), 3, diseases.medBrainEvaluteMessage.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextViewUtils.setText(medbrainTextView, medbrainTexctString);
                    medbrainTextView.setVisibility(View.VISIBLE);
                } else {
                    medbrainTextView.setVisibility(View.GONE);
                }

                textView.setText(diseases.name);
                // Drawing a selected chip has a side effect: it resets mainDiseases to that
                // disease, so the tag flags stay the source of truth after each redraw.
                if (diseases.isSelected) {
                    mainDiseases.clear();
                    mainDiseases.add(diseases);

                    textView.setTextColor(getResources().getColor(R.color.common_main_color));
                    textView.setBackgroundResource(R.drawable.common_bg_2dp_radius_maina11_frame_main);


                }else {
                    textView.setTextColor(getResources().getColor(R.color.common_font_second_class));
                    textView.setBackgroundResource(R.drawable.common_shape_radius_2_frame_gray_d0d0d0);
                }

                return view;
            }
        };
        views.tagFlow.setAdapter(tagAdapter);
        views.tagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The bounds check ignores clicks whose position is past the end of tagDiseases.
                if(tagDiseases.size() > position){
                    Disease selectDisease = tagDiseases.get(position);
                    // Clicking the selected tag deselects it and empties the main list, leaving no
                    // main disease.
                    if(selectDisease.isSelected){
                        //自己从选中变成未选中
                        selectDisease.isSelected =  !selectDisease.isSelected;
                        mainDiseases.clear();
                    } else {
                        // Otherwise every tag is deselected first, so at most one tag is selected
                        // after the click.
                        for(Disease disease : tagDiseases){
                            if(disease.isSelected){
                                disease.isSelected = false;
                            }
                        }
                        selectDisease.isSelected = !selectDisease.isSelected;
                        mainDiseases.clear();
                        mainDiseases.add(selectDisease);

                    }

                    // The listener gets the new main disease, or null when the click left none.
                    if (changeListener != null && !ListUtils.isEmpty(mainDiseases)) {
                        changeListener.onDiseaseSelected(mainDiseases.get(0));
                    } else if(changeListener != null) {
                        changeListener.onDiseaseSelected(null);
                    }

                    tagAdapter.notifyDataChanged();
                }

                // Returning false leaves the click unconsumed, so the flow layout's own handling
                // still runs.
                return false;
            }
        });
    }


    /**
     * Exact, case-sensitive name lookup; an empty name or an empty or null list gives false.
     */
    private boolean containsName(List<Disease> diseases, String name) {
        if (TextUtils.isEmpty(name) || ListUtils.isEmpty(diseases)) {
            return false;
        }
        for(Disease disease : diseases){
            if(TextUtils.equals(disease.name, name)){
                return true;
            }
        }


        return false;
    }

    /**
     * Looks up the inflated children by id once, so the rest of the class reads fields instead of
     * calling findViewById again.
     */
    static class DiseaseViews{
        EditText mainDiseaseInput;

        TextView mainChoiceText;

        TagsEditText otherDiseaseInput;

        LinearLayout otherDiseaseContainer;

        LinearLayout mainSearchContainer;

        LinearLayout otherSearchContainer;
        TagFlowLayout tagFlow;


        public DiseaseViews(View view) {
            mainDiseaseInput = view.findViewById(R.id.et_main_disease_name);
            otherDiseaseInput = view.findViewById(R.id.et_other_disease_name);
            otherDiseaseContainer = view.findViewById(R.id.ll_other_disease_text);
            mainChoiceText = view.findViewById(R.id.tv_main_disease_name_choice);

            mainSearchContainer = view.findViewById(R.id.ll_main_search_list);
            otherSearchContainer = view.findViewById(R.id.ll_other_search_list);
            tagFlow = view.findViewById(R.id.tfl_disease_like);

        }
    }


    /**
     * 是否自己是主要诊断，同时其它诊断也点击了该诊断，那就没有主要诊断项了
     */
    private boolean isMainDiseaseUnique(){
        // Requires a non-empty main list, since get(0) would throw otherwise; validate checks the
        // size before calling this.
        String main = mainDiseases.get(0).name;
        for(int i=0;i<otherDiseases.size();i++){
            if(TextUtils.equals(main, otherDiseases.get(i).name)){
                return false;
            }
        }
        return true;
    }

    /**
     * 在需要的地方删除掉已经选择过的元素
     * 剔除相同项
     * @param needRemoveList
     * @param alreadyInList
     */
    private void removeListedDiseases(List<Disease> needRemoveList, List<Disease> alreadyInList){
        // 若果list为空， 那么直接跳过
        if(needRemoveList == null || alreadyInList  == null || needRemoveList.size() == 0 ||alreadyInList.size() == 0){
            // Nothing to remove when either list is missing or empty.
            return;
        }

        // For each already chosen disease, only the first result with the same name is removed:
        // results [A, A, B] with chosen [A] become [A, B].
        for(int topicIndex = 0; topicIndex < alreadyInList.size(); topicIndex++){
            for(int removeIndex = 0; removeIndex < needRemoveList.size(); removeIndex++){

                String alreadyName = alreadyInList.get(topicIndex).name;
                String removeName =needRemoveList.get(removeIndex).name;
                if (TextUtils.equals(alreadyName, removeName)) {
                    needRemoveList.remove(removeIndex);
                    break;
                }
            }
        }

    }

    /**
     * 只保留名称在标签中的疾病
     * @param needFilter
     * @param bigList
     */
    private void keepMatchingDiseases(List<String> needFilter, List<Disease> bigList){
        // With no chips left the related list must be empty, so it is cleared outright.
        if(needFilter == null || needFilter.size() == 0){
            bigList.clear();
            return;
        }
        // Keeps entries whose name matches some chip, in their existing order: chips [X] with list
        // [X, Y] leave [X].
        List<Disease> newList = new ArrayList<>();
        for(int i=0;i<bigList.size();i++){
            String diseaseName = bigList.get(i).name;
            for(int j=0;j<needFilter.size();j++){
                String tagName = needFilter.get(j);
                if (StringUtils.isEqual(diseaseName , tagName)) {
                    newList.add(bigList.get(i));
                    break;
                }
            }
        }

        bigList.clear();
        bigList.addAll(newList);

    }

    private List<String> diseaseNames(List<Disease> diseases){
        List<String> names = new ArrayList<>();
        // A null list gives an empty name list, never null.
        if(diseases == null){
            return names;
        }
        for(Disease disease : diseases){
            names.add(disease.name);
        }
        return names;
    }

    private void bindListeners() {
        // Both inputs consume the editor action only for a key event carrying Enter, so plain IME
        // actions fall through.
        views.mainDiseaseInput.setOnEditorActionListener((v, actionId, event) -> CaseSelectDiseaseViewV4.isMainEnterKey(v, actionId, event));

        views.mainDiseaseInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Chosen main names are cut from the raw text before searching; Pattern.quote
                // makes names with brackets or dots match literally, so "Flu fever" with main
                // "Flu" searches "fever".
                String rawInput = views.mainDiseaseInput.getText().toString();
                if (mainDiseases != null && mainDiseases.size() > 0) {
                    for (int i = 0; i < mainDiseases.size(); i++) {
                        Disease disease = mainDiseases.get(i);
                        if (!StringUtils.isEmpty(disease.name)) {
                            rawInput = rawInput.replaceFirst(Pattern.quote(mainDiseases.get(i).name), "");
                        }
                    }
                }

                String query = rawInput.trim();
                // Whitespace-only leftover text closes the result list instead of searching.
                if(TextUtils.isEmpty(query)){
                    mainSearchList.clearSearch();
                } else {
                    searchMain(query);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Seeds the chips from the current related list and allows chips whose names contain
        // spaces.
        views.otherDiseaseInput.setTags(diseaseNames(otherDiseases));
        views.otherDiseaseInput.setTagsWithSpacesEnabled(true);
        views.otherDiseaseInput.setOnEditorActionListener((v, actionId, event) -> CaseSelectDiseaseViewV4.isOtherEnterKey(v, actionId, event));
        views.otherDiseaseInput.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override
            public void onTagRemoved(int i) {

            }

            @Override
            public void onTagsChanged(Collection<String> collection) {
                // Removing a chip in the input drops the matching disease from otherDiseases by
                // name; the collection is cast to List here.
                keepMatchingDiseases((List<String>) collection, otherDiseases);
            }

            @Override
            public void onEditingFinished() {

            }
        });

        views.otherDiseaseInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips text changes while the chip widget's own watcher is off, so chip rewrites
                // do not start searches.
                if(!views.otherDiseaseInput.mIsAfterTextWatcherEnabled){
                    return;
                }
                String rawInput = views.otherDiseaseInput.getText().toString();
                // Each chip name is cut once from the text, leaving only what the user is typing
                // as the query.
                for(int i=0;i<otherDiseases.size();i++){
                    rawInput = rawInput.replaceFirst(Pattern.quote(otherDiseases.get(i).name),"");
                }
                String query = rawInput.trim();
                if(TextUtils.isEmpty(query)){
                    otherSearchList.clearSearch();
                } else {
                    searchOther(query);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public boolean validate() {
        if (mainDiseases.size() == 0) {
            AlertDialogUtil.show(getContext(), AppConfigStore.getInstance().getResString(R.string.case_please_select_main_disease), null);
            return false;
        } else if(!isMainDiseaseUnique()){
            AlertDialogUtil.show(getContext(), AppConfigStore.getInstance().getResString(R.string.case_complication_same_as_main_disease), null);
            return false;
        }
        return true;
    }
    /**
     * Filters main results in place against both the tag list and the related list.
     */
    private void excludeSelectedMain(List list) {
        removeListedDiseases(list, tagDiseases);
        removeListedDiseases(list, otherDiseases);
    }


    /**
     * Applies the same two filters to related-search results.
     */
    private void excludeSelectedOther(List list) {
        removeListedDiseases(list, tagDiseases);
        removeListedDiseases(list, otherDiseases);
    }

    /**
     * If the list is still null it is created instead, and this query is not sent; the next text
     * change searches.
     */
    private void searchMain(String query) {
        if(mainSearchList != null){
            mainSearchList.search(query);
            return;
        }
        initMainSearch();
    }

    private void searchOther(String query) {
        if(otherSearchList != null){
            otherSearchList.search(query);
            return;
        }
        initOtherSearch();
    }



    private static boolean isMainEnterKey(TextView v, int actionId, KeyEvent event){
        // IME actions deliver no key event
        if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
            return true;
        }
        return false;
    }

    /**
     * Same Enter-key check as the main input, used by the related-disease input.
     */
    private static boolean isOtherEnterKey(TextView v, int actionId, KeyEvent event){
        if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
            return true;
        }
        return false;
    }

    /**
     * Replaces the main list with a new disease built from the trimmed typed text and marked as
     * created; empty text leaves the list empty.
     */
    private void getMainDisease() {
        mainDiseases.clear();
        String str = views.mainDiseaseInput.getText().toString().trim();
        if (!StringUtils.isEmpty(str)) {
            Disease disease = new Disease();
            disease.name = str;
            disease.isCreate = true;

            mainDiseases.add(disease);
        }

    }

    public EditText getMainDiseaseEt(){
        return views.mainDiseaseInput;
    }


    public EditText getOtherDiseaseEt(){
        return views.otherDiseaseInput;
    }


    /**
     * Returns the live backing list of the tag flow; callers that change it must refresh the
     * adapter themselves.
     */
    public List<Disease> getTagDisease(){
        return tagDiseases;
    }

    /**
     * A null or blank text hides the hint next to the main label; otherwise it is shown with that
     * text.
     */
    public void setMainRightText(String rightText){
        if(views.mainChoiceText == null){
            return;
        }
        if(rightText == null || "".equalsIgnoreCase(rightText.trim())){
            views.mainChoiceText.setVisibility(GONE);
        }else{
            views.mainChoiceText.setVisibility(VISIBLE);
            views.mainChoiceText.setText(rightText);
        }
    }



    /**
     * Receives the main disease after a search pick or tag click, and null when a tag click leaves
     * none.
     */
    public DiseaseChangeListener changeListener;
    public void setOnDiseaseChange(DiseaseChangeListener li){
        this.changeListener = li;
    }
    public interface DiseaseChangeListener{
        void onDiseaseSelected(Disease disease);
    }


    /**
     * Refills the adapter's own list instead of replacing it, so the adapter keeps seeing the same
     * instance.
     */
    public void setTagDisease(List<Disease> disease){
        tagDiseases.clear();
        tagDiseases.addAll(disease);
        tagAdapter.notifyDataChanged();
    }

    /**
     *  判断name是否存在
     * @param disease
     * @return
     */
    public boolean containsTagDisease(Disease disease){
        // A null disease or empty name never matches; other names are compared ignoring case.
        if(disease == null){
            return false;
        }
        if(StringUtils.isEmpty(disease.name)){
            return false;
        }

        for(Disease d : tagDiseases){
            if(disease.name.equalsIgnoreCase(d.name)){
                return true;
            }
        }
        return false;
    }


    /**
     * 加载诊断评估可能性
     */
    public void loadMedBrainEvaluate(Disease disease, TextView medBrainTextView){
        // Fetches the evaluation for the disease code, shows the first result's possibility as a
        // highlighted percentage, and falls back to "0%".
        RequestHelper.subscribe(ApiClient.getInstance().getService().getDiseaseTipHints(disease.code),new ResultCallback<List<MedBrainEvaluateBean>>(){

            @Override
            public void call(List<MedBrainEvaluateBean> medBrainEvaluateBeans) {
                String number = "0%";
                if(!ListUtils.isEmpty(medBrainEvaluateBeans) && medBrainEvaluateBeans.get(0) != null && medBrainEvaluateBeans.get(0).getPossibilityContribution() != null){
                    // A possibility of 72 gives "72%", and the span then covers characters 3 to 6
                    // of the formatted text.
                    number = medBrainEvaluateBeans.get(0).getPossibilityContribution().getPossibility()+"%";
                }

                String suffix = String.format(getContext().getString(R.string.medbrain_evaulate_message),number);

                SpannableString medbrainTexctString = new SpannableString(suffix);
                medbrainTexctString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_dd6a2d)), 3, number.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextViewUtils.setText(medBrainTextView, medbrainTexctString);
                // Storing the percentage on the disease lets getView show the same line the next
                // time the chips are drawn.
                disease.medBrainEvaluteMessage = number;
            }
        });
    }

    @Override
    public DiseaseList getContent() {
        // The result holds this view's own lists rather than copies, so later edits show through
        // in it.
        DiseaseList diseaseList = new DiseaseList();
        diseaseList.diseases = mainDiseases;
        diseaseList.relatedDiseases = otherDiseases;
        return diseaseList;
    }

    @Override
    public void setContent(DiseaseList content) {
        this.content = content;

        // A null content skips the loading steps; only the tag redraw at the end runs.
        if (this.content != null) {
            views.otherDiseaseContainer.setVisibility(VISIBLE);
            views.otherDiseaseInput.setVisibility(VISIBLE);
            // When both saved lists are empty only the input texts are cleared; the three lists
            // keep their current entries.
            if (content != null && (ListUtils.isEmpty(content.diseases) && ListUtils.isEmpty(content.relatedDiseases))) {
                views.otherDiseaseInput.setText("");
                views.mainDiseaseInput.setText("");
            } else if (content != null) {
                mainDiseases.clear();
                otherDiseases.clear();
                if (!ListUtils.isEmpty(content.diseases)) {
                    mainDiseases.addAll(content.diseases);
                    // Saved main diseases become the tags only when no tags were set earlier, so
                    // tags from setTagDisease are kept.
                    if(ListUtils.isEmpty(tagDiseases)){
                        tagDiseases.addAll(content.diseases);
                    }
                }
                // The chips are rewritten only when saved related diseases exist; otherwise
                // existing chip text stays as it was.
                if (!ListUtils.isEmpty(content.relatedDiseases)) {
                    otherDiseases.addAll(content.relatedDiseases);
                    views.otherDiseaseInput.setTags(diseaseNames(otherDiseases));
                }
            }
        }




        // Redraws tags after every call, which also lets getView sync mainDiseases with any
        // selected tag.
        tagAdapter.notifyDataChanged();

    }
}
