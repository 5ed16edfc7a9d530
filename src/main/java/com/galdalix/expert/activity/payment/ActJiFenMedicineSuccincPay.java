/*
 * Pays for an item in points, with the title, price and academic credit read from the li_pay_*
 * preferences. On creation it requests both the point balance and the security question.
 * disposeMessage turns each reply into flags, and the pay button picks its next screen from them.
 * A balance below the price leads to a PopPayPouwindow and then, through popPay, to recharging. A
 * sufficient balance with a question set leads to the payment password screen, and no question set
 * leads to question setup. Each screen opened from here receives the isActJiFenMedicineSuccincPay
 * extra.
 */
package com.galdalix.expert.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.GetQuestionJson;
import com.galdalix.expert.json.JifenManageJson;
import com.galdalix.expert.pop.PopPayPouwindow;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

import java.math.BigDecimal;

/**
 * @ClassName: ActJiFenMedicineSuccincPay
 */
public class ActJiFenMedicineSuccincPay extends BaseAvtivity implements View.OnClickListener {

    @ViewInject(R.id.locationo_city_item_h)
    private XItemHeadLayout itemHeadLayout;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.pay_money_num)
    private TextView pay_money_num;
    @ViewInject(R.id.tv_credit)
    private TextView tv_credit;
    @ViewInject(R.id.tv_jifen_balance)
    private TextView tv_jifen_balance;
    @ViewInject(R.id.order_pay_sure)
    private TextView order_pay_sure;
    @ViewInject(R.id.rl_credit)
    private RelativeLayout rl_credit;
    @ViewInject(R.id.ll_all)
    private LinearLayout ll_all;
    /**
     * isClick means the balance reply was 200 and both amounts parsed. isPay means the balance is
     * below the price. isSetPwd means the first security question is non-empty. isPayClick means
     * the question reply was 200. All start false, so taps before any reply arrives do nothing.
     */
    boolean isClick = false, isPay = false, isSetPwd = false, isPayClick = false;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_jifen_pay);
        ViewUtils.inject(this);
        itemHeadLayout.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
        itemHeadLayout.setTitle("积分支付");
        order_pay_sure.setOnClickListener(this);

        // Both requests are sent together and may come back in either order. Each reply sets only
        // its own flags.
        dataLoad(new int[]{0});
        dataLoad(new int[]{1});

        initView();
    }


    private void initView() {
        tv_title.setText(StringUtil.isEmpty(GlobalUtil.sharedPreferencesRead(this, "li_pay_title")) ? "" : GlobalUtil.sharedPreferencesRead(this, "li_pay_title"));
        // The credit row is hidden when li_pay_academic is empty or "0". Otherwise, for example,
        // "2" shows as "+2".
        if (StringUtil.isEmpty(GlobalUtil.sharedPreferencesRead(this, "li_pay_academic")) || GlobalUtil.sharedPreferencesRead(this, "li_pay_academic").equals("0")) {
            rl_credit.setVisibility(View.GONE);
        } else {
            rl_credit.setVisibility(View.VISIBLE);
            tv_credit.setText("+" + GlobalUtil.sharedPreferencesRead(this, "li_pay_academic"));
        }
        pay_money_num.setText(StringUtil.isEmpty(GlobalUtil.sharedPreferencesRead(this, "li_pay_score")) ? "" : GlobalUtil.sharedPreferencesRead(this, "li_pay_score"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_pay_sure:    //支付
                // Branches are tried in order. The third needs neither isClick nor isPay, so it
                // can open question setup even when the balance reply failed.
                if (isClick && isPay) {
                    PopPayPouwindow popw = new PopPayPouwindow(ll_all, ActJiFenMedicineSuccincPay.this);
                    popw.show();
                } else if (isClick && !isPay && isSetPwd) {
                    Intent intent = new Intent(this, ActPayPassWord.class);
                    intent.putExtra("isActJiFenMedicineSuccincPay", true);
                    startActivity(intent);
                } else if (!isSetPwd && isPayClick) {
                    Intent intent = new Intent(this, ActSetPwdQuestion.class);
                    intent.putExtra("isActJiFenMedicineSuccincPay", true);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Opens the recharge screen with the same extra and keeps this screen on the back stack.
     */
    public void popPay(int type) {
        Intent intent = new Intent(ActJiFenMedicineSuccincPay.this, ActJiFenRecharge.class);
        intent.putExtra("isActJiFenMedicineSuccincPay", true);
        startActivity(intent);
    }

    @Override
    public void dataLoad(int[] taskid) {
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
                    isClick = true;
                    // If the balance or the stored price cannot be parsed, BigDecimal throws. The
                    // catch then clears isClick and leaves the balance text unchanged, so the
                    // first two pay branches stay closed.
                    try {
                        // 余额不足时需先充值
                        BigDecimal b1 = new BigDecimal(jifenJson.data);
                        BigDecimal b2 = new BigDecimal(GlobalUtil.sharedPreferencesRead(this, "li_pay_score"));
                        int num = b1.compareTo(b2);
                        tv_jifen_balance.setText(jifenJson.data);
                        // For balance 20 and price 30, compareTo gives -1 and isPay is set, so a
                        // tap shows the recharge popup. For 30 against 30 it gives 0 and isPay
                        // keeps its value.
                        if (num == -1) {
                            isPay = true;
                        }
                    } catch (Exception e) {
                        isClick = false;
                    }
                } else {
                    Toast.makeText(this, jifenJson.message, Toast.LENGTH_LONG).show();
                    isClick = false;
                }
            }
            if (build.mgetmethod.equals("getSercurityQuestion")) {
                GetQuestionJson json = (GetQuestionJson) build.build;
                if (json.code.equals("200")) {
                    if (json.data != null && json.data.size() > 0) {
                        // isSetPwd is set only when the first question is non-empty. A 200 reply
                        // without one still sets isPayClick, which lets a tap open question setup.
                        if (!StringUtil.isEmpty(json.data.get(0).question)) {
                            isSetPwd = true;
                        }
                    }
                    isPayClick = true;
                } else {
                    Toast.makeText(this, json.message, Toast.LENGTH_LONG).show();
                    isPayClick = false;
                }
            }
        }
    }

}
