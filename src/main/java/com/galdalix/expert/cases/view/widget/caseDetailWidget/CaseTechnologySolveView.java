/*
 * Collects an expert's answer to a case: a reply to each doubt question, up to 8 disease tags
 * picked through DiseaseTagsHelper, and a written diagnostic thought. bindCaseDetail must run
 * first. It stores the case and builds one DoubtQuestionItem per doubt, giving each item the same
 * DoubtsBean object that getContent later reads answers from. On submit, getContent checks the
 * answers, then the diseases, then the thought, and stops at the first failure with a message. A
 * complete Diagnosis goes to AnswerListener after the submit button is disabled.
 */
package com.galdalix.expert.cases.view.widget.caseDetailWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import banner.BannerLiveItemHelper;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.analyse.AnalyseNavigator;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.utils.DiseaseTagsHelper;
import com.galdalix.expert.cases.view.widget.DoubtQuestionItem;

import java.util.ArrayList;
import java.util.List;

import mabbas007.tagsedittext.TagsEditText;

public class CaseTechnologySolveView extends FrameLayout implements View.OnClickListener {

    private ViewHolder2 views;
    private DiseaseTagsHelper diseaseSelector;
    private CaseDetail caseDetail;

    public CaseTechnologySolveView(@NonNull Context context) {
        this(context, null);
    }

    public CaseTechnologySolveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTechnologySolveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.case_technology_solve_view, this);
        views = new ViewHolder2(view);

        views.submitButton.setOnClickListener(this);
        setupDiseaseTags();
    }


    private static class ViewHolder2 {
        LinearLayout doubtContainer;
        TextView submitButton;
        NestedScrollView scrollView;
        RecyclerView recyclerView;
        TagsEditText diseaseTagInput;
        EditText thoughtInput;

        ViewHolder2(View view) {
            doubtContainer = view.findViewById(R.id.ll_doubt_question);
            submitButton = view.findViewById(R.id.tv_submit);
            scrollView = view.findViewById(R.id.nsv);
            recyclerView = view.findViewById(R.id.rv);
            diseaseTagInput = view.findViewById(R.id.et_tag_disease);
            thoughtInput = view.findViewById(R.id.et_thought_diagnosis);
        }
    }

    private void setupDiseaseTags() {
        // The helper drives both the suggestion RecyclerView and the tag input; getContent reads
        // the selected diseases back from it.
        diseaseSelector = new DiseaseTagsHelper(getContext(), views.recyclerView, views.diseaseTagInput);
        diseaseSelector.setMaxCount(8);
    }


    /**
     * Checks run in a fixed order and the first failure returns null. Any doubt answer under 20
     * characters shows a toast; an empty disease selection or an empty thought each go to
     * AnalyseNavigator.openAdLink with the case id and the "ANSWER" tag.
     */
    private Diagnosis getContent() {

        Diagnosis content = new Diagnosis();

        List<Disease> diseases = diseaseSelector.getSelectedItems();

        for (CaseDetail.DoubtPartBean.DoubtsBean doubt : doubts) {
            // A null answer is written back as an empty string and other answers are trimmed in
            // place on the bean, so the later loop reads the trimmed values. For example, "  ok  "
            // becomes "ok" and, at 2 characters, fails the 20-character minimum.
            doubt.setAnswer(doubt.getAnswer() == null ? "" : doubt.getAnswer().trim());
            if (doubt.getAnswer().length() < 20) {
                ToastUtils.show(getContext(), getResources().getString(R.string.case_doubt_answer_limit));
                return null;
            }
        }

        if (ListUtils.isEmpty(diseases)) {
            AnalyseNavigator.openAdLink(getContext(), new BannerLiveItemHelper(
                    caseDetail.getId(),
                    "ANSWER",
                    null,
                    AppConfigStore.getInstance().getResString(R.string.case_please_limit_disease_text)
            ));
            return null;
        }
        List<String> doubtAnswers = new ArrayList<>();

        // Answers are collected in doubt order, which matches the numbering set in bindCaseDetail.
        for (CaseDetail.DoubtPartBean.DoubtsBean doubt : doubts) {
            doubtAnswers.add(doubt.getAnswer());
        }
        content.doubtAnswers = doubtAnswers;
        // setAuthPublish is passed true on every answer built here.
        content.setAuthPublish(true);

        List<String> diseaseStr = new ArrayList<>();
        // Both the full Disease objects and a parallel list of their names are stored on content.
        content.diseasePartInfos = diseases;
        for (Disease disease : diseases) {
            diseaseStr.add(disease.name);
        }
        content.setDiseases(diseaseStr);
        String thought = views.thoughtInput.getText().toString().trim();
        if (thought == null || thought.length() <= 0) {
            AnalyseNavigator.openAdLink(getContext(), new BannerLiveItemHelper(
                    caseDetail.getId(),
                    "ANSWER",
                    null,
                    AppConfigStore.getInstance().getResString(R.string.show_your_thought_of_diagnosis)
            ));
            return null;
        }
        content.setDiagnosis(thought);

        return content;
    }

    private List<CaseDetail.DoubtPartBean.DoubtsBean> doubts = new ArrayList<>();

    /**
     * Doubts are replaced only when the case has a non-null doubt part with a non-null list;
     * otherwise the previous list, empty at first, is kept. The question views are always cleared
     * and rebuilt.
     */
    public void bindCaseDetail(CaseDetail caseDetail) {
        this.caseDetail = caseDetail;
        if (this.caseDetail.doubtPart != null && this.caseDetail.doubtPart.getDoubts() != null) {
            doubts = this.caseDetail.doubtPart.getDoubts();
        }

        views.doubtContainer.removeAllViews();
        if (!ListUtils.isEmpty(doubts)) {
            for (int i = 0; i < doubts.size(); i++) {
                // Each item gets the bean itself and its 1-based position, so the third doubt is
                // shown as number 3.
                DoubtQuestionItem item = new DoubtQuestionItem(getContext());
                CaseDetail.DoubtPartBean.DoubtsBean doubtsBean = doubts.get(i);
                item.bindDoubt(doubtsBean, i + 1);
                views.doubtContainer.addView(item);
            }
        }
    }

    public NestedScrollView getScrollView() {
        return views.scrollView;
    }

    private AnswerListener answerListener;


    @Override
    public void onClick(View v) {
        // Without a listener, submit taps are ignored and no validation runs.
        if (answerListener == null) return;
        if (v.getId() == R.id.tv_submit) {
            Diagnosis content = getContent();
            if (content != null) {
                // Disabled before handing off so a second tap cannot resubmit.
                views.submitButton.setEnabled(false);
                answerListener.onAnswerSubmit(content);
            }
        }
    }

    public void setAnswerListener(AnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    public interface AnswerListener {
        void onAnswerSubmit(Diagnosis content);
    }

}
