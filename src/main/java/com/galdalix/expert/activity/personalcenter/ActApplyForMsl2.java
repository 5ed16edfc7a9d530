/*
 * Second step of the MSL application: a form for an email, a service area and the product field
 * the user has marketed before. The button handler copies the trimmed inputs into fields and
 * rejects the first empty one with a toast. Otherwise it calls dataLoad, which posts the three
 * values as applyMSL2. A 200 reply opens the review screen ActApplyForMsl3 and closes this form.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.ApplyforJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

/**
 * @Desc 申请MSL
 */
public class ActApplyForMsl2 extends BaseAvtivity implements View.OnClickListener {
    @ViewInject(R.id.for_msl2_h)
    private XItemHeadLayout for_msl2_h;
    @ViewInject(R.id.for_msl2_btn)
    private Button for_msl2_btn;
    @ViewInject(R.id.for_msl2_area)
    private EditText for_msl2_area;
    @ViewInject(R.id.for_msl2_domain)
    private EditText for_msl2_domain;
    @ViewInject(R.id.for_msl2_email)
    private EditText for_msl2_email;

    /**
     * Filled by onClick before each request; dataLoad reads them, so they must be set before it
     * runs.
     */
    String email, area, domain;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_applyfor_msl2);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        for_msl2_h.setTitle("申请MSL联络员");
        for_msl2_h.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActApplyForMsl2.this.finish();
            }
        });
        for_msl2_btn.setOnClickListener(this);
    }

    @Override
    public void dataLoad(int[] ids) {
        // The ids argument is not read, so onClick can pass null; the product field goes out under
        // the key marketScience.
        loadData(new Updateone[]{new Updateone2json("applyMSL2",
                new String[][]{{"email", email}, {"area", area}, {"marketScience", domain}})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null && son.mgetmethod.equals("applyMSL2")) {
            ApplyforJson Json = (ApplyforJson) son.build;
            if (Json.code.equals("200")) {
                startActivity(new Intent(ActApplyForMsl2.this, ActApplyForMsl3.class));
                // Finishing the form means Back from the review screen does not return to it.
                finish();
            } else {
                // Any code other than 200 leaves the form open with its values and shows the
                // server message.
                ToastShow.Toast(ActApplyForMsl2.this, Json.message);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.for_msl2_btn:// 申请
                email = for_msl2_email.getText().toString().trim();
                area = for_msl2_area.getText().toString().trim();
                domain = for_msl2_domain.getText().toString().trim();
                // Checks run in field order, so only the first empty field is reported; for
                // example, an empty email and an empty area show only the email message.
                if (StringUtil.isEmpty(email)) {
                    ToastShow.Toast(ActApplyForMsl2.this, "邮箱不能为空");
                } else if (StringUtil.isEmpty(area)) {
                    ToastShow.Toast(ActApplyForMsl2.this, "服务区域不能为空");
                } else if (StringUtil.isEmpty(domain)) {
                    ToastShow.Toast(ActApplyForMsl2.this, "曾营销产品领域不能为空");
                } else {
                    dataLoad(null);
                }
                break;
        }
    }
}
