/*
 * Shows and edits the signed-in user's profile: head image, name, gender, birthday, phone, email,
 * area and certification state. Each resume fetches the profile from the base_info endpoint
 * through getBaseInfo. Edits made here, a new head image from the photo picker or a birthday from
 * the date popup, are posted back through the same method, and its callback redraws the views. A
 * second path sends named requests through the framework's loadData in dataLoad and handles their
 * replies by method name in disposeMessage. State is shared through this class's fields
 * (mHeadImgStr, birthday, persinaresponse) and the global values on F, whose certification status
 * decides where the certification rows lead.
 */
package com.galdalix.expert.activity.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.http.request.Personal;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.json.LoginJson;
import com.galdalix.expert.pop.DateTimePopuwindow;
import com.galdalix.expert.pop.PopupWindowListen;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.BitmapUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.activity.XPhotoTakeAct;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * Profile screen that is also the listener for every row click and for the date popup's result.
 * Rows for single fields open their own editing screens, while head image and birthday are edited
 * in place.
 */
public class ActPersonalDoctorInfo2 extends BaseAvtivity implements View.OnClickListener, PopupWindowListen {

    /**
     * Header bar that supplies the title and the back action set in initView.
     */
    @ViewInject(R.id.personal_info2_h)
    private XItemHeadLayout personal_info2_h;

    @ViewInject(R.id.personal_info2_photo)
    private RelativeLayout personal_info2_photo;
    @ViewInject(R.id.personal_info2_img)
    private RoundImageView personal_info2_img;

    @ViewInject(R.id.personal_info2_name)
    private TextView personal_info2_name;
    @ViewInject(R.id.personal_info2_name_ll)
    private RelativeLayout personal_info2_name_ll;
    /**
     * Arrow icon on the name row. It is made invisible once the user is certified, together with
     * disabling that row.
     */
    @ViewInject(R.id.photo_ll_i3)
    private ImageView photo_ll_i3;

    @ViewInject(R.id.personal_info2_sex)
    private TextView personal_info2_sex;
    @ViewInject(R.id.personal_info2_sex_ll)
    private RelativeLayout personal_info2_sex_ll;

    @ViewInject(R.id.personal_info2_bir)
    private TextView personal_info2_bir;
    @ViewInject(R.id.personal_info2_bir_ll)
    private RelativeLayout personal_info2_bir_ll;

    @ViewInject(R.id.personal_info2_phone)
    private TextView personal_info2_phone;
    @ViewInject(R.id.personal_info2_phone_ll)
    private RelativeLayout personal_info2_phone_ll;

    @ViewInject(R.id.personal_info2_email)
    private TextView personal_info2_email;
    @ViewInject(R.id.personal_info2_email_ll)
    private RelativeLayout personal_info2_email_ll;

    @ViewInject(R.id.personal_info2_authen)
    private TextView personal_info2_authen;
    @ViewInject(R.id.personal_info2_authen_ll)
    private RelativeLayout personal_info2_authen_ll;

    @ViewInject(R.id.personal_info2_like)
    private RelativeLayout personal_info2_like;
    @ViewInject(R.id.personal_info2_adreess)
    private RelativeLayout personal_info2_adreess;

    /**
     * The four rows from here to the school row are hidden for roles 0 and 5 in initView. Each
     * opens an editor that receives persinaresponse as the "person" extra.
     */
    @ViewInject(R.id.personal_info2_introductioon)
    private RelativeLayout personal_info2_introductioon;//个人简介
    @ViewInject(R.id.personal_info2_skill)
    private RelativeLayout personal_info2_skill;//专长
    @ViewInject(R.id.personal_info2_learn)
    private RelativeLayout personal_info2_learn;//学习经历
    @ViewInject(R.id.personal_info2_school)
    private RelativeLayout personal_info2_school;//教育经历

    /**
     * Area row: its text is filled from F.myArea, from the "address" preference on resume, and
     * from the server's area after each GET.
     */
    @ViewInject(R.id.personal_info_rl_area)
    private RelativeLayout personal_info_rl_area;
    @ViewInject(R.id.personal_info_area)
    private TextView personal_info_area;

    /**
     * Certification label for roles 0 and 5, shown in place of personal_info2_authen.
     */
    @ViewInject(R.id.personal_info_user)
    private TextView personal_info_user;
    @ViewInject(R.id.personal_info_user_ll)
    private RelativeLayout personal_info_user_ll;

    /**
     * Head image id used to build the download URL and sent as headImg in POSTs. It starts as
     * F.HEADIMG (set in initView) and is replaced by the uuid returned from the photo picker.
     */
    private String mHeadImgStr = "";
    /**
     * Last profile returned by the GET in getBaseInfo. It stays null until the first successful
     * response, so editor screens opened before that receive a null "person" extra.
     */
    private Personal persinaresponse;

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set and the annotated fields injected before initView runs, otherwise
        // every @ViewInject field is still null when listeners are attached.
        this.setContentView(R.layout.act_personal_info2);
        ViewUtils.inject(this);
        this.initView();
    }

    @Override
    protected void onResume() {
        // Re-fetching on every resume makes changes saved by the editor screens opened from here
        // show up on return.
        super.onResume();
        getBaseInfo(this, null);

        // A non-empty "address" value is shown once and then removed. onPause stores "" under the
        // same key, so only a value written while this screen was paused appears here. When the
        // GET started above succeeds, its callback later overwrites this text with the server's
        // area.
        String add = GlobalUtil.sharedPreferencesRead(this, "address");
        if(!StringUtil.isEmpty(add)){
            personal_info_area.setText(add);
            GlobalUtil.sharedPreferencesRemove(this, "address");
        }


    }

    /**
     * Wires every row to the shared onClick dispatcher, then picks which rows are visible from
     * F.ROLE.
     */
    private void initView() {
        personal_info2_h.setTitle("个人信息");
        personal_info2_h.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActPersonalDoctorInfo2.this.finish();
            }
        });
        personal_info2_photo.setOnClickListener(this);
        personal_info2_name_ll.setOnClickListener(this);
        personal_info2_sex_ll.setOnClickListener(this);
        personal_info2_bir_ll.setOnClickListener(this);
        personal_info2_phone_ll.setOnClickListener(this);
        personal_info2_email_ll.setOnClickListener(this);
        personal_info2_authen_ll.setOnClickListener(this);

        personal_info2_like.setOnClickListener(this);
        personal_info2_adreess.setOnClickListener(this);

        personal_info2_introductioon.setOnClickListener(this);
        personal_info2_skill.setOnClickListener(this);
        personal_info2_learn.setOnClickListener(this);
        personal_info2_school.setOnClickListener(this);

        personal_info_rl_area.setOnClickListener(this);


        personal_info_user_ll.setOnClickListener(this);

        // Roles 0 and 5 get the real-name certification row and lose the doctor certification row
        // and the four profile text rows. Every other role gets the doctor certification row
        // instead.
        if(F.ROLE==0 || F.ROLE==5){
            personal_info_user_ll.setVisibility(View.VISIBLE);
            personal_info2_authen_ll.setVisibility(View.GONE);

            personal_info2_introductioon.setVisibility(View.GONE);
            personal_info2_skill.setVisibility(View.GONE);
            personal_info2_learn.setVisibility(View.GONE);
            personal_info2_school.setVisibility(View.GONE);
        }else{
            personal_info_user_ll.setVisibility(View.GONE);
            personal_info2_authen_ll.setVisibility(View.VISIBLE);
        }

        mHeadImgStr = F.HEADIMG;

        if(!StringUtil.isEmpty(F.myArea)) {
            personal_info_area.setText(F.myArea);
        }

    }

    /**
     * actions[0] selects one of four requests. Each method name here matches a branch in
     * disposeMessage: 0 fetches user info, 1 sends mHeadImgStr as headImg, 2 sends the birthday
     * field, and 3 sends whatever the area view currently shows. Any other value sends nothing.
     */
    @Override
    public void dataLoad(int[] actions) {
        switch (actions[0]) {
            case 0:
                loadData(new Updateone[]{new Updateone2json("getUserInfo", new String[][]{new String[]{}})});
                break;
            case 1:
                loadData(new Updateone[]{new Updateone2json("modifyUser", new String[][]{{"headImg", mHeadImgStr}})});
                break;
            case 2:
                loadData(new Updateone[]{new Updateone2json("modifyUser2", new String[][]{{"birthDay", birthday}})});
                break;
            case 3:
                loadData(new Updateone[]{new Updateone2json("modifyUser3", new String[][]{{"myArea", personal_info_area.getText().toString()}})});
                break;
        }
    }

    /**
     * Replies are matched by son.mgetmethod, and son.build is cast to the JSON type that method
     * returns. In every branch success means code "200", and any other code shows the server
     * message as a toast.
     */
    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null) {
            if (son.mgetmethod.equals("getUserInfo")) {
                LoginJson json = (LoginJson) son.build;
                if (json.code.equals("200")) {
                    // The login data is cleared, saved from the reply, then read back, in that
                    // order, so the values kept by F reflect this reply.
                    F.ROLE = json.data.role;
                    F.data = json.data;
                    F.clearLoginData(this);
                    F.saveLoginData(this, json.data);
                    F.getLoginData(this);
                    ImageSize is = new ImageSize(65, 65);
                    if(!StringUtil.isEmpty(json.data.headImg)) {
                        personal_info2_img.setUrlObj(F.imgUrl + "download/" + json.data.headImg, is);
                    }
                    if (!StringUtil.isNull(json.data.name)) {
                        personal_info2_name.setText(json.data.name);
                    }
                    // Masks characters 3 to 6 of numbers longer than six characters. For example,
                    // 13812345678 becomes 138****5678, and the seven-character 1234567 becomes
                    // 123****. Shorter or empty numbers leave the view unchanged.
                    if (!StringUtil.isEmpty(json.data.phoneNo) && json.data.phoneNo.length() > 6) {
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < json.data.phoneNo.length(); j++) {
                            char ch = json.data.phoneNo.charAt(j);
                            if (j < 3 || j > 6) {
                                sb.append(ch);
                            } else {
                                sb.append('*');
                            }
                        }
                        personal_info2_phone.setText(sb.toString());
                    }
                    // Only 1 maps to male. Every other value, including 0, shows female.
                    personal_info2_sex.setText(json.data.sex == 1 ? "男" : "女");
                    if (!StringUtil.isEmpty(json.data.birthday)) {
                        personal_info2_bir.setText(json.data.birthday);
                    }
                    if (!StringUtil.isEmpty(json.data.email)) {
                        personal_info2_email.setText(json.data.email);
                    }

                    authenticationType = json.data.isIdentify;

                    // Values other than 0, 1 and 2 leave the label as it was. State 2 also locks
                    // the name row and hides its arrow, so a certified name cannot be opened for
                    // editing.
                    switch (json.data.isIdentify) {
                        case 0://未认证
                            personal_info2_authen.setText("未认证");
                            break;
                        case 1://认证中
                            personal_info2_authen.setText("审核中");
                            break;
                        case 2://已认证
                            personal_info2_authen.setText("已认证");
                            personal_info2_authen.setTextColor(Color.parseColor("#20817C"));
                            personal_info2_name_ll.setEnabled(false);
                            photo_ll_i3.setVisibility(View.INVISIBLE);
                            break;
                    }


                } else {
                    ToastShow.Toast(ActPersonalDoctorInfo2.this, json.message);
                }
            }
            if (son.mgetmethod.equals("modifyUser")) {
                DeptJson json = (DeptJson) son.build;
                if (json.code.equals("200")) {
                    // Success only redraws the head image at 65x65 from the id already stored in
                    // mHeadImgStr. The reply itself carries no image data used here.
                    ImageSize is = new ImageSize(65, 65);
                    personal_info2_img.setUrlObj(F.imgUrl + "download/" + mHeadImgStr, is);


                } else {
                    ToastShow.Toast(ActPersonalDoctorInfo2.this, json.message);
                }
            }
            if (son.mgetmethod.equals("modifyUser2")) {
                DeptJson json = (DeptJson) son.build;
                if (json.code.equals("200")) {
                    personal_info2_bir.setText(birthday);
                    // Restores full window opacity after the 0.5 dim applied when the date popup
                    // was opened.
                    BitmapUtil.backgroundAlpha(1f, ActPersonalDoctorInfo2.this);
                } else {
                    ToastShow.Toast(ActPersonalDoctorInfo2.this, json.message);
                }
            }
            // Area changes show nothing on success, because the area view already holds the sent
            // value.
            if(son.mgetmethod.equals("modifyUser3")){
                DeptJson json = (DeptJson) son.build;
                if (!json.code.equals("200")) {
                    ToastShow.Toast(ActPersonalDoctorInfo2.this, json.message);
                }
            }
        }
    }

    /**
     * Mirrors isIdentify from the getUserInfo reply. The click handlers below decide from
     * F.doctorInfo instead.
     */
    int authenticationType = 0;  //是否认证吧    0是没有认证  1.认证审核中   2 已经认证了
    /**
     * Date text from the popup's last callback. It is read by dataLoad case 2, by the modifyUser2
     * reply, and by the POST callback in getBaseInfo.
     */
    private String birthday = ""; //出生年月日的话

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Request code 1 is matched in onActivityResult. The extras give the picker a folder
            // and a file name for the captured image.
            case R.id.personal_info2_photo:
                intent = new Intent(this, XPhotoTakeAct.class);
                intent.putExtra("folderName", "/dzj/head/");
                intent.putExtra("fileName", "head");
                this.startActivityForResult(intent, 1);
                break;
            case R.id.personal_info2_name_ll:
                startActivity(new Intent(this, ActChangeName.class).putExtra("person", persinaresponse));
                break;
            case R.id.personal_info2_sex_ll:
               startActivity(new Intent(this, ActChangeSex.class).putExtra("person", persinaresponse));
                break;
            case R.id.personal_info2_bir_ll:
                // The window is dimmed before the popup opens. popupWindowBack restores it on
                // submit, and so do the modifyUser2 reply and the POST callback.
                StringUtil.backgroundAlpha(0.5f, ActPersonalDoctorInfo2.this);
                new DateTimePopuwindow(this, findViewById(R.id.main), this, DateTimePopuwindow.DATE_POPUWINDOW, true);
                break;
            case R.id.personal_info2_email_ll:
                startActivity(new Intent(this, ActChangeEmail.class));
                break;
            case R.id.personal_info2_authen_ll:
                // Maps the certify status string to 2, 1 or 0. When F.doctorInfo is null, the
                // empty string matches no case, index stays -1, and the click does nothing.
                // Certified users see their certification, users under review go to ActCheckIn,
                // and uncertified users go to the application screen.
                int index = -1;
                switch (F.doctorInfo == null ? "" : F.doctorInfo.getCertifyStatus()) {
                    case "certified":
                        index = 2;
                        break;
                    case "certifying":
                        index = 1;
                        break;
                    case "notCertify":
                        index = 0;
                        break;
                }
                switch (index) {
                    case 2:
                        startActivity(new Intent(this,ActDoctorAuthenticationShow.class));
                        break;
                    case 1:
                        startActivity(new Intent(this,ActCheckIn.class));
                        break;
                    case 0:
                        startActivity(new Intent(this,ActDoctorAuthentication.class));
                        break;

                    default:
                        break;
                }
                break;
            case R.id.personal_info2_like:
                startActivity(new Intent(this, ActPreferencesSubjectSetting1.class));
                break;
            case R.id.personal_info2_adreess:

                startActivity(new Intent(this,ActChangeAddress.class));

                break;

            //点击 个人简介  专长  学习经历  教育经历
            case R.id.personal_info2_introductioon:
                //个人简介
                startActivity(new Intent(this,ActChangeBrief.class).putExtra("person",persinaresponse));
                break;
            case R.id.personal_info2_skill:
                //专长
                startActivity(new Intent(this,ActChangeSkill.class).putExtra("person",persinaresponse));
                break;
            case R.id.personal_info2_learn:
                //学习经历
                startActivity(new Intent(this,ActChangeLearn.class).putExtra("person",persinaresponse));
                break;
            case R.id.personal_info2_school:
                //教育经历
                startActivity(new Intent(this,ActChangeSchool.class).putExtra("person",persinaresponse));
                break;

            case R.id.personal_info_rl_area:
                //地址
                startActivity(new Intent(this,LocationCityActivity.class));
                break;

            case R.id.personal_info_user_ll:
                // Same status mapping as the doctor certification row, but it leads to the
                // real-name certification screens used by roles 0 and 5.
                int index_user = -1;
                switch (F.doctorInfo == null ? "" : F.doctorInfo.getCertifyStatus()) {
                    case "certified":
                        index_user = 2;
                        break;
                    case "certifying":
                        index_user = 1;
                        break;
                    case "notCertify":
                        index_user = 0;
                        break;
                }
                switch (index_user) {
                    case 2:
                        startActivity(new Intent(this,ActAutonymAuthenticationShow.class));
                        break;
                    case 1:
                        startActivity(new Intent(this,ActCheckIn.class));
                        break;
                    case 0:
                        startActivity(new Intent(this,ActAutonymAuthentication.class));
                        break;

                    default:
                        break;
                }
                break;
        }
    }
    /**
     * Handles the photo picker's return. resultCode 100 carries the saved path under "dir" and the
     * new image id under "uuid". Any non-null result then posts mHeadImgStr as the head image. If
     * the code is not 100, that is the id it already held.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // The try catches failures inside this block, such as a null data with code 100 or
                // an error thrown here, and only prints them. This keeps super.onActivityResult
                // reachable.
                try{
                    if (resultCode == 100) {
                        String dir = data.getStringExtra("dir");
                        BitmapFactory.decodeFile(dir);
                        mHeadImgStr = data.getStringExtra("uuid");

                        LogUtils.d("uuid is " + mHeadImgStr);
                        LogUtils.d("dir is " + dir);
                    }

                    if(data!=null) {
                        Personal p = new Personal();
                        p.setHeadImg(mHeadImgStr);
                        getBaseInfo(this, p);
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The popup's value is stored as birthday for every id. Only the submit button restores
     * opacity and posts it, with a Personal carrying just that birthday.
     */
    @Override
    public void popupWindowBack(int id, Object obj) {
        birthday = obj.toString();

        switch (id) {
            case R.id.submit:
                StringUtil.backgroundAlpha(1f, ActPersonalDoctorInfo2.this);
                Personal p = new Personal();
                p.setBirthday(birthday);
                getBaseInfo(this, p);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the shared "address" key on leaving, so that onResume can tell a value written
        // elsewhere afterwards from an old one.
        GlobalUtil.sharedPreferencesSaveOrUpdate(this, "address", "");
    }

    /**
     * A null personal means fetch: it sends a GET and fills every view from the result. A non-null
     * personal is serialized by fastjson and POSTed to the same URL as an update. Either way the
     * parsed RestResponse from call is handed to onCallback, and a null body yields null, which
     * the callback ignores.
     */
    public void getBaseInfo(final Activity activity, final Personal personal) {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse pValue) throws Exception {
                String jstring = null;
                if(personal==null) {
                    jstring = new HttpRequester().getRequest("https://idp.example/idp/user/base_info", null);
                }else{
                    jstring = new HttpRequester().postRequest("https://idp.example/idp/user/base_info", JSONObject.toJSONString(personal));
                }
                return jstring == null ? null : JSONObject.parseObject(jstring, RestResponse.class);
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if(pCallbackValue!=null) {
                    // This endpoint signals success with an empty code, unlike the "200" checks in
                    // disposeMessage. A non-empty code shows the response message as a toast.
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        if(personal==null) {
                            persinaresponse = RestResponse.toObject(pCallbackValue, Personal.class);
                            ImageSize is = new ImageSize(65, 65);
                            if (!StringUtil.isEmpty(persinaresponse.getHeadImg())) {
                                personal_info2_img.setUrlObj(F.imgUrl + "download/" + persinaresponse.getHeadImg(), is);
                            }
                            if (!StringUtil.isEmpty(persinaresponse.getName())) {
                                personal_info2_name.setText(persinaresponse.getName());
                            }
                            // Same masking as in disposeMessage: characters 3 to 6 become '*' for
                            // numbers longer than six characters.
                            if (!StringUtil.isEmpty(persinaresponse.getPhone()) && persinaresponse.getPhone().length() > 6) {
                                StringBuilder sb = new StringBuilder();
                                for (int j = 0; j < persinaresponse.getPhone().length(); j++) {
                                    char ch = persinaresponse.getPhone().charAt(j);
                                    if (j < 3 || j > 6) {
                                        sb.append(ch);
                                    } else {
                                        sb.append('*');
                                    }
                                }
                                personal_info2_phone.setText(sb.toString());
                            }
                            // Only the exact string MALE shows male. Any other value, including
                            // null, shows female.
                            personal_info2_sex.setText("MALE".equals(persinaresponse.getGender()) ? "男" : "女");
                            if (!StringUtil.isEmpty(persinaresponse.getBirthday())) {
                                personal_info2_bir.setText(persinaresponse.getBirthday());
                            }
                            if (!StringUtil.isEmpty(persinaresponse.getEmail())) {
                                personal_info2_email.setText(persinaresponse.getEmail());
                            }
                            // This unconditional call runs after the guarded one above, so its
                            // result is what the email view ends up showing.
                            personal_info2_email.setText(StringUtil.isEmptyToString(persinaresponse.getEmail()));
                            personal_info_area.setText(StringUtil.isEmptyToString(persinaresponse.getArea()));

                            // Without F.doctorInfo the certification labels are left untouched. A
                            // status outside the three cases below does the same.
                            if(F.doctorInfo==null){
                                return;
                            }else {
                                switch (F.doctorInfo.getCertifyStatus()) {
                                    case "notCertify":
                                        personal_info2_authen.setText("未认证");
                                        personal_info_user.setText("未认证");
                                        break;
                                    case "certifying":
                                        personal_info2_authen.setText("审核中");
                                        personal_info_user.setText("审核中");
                                        break;
                                    // Certified users get both labels colored, the name row
                                    // disabled and its arrow hidden, and the name's margins set to
                                    // zero.
                                    case "certified":
                                        personal_info2_authen.setText("已认证");
                                        personal_info2_authen.setTextColor(Color.parseColor("#20817C"));
                                        personal_info_user.setText("已认证");
                                        personal_info_user.setTextColor(Color.parseColor("#20817C"));
                                        personal_info2_name_ll.setEnabled(false);
                                        photo_ll_i3.setVisibility(View.INVISIBLE);

                                        //清除姓名的外边距
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) personal_info2_name.getLayoutParams();
                                        params.setMargins(0 , 0 , 0 , 0);//4个参数按顺序分别是左上右下
                                        personal_info2_name.setLayoutParams(params);

                                        break;
                                }
                            }

                        } else {
                            // The POST response body is not read. On success this screen redraws
                            // the head image, and the birthday when one was posted, from its own
                            // fields. Any other caller gets a toast and is finished.
                            if (activity instanceof ActPersonalDoctorInfo2) {


                                ImageSize is = new ImageSize(65, 65);
                                personal_info2_img.setUrlObj(F.imgUrl + "download/" + mHeadImgStr, is);


                                // The birthday text is only updated when this POST carried a
                                // birthday. The head image is redrawn from mHeadImgStr in both
                                // cases.
                                if (personal.getBirthday() != null) {
                                    personal_info2_bir.setText(birthday);
                                }
                                BitmapUtil.backgroundAlpha(1f, ActPersonalDoctorInfo2.this);

                                ToastShow.Toast(activity,"修改成功");
                            } else {
                                // A different activity passed in is closed after the success
                                // toast.
                                ToastShow.Toast(activity,"修改成功");
                                activity.finish();
                            }
                        }
                    }else{
                        ToastShow.Toast(activity, pCallbackValue.getMessage());
                    }
                }
            }
        });
    }
}
