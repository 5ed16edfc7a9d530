/*
 * Shows the receipt of a completed points-to-cash withdrawal, built only from intent extras passed
 * by the caller: card type and number, order id, cash and tax amounts, and time. The back arrow
 * just closes the screen, while the confirm button returns to ActPointCenter.
 */
package com.galdalix.expert.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * @Description 积分兑换成功
 */

public class ActRealizationSuccess extends BaseAvtivity {
    @ViewInject(R.id.realization_card_info)
    private TextView realization_card_info;
    @ViewInject(R.id.realization_txt1)
    private TextView realization_txt1;
    @ViewInject(R.id.realization_txt2)
    private TextView realization_txt2;
    @ViewInject(R.id.realization_txt3)
    private TextView realization_txt3;
    @ViewInject(R.id.realization_txt4)
    private TextView realization_txt4;
    @ViewInject(R.id.realization_success_btn)
    private Button realization_success_btn;
    @ViewInject(R.id.realization_success_h)
    private XItemHeadLayout realization_success_h;

    /**
     * Copied from the launching intent; an absent extra stays null, and string concatenation then
     * shows it as the text null in the labels below.
     */
    private String type;
    private String num;
    private String orderId;
    private String cash;
    private String taxes;
    private String time;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.realization_success);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        type = getIntent().getStringExtra("bankType");
        num = getIntent().getStringExtra("num");
        orderId = getIntent().getStringExtra("orderId");
        taxes = getIntent().getStringExtra("taxes");
        cash = getIntent().getStringExtra("cash");
        time = getIntent().getStringExtra("time");
        // With bankType X and num 1234 the label reads X卡 尾号1234; num is shown exactly as passed,
        // with no trimming.
        realization_card_info.setText(type + "卡 尾号" + num);
        realization_txt1.setText("订单号：" + orderId);
        realization_txt2.setText("变现金额：" + cash + "元");
        realization_txt3.setText("税务金额：" + taxes + "元");
        realization_txt4.setText("变现时间：" + time);
        realization_success_h.setTitle("积分变现");
        realization_success_h.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        realization_success_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ActRealizationSuccess.this, ActPointCenter.class);
                // CLEAR_TOP brings back an ActPointCenter already in the task and closes the
                // screens above it, so the withdrawal flow leaves the back stack; finish also
                // removes this screen when no such instance exists.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

}
