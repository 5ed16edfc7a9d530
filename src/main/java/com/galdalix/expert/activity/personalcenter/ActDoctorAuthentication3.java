/*
 * Final step of a doctor-certification form: it collects two identity-card photos and a
 * practising-certificate photo, then submits them together with the details from the earlier
 * steps. Name and ID number come from shared preferences, while hospital, section, subject and
 * title come from the launching Intent. Each image view opens XPhotoTakeAct with its own request
 * code, and onActivityResult stores the returned uuid in the matching slot and shows a preview.
 * The next button checks all three slots, joins the two card uuids into url and calls getCertify,
 * which posts JSON and opens ActPersonalDoctorInfo2 on either response code.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.activity.XPhotoTakeAct;
import com.galdalix.frame.utils.WebTask;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;
import com.mdx.mobile.widget.UILImageView;
import com.nostra13.universalimageloader.core.assist.ImageSize;

public class ActDoctorAuthentication3 extends BaseAvtivity implements View.OnClickListener {
    @ViewInject(R.id.act_doctor_auth_item_head)
    private XItemHeadLayout common_people_h;
    @ViewInject(R.id.tv_next)
    private Button tv_next;

    /**
     * Form values from the earlier steps, read once in init and sent unchanged by both getCertify
     * and dataLoad.
     */
    private String name;
    private String id_card;
    private String hospital;
    private String section;
    private String subject;
    private String doctor_title;
    @ViewInject(R.id.iv_img1)
    private UILImageView iv_img1;
    @ViewInject(R.id.iv_img2)
    private UILImageView iv_img2;
    @ViewInject(R.id.iv_img3)
    private UILImageView iv_img3;

    /**
     * Comma-joined identity-card uuids, set by the next button just before getCertify; stays empty
     * until then.
     */
    private String url = "";

    private DeptJson deptJson;
    /**
     * Upload uuids returned by XPhotoTakeAct for slots 1, 2 and 3: the two identity-card photos
     * and the certificate photo. Each is null until a photo is taken, which the next button
     * checks.
     */
    private String mHeadImgStr1, mHeadImgStr2, mHeadImgStr3;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_doctor_authentication3);
        ViewUtils.inject(this);
        init();
    }

    /**
     * Must run after ViewUtils.inject because it dereferences the injected views; the four Intent
     * extras are null if the previous step did not put them.
     */
    private void init() {
        //Get saved identity and extra data
        name = GlobalUtil.sharedPreferencesRead(this, "mName");
        id_card = GlobalUtil.sharedPreferencesRead(this, "mId_card");
        hospital = getIntent().getStringExtra("hospital");
        section = getIntent().getStringExtra("section");
        subject = getIntent().getStringExtra("subject");
        doctor_title = getIntent().getStringExtra("doctor_title");

        common_people_h.setTitle( "医生认证");
        common_people_h.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        // One listener handles the next button and all three image views, dispatching on view id
        // in onClick.
        tv_next.setOnClickListener(this);
        iv_img1.setOnClickListener(this);
        iv_img2.setOnClickListener(this);
        iv_img3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // Card photos are checked first, so with no photos taken the user sees the card
                // prompt before the certificate prompt.
                if (StringUtil.isEmpty(mHeadImgStr1) || StringUtil.isEmpty(mHeadImgStr2)) {
                    ToastShow.Toast(this, "请上传正反两张照片");
                } else if (StringUtil.isEmpty(mHeadImgStr3)) {
                    ToastShow.Toast(this, "请上传医生执业资格证");
                } else {
                    // Example: uuids "a1" and "b2" give url "a1,b2", the same comma format that
                    // ActDoctorAuthenticationShow splits when it shows idCardImg.
                    url = mHeadImgStr1 + "," + mHeadImgStr2;
                    // When the certificate uuid contains a comma anywhere, its last character is
                    // dropped: "c3," becomes "c3".
                    if (mHeadImgStr3.contains(",")) {
                        mHeadImgStr3 = mHeadImgStr3.substring(0, mHeadImgStr3.length() - 1);
                    }
                    getCertify();
                }
                break;
            case R.id.iv_img1:
                // Each image view launches the same capture screen with the same folder and file
                // settings; only the request code (1, 2 or 3) tells onActivityResult which slot to
                // fill.
                try {
                    Intent intent = new Intent(this, XPhotoTakeAct.class);
                    intent.putExtra("folderName", "/dzj/head/");
                    intent.putExtra("fileName", "head");
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_img2:
                try {
                    Intent intent = new Intent(this, XPhotoTakeAct.class);
                    intent.putExtra("folderName", "/dzj/head/");
                    intent.putExtra("fileName", "head");
                    startActivityForResult(intent, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_img3:
                try {
                    Intent intent = new Intent(this, XPhotoTakeAct.class);
                    intent.putExtra("folderName", "/dzj/head/");
                    intent.putExtra("fileName", "head");
                    startActivityForResult(intent, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Request codes match the ones sent from onClick. A result with any code other than 100 leaves
     * its slot unchanged, so cancelling keeps an earlier photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                case 1:
                    if (resultCode == 100) {
                        String dir = data.getStringExtra("dir");
                        BitmapFactory.decodeFile(dir);
                        // The uuid, not the local file path in dir, is what gets stored and later
                        // submitted.
                        mHeadImgStr1 = data.getStringExtra("uuid");
                        LogUtils.d("uuid is " + mHeadImgStr1);
                        LogUtils.d("dir is " + dir);
                        // The preview is loaded back from the server at F.imgUrl + "download/" +
                        // uuid, scaled to a 140 by 100 target size.
                        ImageSize imageSize = new ImageSize(140, 100);
                        this.iv_img1.setUrlObj(F.imgUrl + "download/" + mHeadImgStr1, imageSize);
                    }
                    break;
                case 2:
                    if (resultCode == 100) {
                        String dir = data.getStringExtra("dir");
                        BitmapFactory.decodeFile(dir);
                        mHeadImgStr2 = data.getStringExtra("uuid");
                        LogUtils.d("uuid is " + mHeadImgStr2);
                        LogUtils.d("dir is " + dir);
                        ImageSize imageSize = new ImageSize(140, 100);
                        this.iv_img2.setUrlObj(F.imgUrl + "download/" + mHeadImgStr2, imageSize);
                    }
                    break;
                case 3:
                    if (resultCode == 100) {
                        String dir = data.getStringExtra("dir");
                        BitmapFactory.decodeFile(dir);
                        mHeadImgStr3 = data.getStringExtra("uuid");
                        LogUtils.d("uuid is " + mHeadImgStr3);
                        LogUtils.d("dir is " + dir);
                        ImageSize imageSize = new ImageSize(140, 100);
                        this.iv_img3.setUrlObj(F.imgUrl + "download/" + mHeadImgStr3, imageSize);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super is called after the slot handling, even when that handling threw, because the
        // catch swallows the exception.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Alternative submission through the framework's loadData: it sends the same eight fields
     * under method "identifyUser", and the response is handed to disposeMessage.
     */
    @Override
    public void dataLoad() {
        loadData(new Updateone[]{
                new Updateone2json("identifyUser", new String[][]{
                        {"hospital", hospital},
                        {"section", section},
                        {"department", subject},
                        {"name", name},
                        {"jobTitle", doctor_title},
                        {"certImg", mHeadImgStr3},
                        {"idCardNo", id_card},
                        {"idCardImg", url},
                })
        });
    }

    /**
     * Handles the "identifyUser" response; a result with a null build is ignored.
     */
    @Override
    public void disposeMessage(Son osn) throws Exception {
        if (osn.build != null) {
            if (osn.mgetmethod.equals("identifyUser")) {
                deptJson = (DeptJson) osn.build;
                // Both outcomes open ActPersonalDoctorInfo2 and finish this screen; only the toast
                // differs, a success text for code "200" or the server message otherwise.
                if (deptJson.code.equals("200")) {
                    ToastShow.Toast(this, "提交成功");
                    startActivity(new Intent(this, ActPersonalDoctorInfo2.class));
                    finish();
                } else {
                    startActivity(new Intent(this, ActPersonalDoctorInfo2.class));
                    finish();
                    ToastShow.Toast(this, deptJson.message);
                }

            } else {
                ToastShow.Toast(this, deptJson.message);
            }
        }
    }

    /**
     * Posts the collected form as a JSON body to the certify endpoint; url and mHeadImgStr3 must
     * already be prepared by the next button.
     */
    private void getCertify() {
        JSONObject jobj = new JSONObject();
        jobj.put("hospital", hospital);
        jobj.put("section", section);
        jobj.put("department", subject);
        jobj.put("name", name);
        jobj.put("jobTitle", doctor_title);
        jobj.put("idCardNo", id_card);
        jobj.put("certImg", mHeadImgStr3);
        jobj.put("idCardImg", url);
        // The execute array carries the endpoint followed by the serialized body.
        new WebTask(this, WebTask.TaskType.Post) {

            @Override
            protected void onSuccess(String result) {
                RestResponse restResponse = JSONObject.parseObject(result, RestResponse.class);
                // Here an empty response code counts as accepted, unlike disposeMessage, which
                // expects "200". Either way the user goes to ActPersonalDoctorInfo2 and this
                // screen closes.
                if (StringUtil.isEmpty(restResponse.getCode())) {
                    //认证成功
                    ToastShow.Toast(ActDoctorAuthentication3.this, "提交审核");
                    startActivity(new Intent(ActDoctorAuthentication3.this, ActPersonalDoctorInfo2.class));
                    finish();
                } else {
                    //认证失败
                    ToastShow.Toast(ActDoctorAuthentication3.this, restResponse.getMessage());
                    startActivity(new Intent(ActDoctorAuthentication3.this, ActPersonalDoctorInfo2.class));
                    finish();
                }


            }
        }.execute(new String[]{"https://api.example/bdc/users/certify", jobj.toString()});
    }


}
