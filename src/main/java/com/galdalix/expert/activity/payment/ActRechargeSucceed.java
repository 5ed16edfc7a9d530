/*
 * Shows the result of a points recharge from the order, money and date extras and decides where
 * the user goes next. The back arrow and the button both follow the same priority. They return to
 * ActJiFenMedicineSuccincPay when the intent flag says the recharge began there, and otherwise to
 * ActCasePayFor when the stored p_casePayfor preference is set. Failing both, they leave by a path
 * that differs between the two controls.
 */
package com.galdalix.expert.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * @Description 积分充值结果
 */
public class ActRechargeSucceed extends BaseAvtivity implements View.OnClickListener {

    @ViewInject(R.id.recharge_order)
    private TextView recharge_order;
    @ViewInject(R.id.recharge_money)
    private TextView recharge_money;
    @ViewInject(R.id.recharge_date)
    private TextView recharge_date;
    @ViewInject(R.id.recharge_btn)
    private Button recharge_btn;
    @ViewInject(R.id.recharge_secceed_h)
    private XItemHeadLayout recharge_secceed_h;

    String order;
    String money;
    String date;
    /**
     * Read from shared preferences rather than the intent, so it reflects whatever flag was last
     * stored there.
     */
    private boolean p_casePayfor;
    private boolean isActJiFenMedicineSuccincPay;//积分充值

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.recharge_succeed);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        order = getIntent().getStringExtra("order");
        money = getIntent().getStringExtra("money");
        date = getIntent().getStringExtra("date");
        isActJiFenMedicineSuccincPay = getIntent().getBooleanExtra("isActJiFenMedicineSuccincPay", false);
        p_casePayfor = GlobalUtil.sharedPreferencesReadBooleanVlaue(ActRechargeSucceed.this, "p_casePayfor");
        recharge_order.setText(order);
        recharge_money.setText(money);
        recharge_date.setText(date);
        recharge_secceed_h.setTitle("积分充值");
        recharge_secceed_h.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The intent flag is checked first, so it wins when the preference is also set.
                // CLEAR_TOP together with finish returns to an existing instance of the target and
                // drops the screens above it. When neither is set, back simply closes this screen.
                if (isActJiFenMedicineSuccincPay) {
                    Intent intent = new Intent(ActRechargeSucceed.this, ActJiFenMedicineSuccincPay.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else if (p_casePayfor) {
                    Intent intent = new Intent(ActRechargeSucceed.this, ActCasePayFor.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

            }
        });
        recharge_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_btn:
                if (isActJiFenMedicineSuccincPay) {
                    Intent intent = new Intent(ActRechargeSucceed.this, ActJiFenMedicineSuccincPay.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else if (p_casePayfor) {
                    Intent intent = new Intent(ActRechargeSucceed.this, ActCasePayFor.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    // When neither flag is set, the button opens ActPointCenter as a new screen,
                    // without CLEAR_TOP and without finishing, so this result screen stays
                    // underneath it.
                    startActivity(new Intent(this, ActPointCenter.class));
                }

                break;
            default:
                break;
        }
    }
}
