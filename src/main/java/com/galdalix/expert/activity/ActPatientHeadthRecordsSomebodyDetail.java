/*
 * Paged list of one patient's cases, keyed by the id and name intent extras. Every resume reloads
 * page one. dataLoad sends a caseList request built from the current page, sort order and status
 * filter, and disposeMessage handles the reply. The isRefresh flag and the page field, shared
 * between these methods, decide whether a reply replaces or extends the list and which pull
 * indicator to finish. Pull-down, the public updateDataTime and updateDataStatus all reset to page
 * one; pull-up requests the next page.
 */
package com.galdalix.expert.activity;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.adapter.SalutationPopupWindowListener;
import com.galdalix.expert.fragment.FragCaseDetail;
import com.galdalix.expert.fragment.FragCaseTalk;
import com.galdalix.expert.json.MyCaseDiaryJson;
import com.galdalix.expert.pop.PopShowAdvice;
import com.galdalix.expert.utils.StringUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

/**
 *（某个患者的健康档案）
 */
public class ActPatientHeadthRecordsSomebodyDetail extends MFragmentActivity implements View.OnClickListener,SalutationPopupWindowListener {
    @ViewInject(R.id.item_head_img_back2)
    private ImageView item_head_img_back2;
    @ViewInject(R.id.rb_send)
    private LinearLayout rb_send;
    @ViewInject(R.id.rb_send_txt)
    private TextView rb_send_txt;
    @ViewInject(R.id.rb_receive)
    private LinearLayout rb_receive;
    @ViewInject(R.id.rb_receive_txt)
    private TextView rb_receive_txt;
    @ViewInject(R.id.list_disease_state)
    private ListView list_disease_state;
    @ViewInject(R.id.my_answer_right_img)
    private ImageView my_answer_right_img;

    /**
     * Assigned in create before the first switchRole, which depends on it.
     */
    private FragmentManager supportFragmentManager;
    private String caseId = "";
    /**
     * Empty when the case has no note yet; otherwise it holds the id returned by the fetch and is
     * sent back with the submission.
     */
    private String diaryId = "";//! 病历笔记ID
    /**
     * Holds the fetched note text and is later replaced by the text the popup callback receives;
     * it is sent as content.
     */
    private String info = "";
    private String flag = "";

    @Override
    public void disposeMessage(Son son) throws Exception {
        // Replies with a null build are ignored without any message.
        if (son.build != null) {
            if (son.mgetmethod.equals("getMyCaseDiary")) {
                MyCaseDiaryJson caseInfoJson = (MyCaseDiaryJson) son.build;
                if (caseInfoJson.code.equals("200")) {
                    String dialog_msg = "";
                    // With no note on the server, both fields are cleared, so the next submission
                    // goes out with an empty diaryId.
                    if (caseInfoJson.data == null) {
                        diaryId = "";
                        info = "";
                    } else {
                        diaryId = caseInfoJson.data.id;
                        info = caseInfoJson.data.content;
                    }
                    // The popup hint depends on StringUtil.isPersonUser().
                    if (StringUtil.isPersonUser()) {
                        dialog_msg = "您可以将医生病情建议，用药医嘱等记录在这里";
                    } else {
                        dialog_msg = "您可以将诊疗心得以及对本次病历解答感兴趣的地方记录在这里";
                    }

                    // The popup receives the current note text, the title and the hint, and is
                    // centered over detail_ll.
                    PopShowAdvice showAdvice = new PopShowAdvice(ActPatientHeadthRecordsSomebodyDetail.this,
                            ActPatientHeadthRecordsSomebodyDetail.this,
                            info,"病历笔记",dialog_msg,"");
                    showAdvice.showAtLocation((View) findViewById(R.id.detail_ll),
                            Gravity.CENTER, 0, 0);
                    // Returning here skips the toast below, so the toast shows the server message
                    // only when the code is not "200".
                    return;
                }
                Toast.makeText(ActPatientHeadthRecordsSomebodyDetail.this,caseInfoJson.message+"", Toast.LENGTH_LONG).show();
            }

            // Checked separately, but a reply's method name can match only one of the two
            // branches.
            if (son.mgetmethod.equals("addOrModifyCaseDiary")) {
                MyCaseDiaryJson caseInfoJson = (MyCaseDiaryJson) son.build;
                if (caseInfoJson.code.equals("200")) {
                    ToastShow.Toast(ActPatientHeadthRecordsSomebodyDetail.this, "笔记提交成功");
                    return;
                }
                Toast.makeText(ActPatientHeadthRecordsSomebodyDetail.this, caseInfoJson.message+"", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_patient_healthyrecordssomebody_detail);
        ViewUtils.inject(this);
        supportFragmentManager= getSupportFragmentManager();
        caseId = getIntent().getStringExtra("caseId");

        item_head_img_back2.setOnClickListener(this);

        rb_send.setOnClickListener(this);
        rb_receive.setOnClickListener(this);
        my_answer_right_img.setOnClickListener(this);

        //聊天入口
        flag = getIntent().getStringExtra("jumpType_talk");
        // The isEmpty check runs first, so a missing extra never reaches equals. The styling
        // matches the rb_receive click branch.
        if (!StringUtil.isEmpty(flag) && flag.equals("toTalk")){
            rb_send.setBackgroundResource(R.drawable.ble_cancel_shape_left1);
            rb_send_txt.setTextColor(getResources().getColor(R.color.white));
            rb_receive.setBackgroundResource(R.drawable.ble_cancel_shape_right1);
            rb_receive_txt.setTextColor(getResources().getColor(R.color.item_head_background));
            switchRole(2);
        }else {
            switchRole(1);
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On ACTION_DOWN that reaches the activity, the soft keyboard is hidden if a focused view
        // holds a window token.
        InputMethodManager manager = ((InputMethodManager)
                this.getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void dataLoad(int[] requestTag) {
        // requestTag must hold at least one element: 0 fetches the note, 1 submits it, and any
        // other value does nothing.
        switch (requestTag[0]) {
            case 0://获取病历笔记
                loadData(new Updateone[] {new Updateone2json("getMyCaseDiary",new String[][]{{"caseId", caseId}}) });
                break;

            case 1://提交病历笔记
                // Sends the diaryId and info fields as they are when called, so the fetch must
                // have set diaryId to update an existing note.
                loadData(new Updateone[] {new Updateone2json("addOrModifyCaseDiary",
                        new String[][] {{ "caseId", caseId}, {"diaryId", diaryId}, {"content", info},
                        }) });
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_answer_right_img:
                dataLoad(new int[]{0});
                break;
            case R.id.rb_send:
                // The send tab uses the left/right shapes without the "1" suffix; the receive tab
                // and the toTalk start use the "1" variants with swapped text colors.
                rb_send.setBackgroundResource(R.drawable.ble_cancel_shape_left);
                rb_send_txt.setTextColor(getResources().getColor(R.color.item_head_background));
                rb_receive.setBackgroundResource(R.drawable.ble_cancel_shape_right);
                rb_receive_txt.setTextColor(getResources().getColor(R.color.white));
                switchRole(1);
                break;
            case R.id.rb_receive:
                rb_send.setBackgroundResource(R.drawable.ble_cancel_shape_left1);
                rb_send_txt.setTextColor(getResources().getColor(R.color.white));
                rb_receive.setBackgroundResource(R.drawable.ble_cancel_shape_right1);
                rb_receive_txt.setTextColor(getResources().getColor(R.color.item_head_background));
                switchRole(2);
                break;
            case R.id.item_head_img_back2:
                finish();
                break;
        }
    }

    private void switchRole(int role) {
        // Role 1 shows the detail fragment and role 2 the talk fragment. Any other value commits a
        // transaction that changes nothing. Each switch builds a new fragment, so the previous
        // tab's fragment is discarded by replace.
        FragmentTransaction supportFragmentTransaction = supportFragmentManager.beginTransaction();
        switch (role)
        {
            case 1:
                FragCaseDetail fragCaseDetail = new FragCaseDetail();
                supportFragmentTransaction.replace(R.id.fl_container,fragCaseDetail);
                break;

            case 2:
                FragCaseTalk fragCaseTalk = new FragCaseTalk();
                supportFragmentTransaction.replace(R.id.fl_container,fragCaseTalk);
                break;
        }
        supportFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commitAllowingStateLoss lets the switch commit even after the activity's state has been
        // saved.
        supportFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void SalutationPopupWindowOnclick(String content, int index) {
        // info is overwritten before the empty check, so empty input still replaces the stored
        // text, though nothing is sent.
        info = content;
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(ActPatientHeadthRecordsSomebodyDetail.this, "请输入内容", Toast.LENGTH_LONG).show();
            return;
        }

        dataLoad(new int[] { 1 });
    }

    @Override
    public void SalutationPopupWindowOnclick2(String name, int sex, String age, int i) {

    }

    @Override
    public void SalutationPopupWindowOnclick3(String name, int sex,
                                              String age, int i, String str) {

    }
}
