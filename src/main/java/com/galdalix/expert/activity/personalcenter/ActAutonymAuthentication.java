/*
 * First step of real-name authentication: the user enters a name and an ID card number, and
 * tapping next checks both. If they pass, ActAutonymAuthentication2 opens with the two values as
 * the name and id_card extras. Views are looked up with findViewById in init instead of being
 * injected.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.mdx.mobile.log.ToastShow;

/**
 * 实名认证
 */
public class ActAutonymAuthentication extends BaseAvtivity {
    private EditText et_name;
    private EditText et_idcard;
    private Button tv_next;
    private XItemHeadLayout common_people_h;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_autonym_authentication);
        init();
    }

    private void init() {
        et_name = (EditText) findViewById(R.id.et_name);
        et_idcard = (EditText) findViewById(R.id.et_idcard);
        tv_next = (Button) findViewById(R.id.tv_next);
        common_people_h = (XItemHeadLayout) findViewById(R.id.act_doctor_auth_item_head);
        common_people_h.setTitle("实名认证");
        common_people_h.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActAutonymAuthentication.this.finish();
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure, so each tap shows at most one toast: an empty
                // or all-space name comes first, then an ID number that StringUtil.IdCard rejects.
                if (et_name.getText().toString().trim().length() <= 0) {
                    ToastShow.Toast(ActAutonymAuthentication.this, "名字不能为空");
                } else if (!StringUtil.IdCard(et_idcard.getText().toString().trim())) {
                    ToastShow.Toast(ActAutonymAuthentication.this, "身份证格式不正确");
                } else {
                    Intent i = new Intent(ActAutonymAuthentication.this, ActAutonymAuthentication2.class);
                    // The extras carry the trimmed text, matching what the checks above
                    // validated.
                    i.putExtra("name", et_name.getText().toString().trim());
                    i.putExtra("id_card", et_idcard.getText().toString().trim());
                    // This screen is not finished, so Back from the next one returns here with the
                    // entries kept.
                    startActivity(i);
                }
            }
        });
    }
}
