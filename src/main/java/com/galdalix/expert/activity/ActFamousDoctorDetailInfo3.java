/*
 * Shows a doctor's summary taken from the launching intent and lets the user send an application
 * text to that doctor. init fills the header views once from the extras. A button tap validates
 * the trimmed text, stores it in attachInfo and calls dataLoad, which posts an apply2SpecialMember
 * request. disposeMessage then reads the reply and either closes the screen or shows the server's
 * message.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.ApplyforJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;
import com.nostra13.universalimageloader.core.assist.ImageSize;

@SuppressWarnings("all")
public class ActFamousDoctorDetailInfo3 extends BaseAvtivity implements View.OnClickListener {
    @ViewInject(R.id.doctor_img)
    private RoundImageView doctor_img;
    @ViewInject(R.id.doctor_name)
    private TextView doctor_name;
    @ViewInject(R.id.doctor_name_state)
    private TextView doctor_name_state;

    @ViewInject(R.id.doctor_hospital)
    private TextView doctor_hospital;

    @ViewInject(R.id.doctor_subject)
    private TextView doctor_subject;

    @ViewInject(R.id.doctor_subject2)
    private TextView doctor_subject2;

    @ViewInject(R.id.detail_info3_h)
    private XItemHeadLayout detail_info3_h;

    @ViewInject(R.id.detail_info3_btn)
    private Button detail_info3_btn;

    @ViewInject(R.id.detail_info3_content)
    private EditText detail_info3_content;

    /**
     * Text sent with the request. onClick sets it just before calling dataLoad, so it holds the
     * latest validated text only when dataLoad is reached through a button tap.
     */
    String attachInfo;

    private String doctorId = "";
    private String headImg = "";
    private String name = "";
    private int role;
    private String hospital = "";
    private String departmentName = "";
    private String titleName = "";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.doctor_detail_info3);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        detail_info3_h.setTitle("学员申请");
        detail_info3_h.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        detail_info3_btn.setOnClickListener(this);
        doctorId = getIntent().getStringExtra("id");
        headImg = getIntent().getStringExtra("headImg");
        name = getIntent().getStringExtra("name");

        // Falls back to role 2 when the extra is absent; the role only picks the label shown in
        // doctor_name_state.
        role = getIntent().getIntExtra("role", 2);

        hospital = getIntent().getStringExtra("hospital");
        departmentName = getIntent().getStringExtra("departmentName");
        titleName = getIntent().getStringExtra("titleName");

        // The head image is fetched from F.imgUrl plus "download/" plus the file name extra, at a
        // requested size of 39 by 39 pixels.
        doctor_img.setUrlObj(F.imgUrl + "download/" + headImg, new ImageSize(39, 39));

        doctor_name_state.setText(StringUtil.getDoctorType(role));
        // Each text view is set only when its extra is non-empty, so a missing value leaves the
        // layout's own text in place.
        if (!StringUtil.isEmpty(name)) {
            doctor_name.setText(name);
        }
        if (!StringUtil.isEmpty(hospital)) {
            doctor_hospital.setText(hospital);
        }
        if (!StringUtil.isEmpty(departmentName)) {
            doctor_subject.setText(departmentName);
        }
        if (!StringUtil.isEmpty(titleName)) {
            doctor_subject2.setText(titleName);
        }

    }

    @Override
    public void dataLoad(int[] tag) {
        // The doctor id is read from the intent again rather than from doctorId; both come from
        // the same "id" extra.
        loadData(new Updateone2json[]{new Updateone2json("apply2SpecialMember",
                new String[][]{
                        {"attachInfo", attachInfo},
                        {"doctorId", getIntent().getStringExtra("id")}}
        )});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null) {
            if (son.mgetmethod.equals("apply2SpecialMember")) {
                ApplyforJson Json = (ApplyforJson) son.build;
                // Only code "200" counts as success: a toast confirms and the screen closes. Any
                // other code shows the server's message and leaves the entered text for another
                // try.
                if (Json.code.equals("200")) {
                    ToastShow.Toast(ActFamousDoctorDetailInfo3.this, "申请消息发送成功");
                    finish();
                } else {
                    ToastShow.Toast(ActFamousDoctorDetailInfo3.this, Json.message);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_info3_btn:
                // The text is trimmed first, so a body of only spaces is rejected as empty. A text
                // of 501 characters fails the length check, and no request is sent.
                attachInfo = detail_info3_content.getText().toString().trim();

                if (StringUtil.isEmpty(attachInfo)) {
                    ToastShow.Toast(ActFamousDoctorDetailInfo3.this, "申请内容不能为空");
                } else if (attachInfo.length() > 500) {
                    ToastShow.Toast(ActFamousDoctorDetailInfo3.this, "内容不能大于500");
                } else {
                    dataLoad(null);
                }
                break;
        }
    }
}
