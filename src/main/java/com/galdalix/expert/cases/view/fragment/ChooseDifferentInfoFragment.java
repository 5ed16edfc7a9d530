/*
 * Lists matched reference elements of one kind for a case and returns the user's choice to the
 * host activity. createWithArgs packs disease, type, question, case id, index and count into
 * arguments, and initHeader reads them to build the header title and question line. The type then
 * selects the adapter and is sent with the disease and case id in each request. Tapping an item's
 * apply view sets RESULT_OK with the type, index and chosen element, then closes with a slide-down
 * animation. When onActivityResult gets RESULT_OK, it passes on the returned stage bean together
 * with the last clicked element.
 */
package com.galdalix.expert.cases.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.base.base.simple.SimpleListFragment;
import com.common.base.model.BaseResponse;
import com.common.base.model.cases.CaseCommonElementBean;
import com.common.base.model.cases.MedBrainSinglePostBody;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.AnswerContentAdapter;
import com.galdalix.expert.cases.view.adapter.TreatmentPlanAdapter;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * @Description 按类型展示的引用列表
 */
public class ChooseDifferentInfoFragment extends SimpleListFragment<CaseCommonElementBean> {

    /**
     * Each type value selects the adapter and the header title format, and is sent as the request
     * type.
     */
    public static final String TYPE_DOUBT_AND_ANSWER = "DOUBT_AND_ANSWER";
    public static final String TYPE_DIAGNOSIS = "DIAGNOSIS";
    public static final String TYPE_TREATMENT = "TREATMENT";
    public static final String TYPE_ESSENTIAL_POINT = "ESSENTIAL_POINT";//要点
    public static final int REQUEST_CODE = 133;
    private String disease;//疾病名称
    /**
     * This default holds only until initHeader replaces it with the argument value.
     */
    private String type = TYPE_DOUBT_AND_ANSWER;
    private String doubt;//问题
    private String caseId;//病例
    /**
     * Taken from the id argument and returned unchanged under the index extra.
     */
    private int index;
    /**
     * Number placed in the header title; for example, a count of 3 formats the chosen reference
     * string with "3".
     */
    public int count = 0;
    private ImageView closeButton;
    private TextView caseTitleView;
    private TextView questionView;
    private ConstraintLayout headItemLayout;
    private FrameLayout contentContainer;
    /**
     * Last clicked element: any item click sets it, and both submitSelection and onActivityResult
     * send it back.
     */
    private CaseCommonElementBean selectedElement;

    /**
     * The argument keys here must match those read in initHeader; id is stored under the key id
     * but ends up in the index field.
     */
    public static ChooseDifferentInfoFragment createWithArgs(String disease, String type, String doubt, String caseId, int id, int count) {
        ChooseDifferentInfoFragment fragment = new ChooseDifferentInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("disease", disease);
        bundle.putString("type", type);
        bundle.putString("doubt", doubt);
        bundle.putString("caseId", caseId);
        bundle.putInt("id", id);
        bundle.putInt("count", count);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static void onRightIconClick(View v) {
    }

    /**
     * Closes without setting a result; the transition override runs after finish so the screen
     * leaves with the slide-down animation.
     */
    private void closeWithAnimation(View view) {
        finish();
        if (getHostActivity() != null) {
            getHostActivity().overridePendingTransition(R.anim.push_bottom_common, R.anim.push_bottom_out_common);
        }
    }

    /**
     * Sends type, index and selectedElement as RESULT_OK extras under the keys type, index and
     * caseCommonElementBean, then closes with the same slide-down animation as the close button.
     */
    private void submitSelection() {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        intent.putExtra("caseCommonElementBean", selectedElement);
        getHostActivity().setResult(Activity.RESULT_OK, intent);
        finish();
        getHostActivity().overridePendingTransition(R.anim.push_bottom_common, R.anim.push_bottom_out_common);
    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }

    @Override
    protected boolean isShadowVisible() {
        return false;
    }

    /* SimpleListFragment 适配 */
    @Override
    protected void onViewSetup() {
        // After the base setup, the title area is made non-clickable and modelLayout is shown.
        super.onViewSetup();
        titleLayout.setClickable(false);
        modelLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateList(List<CaseCommonElementBean> dataList, int totalPages, int totalListSize) {
        super.updateList(dataList, totalPages, totalListSize);
    }

    @Override
    protected void onItemClick(int position, View view) {
        // The element is recorded for every clicked view of the item, but only the tv_apply view
        // submits; other taps just change what a later onActivityResult forwards.
        selectedElement = dataList.get(position);
        if (view.getId() == R.id.tv_apply) {
            submitSelection();
        }
    }

    @Override
    @NonNull
    protected BaseRecyclerViewAdapter createAdapter() {
        // The question-and-answer, diagnosis and essential-point types share AnswerContentAdapter
        // with the type passed through; treatment or any other type gets TreatmentPlanAdapter.
        if (TextUtils.equals(type, TYPE_DOUBT_AND_ANSWER)) {
            return new AnswerContentAdapter(getContext(), dataList, TYPE_DOUBT_AND_ANSWER);
        } else if (TextUtils.equals(type, TYPE_DIAGNOSIS)) {
            return new AnswerContentAdapter(getContext(), dataList, TYPE_DIAGNOSIS);
        } else if (TextUtils.equals(type, TYPE_ESSENTIAL_POINT)) {
            return new AnswerContentAdapter(getContext(), dataList, TYPE_ESSENTIAL_POINT);
        }
        return new TreatmentPlanAdapter(getContext(), dataList);
    }

    @NonNull
    @Override
    protected String getEmptyText() {
        return null;
    }

    @Override
    protected Observable<BaseResponse<List<CaseCommonElementBean>>> createRequest(int page, int pageSize) {
        // page and pageSize are not used: every call asks for offset 0 and limit 10, filtered by
        // disease, type and case id.
        MedBrainSinglePostBody medBrainSinglePostBody = new MedBrainSinglePostBody();
        medBrainSinglePostBody.setDiseaseName(disease);
        medBrainSinglePostBody.setType(type);
        medBrainSinglePostBody.setOffset(0);
        medBrainSinglePostBody.setLimit(10);
        medBrainSinglePostBody.caseId = caseId;
        return presenter.getApi().matchMedBrainElements(medBrainSinglePostBody);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is handled regardless of requestCode; the returned stage bean, the type
        // and the selected element become this screen's result before it closes.
        if (resultCode == Activity.RESULT_OK) {
            StagesV2Bean stagesV2Bean = (StagesV2Bean) data.getSerializableExtra("stagesV2Bean");
            Intent intent = new Intent();
            intent.putExtra("stagesV2Bean", stagesV2Bean);
            intent.putExtra("type", type);
            intent.putExtra("caseCommonElementBean", selectedElement);
            getHostActivity().setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void initHeader() {
        // Copies the values packed by createWithArgs into the fields used by the request, the
        // adapter and the result.
        Bundle bundle = getArguments();
        disease = bundle.getString("disease");
        type = bundle.getString("type");
        doubt = bundle.getString("doubt");
        caseId = bundle.getString("caseId");
        index = bundle.getInt("id");
        count = bundle.getInt("count");

        setTitleNoBack(getString(R.string.case_detail), true);
        headLayout.setRightIcon(R.drawable.health_record_patient_list_message, ChooseDifferentInfoFragment::onRightIconClick);
        headLayout.applyHeadStyle();
        headItemLayout = view.findViewById(R.id.rl_head_item);
        caseTitleView = view.findViewById(R.id.tv_case_title);
        closeButton = view.findViewById(R.id.iv_close);
        questionView = view.findViewById(R.id.tv_question);
        contentContainer = view.findViewById(R.id.fl_frgment);
        contentContainer.setBackgroundColor(getContext().getResources().getColor(R.color.white));

        headItemLayout.setVisibility(View.VISIBLE);
        // The question line is hidden by default and shown only for the question-and-answer type,
        // as the question label followed by doubt.
        questionView.setVisibility(View.GONE);
        // The title stays empty for a type outside the four cases; otherwise the matching string
        // is formatted with count, so DIAGNOSIS with a count of 2 formats diagnose_reference with
        // "2".
        String title = "";
        switch (type) {
            case TYPE_DOUBT_AND_ANSWER:
                questionView.setVisibility(View.VISIBLE);
                title = String.format(getString(R.string.answer_reference), count + "");
                TextViewUtils.setText(questionView, getString(R.string.question_maohao) + doubt);
                break;
            case TYPE_DIAGNOSIS:
                title = String.format(getString(R.string.diagnose_reference), count + "");
                break;
            case TYPE_TREATMENT:
                title = String.format(getString(R.string.treatment_reference), count + "");
                break;
            case TYPE_ESSENTIAL_POINT:
                title = String.format(getString(R.string.medical_reference), count + "");
                break;
        }

        TextViewUtils.setText(caseTitleView, title);
        closeButton.setOnClickListener(v -> this.closeWithAnimation(v));
    }
}
