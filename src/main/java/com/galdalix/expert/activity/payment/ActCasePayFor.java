/*
 * Lets the user pay a consultation fee in points. Doctor details and the fee are read from the
 * p1_* preferences, and the user's point balance is requested from the server when the screen is
 * created. The pay button compares that balance with the fee. If the balance covers the fee, the
 * screen requests the security question, and disposeMessage then opens the payment password screen
 * or the question setup screen. If it does not, a PopPayPouwindow is shown, and popPay leads to
 * recharging. Both requests return through disposeMessage, which tells them apart by method name.
 */
package com.galdalix.expert.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.GetQuestionJson;
import com.galdalix.expert.json.JifenManageJson;
import com.galdalix.expert.pop.PopPayPouwindow;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.math.BigDecimal;

/**
 * @ClassName: ActCasePayFor
 * @Description: 会诊支付
 */

public class ActCasePayFor extends BaseAvtivity {

    @ViewInject(R.id.case_payfor_h)
    private XItemHeadLayout case_payfor_h;

    @ViewInject(R.id.case_payfor_img)
    private RoundImageView case_payfor_img;
    @ViewInject(R.id.case_name)
    private TextView case_name;
    @ViewInject(R.id.case_name_type)
    private TextView case_name_type;
    @ViewInject(R.id.case_mz_type)
    private TextView case_mz_type;
    @ViewInject(R.id.case_jifen_num)
    private TextView case_jifen_num;

    @ViewInject(R.id.case_payfor_btn)
    private Button case_payfor_btn;
    @ViewInject(R.id.case_pf_num)
    private TextView case_pf_num;

    @ViewInject(R.id.case_pf_num2)
    private TextView case_pf_num2;
    @ViewInject(R.id.ll_all)
    private LinearLayout ll_all;

    String img, name, type;
    /**
     * Holds the fee read from p1_jifen. It is shown twice and parsed as the price when the pay
     * button is tapped.
     */
    String jifenNum = "";
    /**
     * Stays empty until a successful selectUserTotal reply. While it is empty the pay button
     * requests the balance again instead of parsing it with BigDecimal.
     */
    String total = "";


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.case_payfor);
        ViewUtils.inject(this);
        // The balance request is sent before init reads the preferences. Its reply is handled
        // later in disposeMessage, which fills case_pf_num and total.
        dataLoad(new int[]{0});
        init();
    }

    private void init() {

        img = GlobalUtil.sharedPreferencesRead(this, "p1_img");
        name = GlobalUtil.sharedPreferencesRead(this, "p1_name");
        type = GlobalUtil.sharedPreferencesRead(this, "p1_type");
        jifenNum = GlobalUtil.sharedPreferencesRead(this, "p1_jifen");

        case_payfor_img.setUrlObj(F.imgUrl + "download/" + img, new ImageSize(40, 40));
        case_name.setText(name);
        // p1_type must hold an integer string, because Integer.parseInt throws otherwise. A value
        // of "9" picks the first clinic label, and every other value picks the second.
        case_name_type.setText(StringUtil.getDoctorType(Integer.parseInt(type)));
        if (type.equals("9")) {
            case_mz_type.setText("特需门诊：");

        } else {
            case_mz_type.setText("专家门诊：");
        }
        case_jifen_num.setText(jifenNum);
        case_pf_num2.setText(jifenNum);


        case_payfor_h.setTitle("积分支付");
        case_payfor_h.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        case_payfor_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Without a known balance, the tap only requests it again and returns, so the user
                // must tap again after the reply arrives.
                if (StringUtil.isEmpty(total)) {
                    dataLoad(new int[]{0});
                    return;
                }
                BigDecimal b1 = new BigDecimal(total);
                // new BigDecimal throws NumberFormatException if p1_jifen is not a number.
                BigDecimal b2 = new BigDecimal(jifenNum);
                // compareTo returns 0 or 1 when the balance is at least the fee. For balance 50
                // and fee 30 it gives 1 and the security question is fetched. For balance 20
                // against fee 30 it gives -1 and the popup is shown.
                if (b1.compareTo(b2) != -1) {
                    dataLoad(new int[]{1});
                } else {
                    PopPayPouwindow popw = new PopPayPouwindow(ll_all, ActCasePayFor.this);
                    popw.show();
                }
            }
        });
    }

    @Override
    public void dataLoad(int[] taskid) {
        // Task 0 asks for the point balance and task 1 for the security question; other ids do
        // nothing. Replies are matched in disposeMessage by the method name passed here.
        switch (taskid[0]) {
            case 0:
                loadData(new Updateone[]{new Updateone2json("selectUserTotal", new String[][]{new String[0]})});
                break;
            case 1:
                loadData(new Updateone[]{new Updateone2json("getSercurityQuestion", new String[][]{})});
                break;
            default:
                break;
        }
    }

    @Override
    public void disposeMessage(Son build) throws Exception {
        if (build.build != null) {
            if (build.mgetmethod.equals("selectUserTotal")) {
                JifenManageJson jifenJson = (JifenManageJson) build.build;
                if (jifenJson.code.equals("200")) {
                    case_pf_num.setText(jifenJson.data + "" + " 积分");
                    // Storing the balance here is what lets the next pay tap go past the empty
                    // check to the comparison.
                    total = jifenJson.data;
                } else {
                    Toast.makeText(this, jifenJson.message, Toast.LENGTH_LONG).show();
                }
            }

            if (build.mgetmethod.equals("getSercurityQuestion")) {
                GetQuestionJson json = (GetQuestionJson) build.build;
                if (json.code.equals("200")) {
                    // The p_from_case flag is stored on every 200 reply, before the branch below
                    // picks the next screen.
                    GlobalUtil.sharedPreferencesSaveOrUpdateBooleanVlaue(this, "p_from_case", true);
                    if (json.data != null && json.data.size() > 0) {
                        // If the first question is non-empty, the password screen opens and this
                        // screen closes. Otherwise, including when the list is empty, the question
                        // setup screen opens and this screen stays below it.
                        if (!StringUtil.isEmpty(json.data.get(0).question)) {
                            Intent intent = new Intent();
                            intent.setClass(this, ActPayPassWord.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(this, ActSetPwdQuestion.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(this, ActSetPwdQuestion.class);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(this, json.message, Toast.LENGTH_LONG).show();
                }

            }
        }
    }

    /**
     * Stores the p_casePayfor flag, then opens the recharge screen, leaving this screen on the
     * back stack.
     */
    public void popPay(int type) {
        GlobalUtil.sharedPreferencesSaveOrUpdateBooleanVlaue(this, "p_casePayfor", true);
        Intent intent = new Intent(ActCasePayFor.this, ActJiFenRecharge.class);
        startActivity(intent);
    }

}
