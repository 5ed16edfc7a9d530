/*
 * A FrameLayout row for one doubt question: it shows the question's number and text and an answer
 * box. A TextWatcher writes every change in the answer box back into the bound DoubtsBean, and
 * until bindDoubt supplies a non-null bean, typing is not stored. setMedBrainNum shows or hides
 * the content view with a count. Tapping that view sends the position minus one, the question text
 * and the count to the choose listener.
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseDetail;
import com.common.base.util.TextViewUtils;
import com.galdalix.expert.cases.R;

public class DoubtQuestionItem extends FrameLayout {
    /**
     * 编号
     */
    TextView numberView;
    /**
     * 答案编辑框
     */
    EditText answerEdit;
    /**
     * 疑问内容
     */
    private TextView doubtContentView;
    /**
     * The bound bean is updated in place by the text watcher. When it is null, edits stay only in
     * the view.
     */
    private CaseDetail.DoubtPartBean.DoubtsBean doubt;
    /**
     * 医脑数量
     */
    private int medBrainNum = 0;

    /**
     * 点击疑问内容时的回调
     */
    private OnChooseListener chooseListener;

    interface OnChooseListener {
        void onChoose(int position, String question, int medBrainNum);
    }

    /**
     * 题目编号
     */
    private int position;

    public DoubtQuestionItem(Context context) {
        this(context, null);
    }

    public DoubtQuestionItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_doubt_question_item, this);
        numberView = findViewById(R.id.tv_question_num);
        answerEdit = findViewById(R.id.et_answer_content);
        doubtContentView = findViewById(R.id.tv_doubt_content);
        answerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (doubt != null && s != null) {
                    // Runs on every change, including the setText calls in bindDoubt and in the
                    // two setters, so the bean always holds the box's current text.
                    doubt.setAnswer(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onDoubtContentClick(int finalPoistion, CaseDetail.DoubtPartBean.DoubtsBean doubt, View view) {
        if (chooseListener != null) {
            // The position is reported minus one. For example, a row bound with position 3 calls
            // onChoose(2, question, count).
            chooseListener.onChoose(finalPoistion - 1, doubt.getDoubtX(), medBrainNum);
        }
    }

    public void bindDoubt(CaseDetail.DoubtPartBean.DoubtsBean doubt, int position) {
        this.position = position;
        this.doubt = doubt;
        if (this.doubt == null) {
            return;
        }
        // The formatted number is followed directly by the question text from the bean.
        numberView.setText(String.format(AppConfigStore.getInstance().getResString(R.string.question_num_s), this.position) + doubt.getDoubtX());
        TextViewUtils.setText(answerEdit, doubt.getAnswer());
        // The lambda captures this bind's position and bean, and a later bind replaces it.
        doubtContentView.setOnClickListener((v) -> onDoubtContentClick(position, doubt, v));
    }

    public EditText getEditText() {
        return answerEdit;
    }

    public void setAddEditContent(String str) {
        // Existing text is trimmed before str is appended, so "abc " plus "d" becomes "abcd".
        TextViewUtils.setText(answerEdit, answerEdit.getText().toString().trim() + str);
    }

    public void setEditContent(String str) {
        TextViewUtils.setText(answerEdit, str);
    }

    public void setMedBrainNum(String medBrainNum) {
        // An empty value or "0" hides the view and keeps the previous count. Text that is not a
        // number makes Integer.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(medBrainNum) || TextUtils.equals(medBrainNum, "0")) {
            doubtContentView.setVisibility(View.GONE);
        } else {
            this.medBrainNum = Integer.valueOf(medBrainNum);
            doubtContentView.setVisibility(VISIBLE);
            TextViewUtils.setText(doubtContentView, String.format(getResources().getString(R.string.case_med_brain_doubt_show), medBrainNum));
        }
    }

    public void setOnToChooseListener(OnChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }
}
