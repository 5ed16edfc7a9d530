/*
 * Read-only view of the doctor's submitted certification, split into three tabs: basic details,
 * practice background and uploaded images. init marks the first tab and starts one GET request.
 * Its success handler stores the parsed CertifyInfo in info and fills in the name and the masked
 * ID number. Each tab header swaps the three tab icons, shows one panel and fills that panel from
 * info, so a panel stays empty if its tab is clicked before a successful response arrives.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.http.response.CertifyInfo;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.utils.WebTask;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.widget.UILImageView;

public class ActDoctorAuthenticationShow extends BaseAvtivity implements View.OnClickListener {
    /**
     * Not injected, unlike the other views; init looks it up with findViewById.
     */
    private XItemHeadLayout common_people_h;
    @ViewInject(R.id.ll_base_info)
    private LinearLayout ll_base_info;
    @ViewInject(R.id.ll_bg)
    private LinearLayout ll_bg;
    @ViewInject(R.id.ll_upload)
    private LinearLayout ll_upload;
    @ViewInject(R.id.iv_1)
    private ImageView iv_1;
    @ViewInject(R.id.iv_2)
    private ImageView iv_2;
    @ViewInject(R.id.iv_3)
    private ImageView iv_3;
    @ViewInject(R.id.ll_doctor_baseinfo)
    private LinearLayout ll_doctor_baseinfo;
    @ViewInject(R.id.ll_upload_card)
    private LinearLayout ll_upload_card;
    @ViewInject(R.id.ll_discipline_bg)
    private LinearLayout ll_discipline_bg;

    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_idcard)
    private TextView tv_idcard;
    @ViewInject(R.id.iv_img1)
    private UILImageView iv_img1;
    @ViewInject(R.id.iv_img2)
    private UILImageView iv_img2;
    @ViewInject(R.id.iv_img3)
    private UILImageView iv_img3;
    @ViewInject(R.id.tv_hospital)
    private TextView tv_hospital;
    @ViewInject(R.id.tv_section)
    private TextView tv_section;
    @ViewInject(R.id.tv_tv_doctor_title)
    private TextView tv_tv_doctor_title;
    @ViewInject(R.id.tv_all_subject)
    private TextView tv_all_subject;

    /**
     * Certification data from the last successful fetch; null until then, and every tab handler
     * checks it before use.
     */
    private CertifyInfo info;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_doctor_authentication_show);
        ViewUtils.inject(this);
        init();
    }

    /**
     * Only the first tab's icon is set to its selected drawable here; panel visibility at start
     * comes from the layout.
     */
    private void init() {
        iv_1.setBackgroundResource(R.drawable.jbzl1);
        common_people_h = (XItemHeadLayout) findViewById(R.id.act_doctor_auth_item_head);
        common_people_h.setTitle( "医生认证");
        common_people_h.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        ll_base_info.setOnClickListener(this);
        ll_bg.setOnClickListener(this);
        ll_upload.setOnClickListener(this);
        // The request runs once per screen creation; tab clicks reuse info rather than fetching
        // again.
        getUsersCerifyInfo();
    }

    private void getUsersCerifyInfo() {
        new WebTask(this, WebTask.TaskType.Get) {
            @Override
            protected void onSuccess(String result) {
                RestResponse restResponse = JSONObject.parseObject(result, RestResponse.class);
                // An empty code means success; any other code leaves info unchanged and the fields
                // blank.
                if (StringUtil.isEmpty(restResponse.getCode())) {
                    // If the conversion yields null, nothing is displayed.
                    info = RestResponse.toObject(restResponse, CertifyInfo.class);
                    if (info != null) {
                        tv_name.setText(info.getName());
                        if (!StringUtil.isEmpty(info.getIdCardNo())) {
                            // IDs of six characters or fewer are not shown at all, while longer
                            // ones keep only their ends: "ABCDEFGH" becomes "A******H".
                            if (info.getIdCardNo().length() > 6) {
                                // Mask all but the first and last characters
                                StringBuilder IdCard = new StringBuilder();
                                for (int i = 0; i < info.getIdCardNo().length(); i++) {
                                    char c = info.getIdCardNo().charAt(i);
                                    // Indices 1 through length-2 are replaced, so exactly the
                                    // first and last characters stay visible.
                                    if (i >= 1 && i <= info.getIdCardNo().length() - 2) {
                                        IdCard.append('*');
                                    } else {
                                        IdCard.append(c);
                                    }
                                }
                                tv_idcard.setText(IdCard.toString());
                            }
                        }
                    }
                }
            }
        }.execute(new String[]{"https://api.example/bdc/users/certify_info"});
    }

    /**
     * Each case follows the same pattern: the chosen tab's icon gets its "1" drawable, the other
     * two get the plain one, and only the matching panel is VISIBLE.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_base_info:
                iv_1.setBackgroundResource(R.drawable.jbzl1);
                iv_2.setBackgroundResource(R.drawable.zybj);
                iv_3.setBackgroundResource(R.drawable.sc);
                ll_doctor_baseinfo.setVisibility(View.VISIBLE);
                ll_discipline_bg.setVisibility(View.GONE);
                ll_upload_card.setVisibility(View.GONE);
                // Repeats the masking done in the fetch handler, so returning to this tab shows
                // the same text.
                if (info != null) {
                    tv_name.setText(info.getName());
                    if (!StringUtil.isEmpty(info.getIdCardNo())) {
                        if (info.getIdCardNo().length() > 6) {
                            StringBuilder IdCard = new StringBuilder();
                            for (int i = 0; i < info.getIdCardNo().length(); i++) {
                                char c = info.getIdCardNo().charAt(i);
                                if (i >= 1 && i <= info.getIdCardNo().length() - 2) {
                                    IdCard.append('*');
                                } else {
                                    IdCard.append(c);
                                }
                            }
                            tv_idcard.setText(IdCard.toString());
                        }
                    }
                }
                break;
            case R.id.ll_bg:
                iv_1.setBackgroundResource(R.drawable.jbzl);
                iv_2.setBackgroundResource(R.drawable.zybj1);
                iv_3.setBackgroundResource(R.drawable.sc);
                ll_doctor_baseinfo.setVisibility(View.GONE);
                ll_discipline_bg.setVisibility(View.VISIBLE);
                ll_upload_card.setVisibility(View.GONE);
                // These fields are filled on every click of this tab, overwriting them with the
                // current info.
                if (info != null) {
                    tv_hospital.setText(info.getHospital());
                    tv_section.setText(info.getSection());
                    tv_all_subject.setText(info.getDepartment());
                    tv_tv_doctor_title.setText(info.getJobTitle());
                }
                break;
            case R.id.ll_upload:
                iv_1.setBackgroundResource(R.drawable.jbzl);
                iv_2.setBackgroundResource(R.drawable.zybj);
                iv_3.setBackgroundResource(R.drawable.sc1);
                ll_doctor_baseinfo.setVisibility(View.GONE);
                ll_discipline_bg.setVisibility(View.GONE);
                ll_upload_card.setVisibility(View.VISIBLE);
                if (info != null) {
                    // The certificate image is shown whenever a name is present, independent of
                    // the identity images.
                    if (!StringUtil.isEmpty(info.getCertImg())) {
                        iv_img3.setUrlObj(F.imgUrl + "download/" + info.getCertImg());
                    }
                    if (!StringUtil.isEmpty(info.getIdCardImg())) {
                        // idCardImg holds two uuids joined by a comma: "a1,b2" loads "a1" into
                        // iv_img1 and "b2" into iv_img2. Without a comma, neither card image is
                        // loaded.
                        if (info.getIdCardImg().contains(",")) {
                            iv_img1.setUrlObj(F.imgUrl + "download/" + info.getIdCardImg().substring(0, info.getIdCardImg().indexOf(",")));
                            iv_img2.setUrlObj(F.imgUrl + "download/" + info.getIdCardImg().substring(info.getIdCardImg().indexOf(",") + 1, info.getIdCardImg().length()));
                        }
                    }
                }
                break;
        }
    }
}
