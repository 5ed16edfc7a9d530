/*
 * Collects a security question and answer as the first step of setting or changing the payment
 * password. On creation it asks the server for an existing question. If one exists, the question
 * field is locked to it, Jtype becomes 2, and submitting checks the answer with the server before
 * opening ActSetPayPwd. Without one, Jtype stays 1 and submitting passes the typed question and
 * answer straight to ActSetPayPwd. disposeMessage handles the replies to both requests, matched by
 * method name.
 */
package com.galdalix.expert.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.GetQuestionJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

/**
 * @Description 设置密保问题
 */
public class ActSetPwdQuestion extends BaseAvtivity implements View.OnClickListener {

    @ViewInject(R.id.set_question_btn)
    private Button set_question_btn;
    @ViewInject(R.id.set_question_h)
    private XItemHeadLayout set_question_h;
    @ViewInject(R.id.set_question_q)
    private EditText set_question_q;
    @ViewInject(R.id.set_question_a)
    private EditText set_question_a;
    String questionTxt;
    String answerTxt;
    /**
     * Stays 1 until the server returns an existing question, then becomes 2; onClick branches on
     * it. It differs from the Jtype extra sent on, which is 0 for a new question and 1 after
     * verification.
     */
    String Jtype = "1";
    /**
     * Set from the fetched question and sent with the answer for verification; stays empty when no
     * question exists.
     */
    String questionId = "";
    private boolean isActJiFenMedicineSuccincPay;//积分充值

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.set_pwd_question);
        ViewUtils.inject(this);
        init();
        dataLoad(new int[]{0});
    }

    private void init() {
        set_question_h.setTitle("设置密保问题");
        set_question_h.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        set_question_btn.setOnClickListener(this);
        isActJiFenMedicineSuccincPay = getIntent().getBooleanExtra("isActJiFenMedicineSuccincPay", false);
    }

    @Override
    public void dataLoad(int[] parameters) {
        // Case 0 runs at creation to fetch the question; case 1 runs from onClick when an existing
        // question needs its answer checked. Any other value sends nothing.
        switch (parameters[0]) {
            case 0:
                loadData(new Updateone[]{new Updateone2json("getSercurityQuestion", new String[][]{})});
                break;
            case 1:
                loadData(new Updateone[]{new Updateone2json("verifySercurityQuestion", new String[][]{
                        new String[]{"questionId", questionId}, new String[]{"answer", answerTxt}})});
                break;
        }
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null) {
            if (son.mgetmethod.equals("getSercurityQuestion")) {
                GetQuestionJson json = (GetQuestionJson) son.build;
                if (json.code.equals("200")) {
                    if (json.data != null && json.data.size() > 0) {
                        // Only the first entry is used, and only when its question text is
                        // non-empty; otherwise the screen stays in new-question mode.
                        if (!StringUtil.isEmpty(json.data.get(0).question)) {
                            Jtype = "2";
                            set_question_h.setTitle("修改支付密码");
                            set_question_q.setText(json.data.get(0).question);
                            set_question_q.setFocusable(false);
                            set_question_q.setEnabled(false);
                            questionId = json.data.get(0).questionId;
                            // Places the cursor at the end of any text already in the answer
                            // field.
                            set_question_a.setSelection(set_question_a.getText().length());
                        }
                    }
                } else {
                    Toast.makeText(this, json.message, Toast.LENGTH_LONG).show();
                }
            }
            if (son.mgetmethod.equals("verifySercurityQuestion")) {
                GetQuestionJson json = (GetQuestionJson) son.build;
                // A successful verification forwards the questionId and answer instead of the
                // question text; the isActJiFenMedicineSuccincPay flag is forwarded only on the
                // new-question path.
                if (json.code.equals("200")) {
                    Intent intent = new Intent();
                    intent.setClass(this, ActSetPayPwd.class);
                    intent.putExtra("questionId", questionId);
                    intent.putExtra("answer", answerTxt);
                    intent.putExtra("Jtype", "1");
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(this, json.message, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_question_btn:
                questionTxt = set_question_q.getText().toString().trim();
                answerTxt = set_question_a.getText().toString().trim();
                // Both fields are checked even when the question is locked, since it then holds
                // the server's text.
                if (StringUtil.isEmpty(questionTxt) || StringUtil.isEmpty(answerTxt)) {
                    ToastShow.Toast(this, "信息不能为空");
                } else {
                    if (Jtype.equals("1")) {
                        Intent intent = new Intent();
                        intent.setClass(this, ActSetPayPwd.class);
                        intent.putExtra("question", questionTxt);
                        intent.putExtra("answer", answerTxt);
                        intent.putExtra("isActJiFenMedicineSuccincPay", isActJiFenMedicineSuccincPay);
                        intent.putExtra("Jtype", "0");
                        startActivity(intent);
                        finish();
                    } else {
                        dataLoad(new int[]{1});
                    }
                }
                break;
        }
    }
}
