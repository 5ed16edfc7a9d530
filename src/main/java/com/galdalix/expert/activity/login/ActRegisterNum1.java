/*
 * Shows the first registration step. A flag records agreement to the service terms and starts as
 * true. Tapping the agreement image flips the flag and swaps its drawable. The patient and expert
 * images open ActRegisterNum2 with reg_type "0" or "1", but only while the flag is true. The
 * agreement text opens ActWebInfo on the terms page.
 */
package com.galdalix.expert.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.activity.BaseAvtivity;
import com.mdx.mobile.log.ToastShow;

public class ActRegisterNum1 extends BaseAvtivity implements View.OnClickListener {
    private ImageView iv_rule_img, num1_back, num1_user, num1_doctor;
    private TextView iv_rule;
    /**
     * Starts true, so a role can be chosen before the agreement image is touched. While it is
     * false, both role taps only show a toast.
     */
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from setContentView is swallowed, and init still runs afterward.
        try {
            setContentView(R.layout.act_register_num1);
        } catch (Exception e) {
            e.toString();
        }
        init();
    }

    /**
     * Left empty, because this screen is built in onCreate.
     */
    @Override
    protected void create(Bundle arg0) {

    }


    private void init() {
        num1_back = (ImageView) findViewById(R.id.num1_back);
        num1_user = (ImageView) findViewById(R.id.num1_user);//注册患者
        num1_doctor = (ImageView) findViewById(R.id.num1_doctor);//注册专家
        iv_rule_img = (ImageView) findViewById(R.id.iv_rule_img);
        iv_rule = (TextView) findViewById(R.id.iv_rule);


        num1_back.setOnClickListener(this);
        num1_user.setOnClickListener(this);
        num1_doctor.setOnClickListener(this);
        iv_rule_img.setOnClickListener(this);
        iv_rule.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.num1_back:
                finish();
                break;
            case R.id.num1_user:
                if (flag) {
                    Intent i = new Intent();
                    // reg_type is "0" here and "1" for num1_doctor. ActRegisterNum2 forwards it to
                    // the next step as "type".
                    i.putExtra("reg_type", "0");
                    i.setClass(this, ActRegisterNum2.class);
                    startActivity(i);
                } else {
                    ToastShow.Toast(ActRegisterNum1.this, "请同意用户服务协议");
                }
                break;
            case R.id.num1_doctor:
                if (flag) {
                    Intent i = new Intent();
                    i.putExtra("reg_type", "1");
                    i.setClass(this, ActRegisterNum2.class);
                    startActivity(i);
                } else {
                    ToastShow.Toast(ActRegisterNum1.this, "请同意用户服务协议");
                }
                break;
            case R.id.iv_rule_img:
                if (flag) {
                    // The drawable marks the new state: rule1 when flag becomes false and rule2
                    // when it becomes true.
                    iv_rule_img.setBackgroundResource(R.drawable.rule1);
                    flag = false;
                } else {
                    iv_rule_img.setBackgroundResource(R.drawable.rule2);
                    flag = true;
                }
                break;
            case R.id.iv_rule:
                Intent i = new Intent();
                i.setClass(this, ActWebInfo.class);
                // The page URL is F.imgUrl followed by the agreement file path. The from and title
                // extras go to ActWebInfo with it.
                i.putExtra("url", F.imgUrl + "file/user_agreement.html");
                i.putExtra("from", "health");
                i.putExtra("title", "用户服务协议");
                startActivity(i);

                break;
        }

    }
}
