/*
 * Lets an expert answer each doubt of a case and add nursing advice. bindCase stores the answer
 * type and fills a container with one numbered DoubtQuestionItem per doubt. On submit, getModel
 * reads the items by position and requires every answer and the advice to have at least 20
 * characters after trimming before it fills a Diagnosis. That model goes with the answer type to
 * the NurseAnswerListener. Submit ends silently unless bindCase has supplied doubts.
 */
package com.galdalix.expert.cases.view.widget.caseDetailWidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.common.base.model.cases.CaseDetail;
import com.common.base.model.doctor.Diagnosis;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.DoubtQuestionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 已解决
 */
public class CaseNurseSolveView extends FrameLayout {


    private NurseViews views;
    private NurseAnswerListener answerListener;
    private String answerType;
    /**
     * Lazily created and then reused, so repeated submits hand the listener the same mutated
     * instance.
     */
    private Diagnosis diagnosis;
    private CaseDetail caseDetail;
    /**
     * Only a bound case whose doubt part has a doubt list replaces this, so older doubts survive
     * binding a case without them.
     */
    private List<CaseDetail.DoubtPartBean.DoubtsBean> doubts = new ArrayList<>();

    public CaseNurseSolveView(@NonNull Context context) {
        this(context, null);
    }

    public CaseNurseSolveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseNurseSolveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_nurse_solve_view, this);
        views = new NurseViews(view);
        views.submitButton.setOnClickListener(this::onSubmitClick);
    }

    /**
     * A null model means a toast was shown or no doubts exist; either way the listener is not
     * called.
     */
    private void onSubmitClick(View v) {
        if (answerListener == null) {
            return;
        }
        Diagnosis diagnosisModel = getModel();
        if (diagnosisModel == null) {
            return;
        }
        answerListener.onAnswer(answerType, diagnosisModel);
    }

    /**
     * Fails fast on the first answer under 20 trimmed characters. Example: "ok" at position 0
     * gives length 2 and a toast, and later answers are never read.
     */
    private Diagnosis getModel() {
        if (diagnosis == null) {
            diagnosis = new Diagnosis();
        }
        ArrayList<String> answers = new ArrayList<>();
        if (ListUtils.isEmpty(doubts)) {
            return null;
        }
        for (int i = 0; i < doubts.size(); i++) {
            if (getAnswer(i).length() < 20) {
                ToastUtils.show(getContext(), getResources().getString(R.string.case_doubt_answer_limit));
                return null;
            } else {
                answers.add(getAnswer(i));
            }
        }
        // Set before the advice check, so a failing advice still leaves these answers on the
        // shared model.
        diagnosis.doubtAnswers = answers;
        if (views.adviseInput.getText().toString().trim().length() < 20) {
            ToastUtils.show(getContext(), getResources().getString(R.string.case_nursing_limit));
            return null;
        } else {
            diagnosis.setEssentiaalPoint(views.adviseInput.getText().toString().trim());
        }
        diagnosis.modelVersion = "3";
        diagnosis.setAuthPublish(true);
        return diagnosis;
    }


    public void bindCase(Activity activity, String answerType, CaseDetail caseDetail) {
        //绑定内容
        //填入疑问
        this.caseDetail = caseDetail;
        if (this.caseDetail.doubtPart != null && this.caseDetail.doubtPart.getDoubts() != null) {
            doubts = this.caseDetail.doubtPart.getDoubts();
        }
        this.answerType = answerType;

        // Rebuilding from empty keeps child index i matching doubt i, which getAnswer and getModel
        // depend on.
        views.doubtContainer.removeAllViews();
        if (!ListUtils.isEmpty(doubts)) {
            for (int i = 0; i < doubts.size(); i++) {
                DoubtQuestionItem itemView = new DoubtQuestionItem(getContext());
                itemView.bindDoubt(doubts.get(i), i + 1);
                views.doubtContainer.addView(itemView);
            }
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Out-of-range positions return an empty string, which getModel then rejects as too short. The
     * cast assumes every child came from bindCase.
     */
    public String getAnswer(int position) {
        String answer = "";
        if (position < views.doubtContainer.getChildCount()) {
            DoubtQuestionItem itemView = (DoubtQuestionItem) views.doubtContainer.getChildAt(position);
            if (itemView.getEditText() != null) {
                answer = itemView.getEditText().getText().toString();
            }
        }
        return answer.trim();
    }

    public NestedScrollView getScrollView() {
        return views.scrollView;
    }


    public void setAnswerListener(NurseAnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    static class NurseViews {
        LinearLayout doubtContainer;
        EditText adviseInput;
        TextView submitButton;
        NestedScrollView scrollView;

        NurseViews(View view) {
            doubtContainer = view.findViewById(R.id.ll_doubt_question);
            adviseInput = view.findViewById(R.id.et_case_advise);
            submitButton = view.findViewById(R.id.tv_submit);
            scrollView = view.findViewById(R.id.nsv);
        }
    }

    /**
     * 答案监听
     */
    public interface NurseAnswerListener {
        /**
         * 用户回答
         */
        void onAnswer(String type, Diagnosis diagnosisModel);
    }
}
