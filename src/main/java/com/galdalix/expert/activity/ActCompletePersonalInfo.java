/*
 * Collects a user's name, phone, sex, birth date, native place, job, current location and avatar,
 * and sends them to the server as a "modify" request. create inflates and injects the views, then
 * initView reads the "COME" extra; the value "myInfo" selects edit mode, which prefills the form
 * from the F globals. The date and place pickers leave their choices in F (selectBirthDay,
 * selectNativePlace, selectAddressPlace), which completeInfo reads back. Sex and avatar come back
 * through onActivityResult. completeInfo validates the form and calls dataLoad, and disposeMessage
 * handles the reply by refreshing the stored login data and then finishing or moving on by role.
 */
package com.galdalix.expert.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.LoginJson;
import com.galdalix.expert.utils.BirthDateUtils;
import com.galdalix.expert.utils.BirthPlaceUtils;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.activity.XPhotoTakeAct;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.widget.message.XMessage;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

/**
 * 完成个人信息页面
 */
public class ActCompletePersonalInfo extends XActivity {

    /**
     * Log tag used by the place pickers' click handlers.
     */
    protected static final String TAG = "ActCompletePersonalInfo";

    // 用户头像
    @ViewInject(R.id.complete_info_headImg)
    private RoundImageView mHeadRoundImg;

    // 头部ItemHead
    @ViewInject(R.id.act_complete_info_item_head)
    private XItemHeadLayout mHeadView;

    // 点击
    @ViewInject(R.id.act_complete_info_ll_sex)
    private LinearLayout mSexLayout;
    @ViewInject(R.id.act_complete_info_ll_birth)
    private LinearLayout mBirthLayout;
    @ViewInject(R.id.act_complete_info_ll_birthplace)
    private LinearLayout mBirthPlaceLayout;
    @ViewInject(R.id.complete_info_tv_localplace)
    private TextView mLocalPlaceTv;

    @ViewInject(R.id.act_complete_info_ll_place)
    private LinearLayout mLocalPlaceLayout;

    @ViewInject(R.id.act_complete_info_ll_choose_birth)
    private LinearLayout mBirthViewShowLayout;
    @ViewInject(R.id.act_complete_info_ll_choose_birthplace)
    private LinearLayout mBirthPlaceViewShowLayout;
    @ViewInject(R.id.act_complete_info_ll_localplace)
    private LinearLayout mLocalPlaceShowLayout;

    // 头像
    @ViewInject(R.id.act_complete_info_rl_head_image)
    private RelativeLayout mHeadImgRl;

    // 显示
    @ViewInject(R.id.complete_info_et_name)
    private EditText mUserNameEt;
    @ViewInject(R.id.complete_info_et_phone)
    private EditText mUserPhoneEt;
    @ViewInject(R.id.complete_info_et_sex)
    private TextView mUserSexTv;
    @ViewInject(R.id.complete_info_tv_bith)
    private TextView mUserBirthTv;
    @ViewInject(R.id.complete_info_tv_birthplace)
    private TextView mUserBirthPlaceTv;
    @ViewInject(R.id.complete_info_tv_career)
    private EditText mCareerTv;

    // 选择日期
    @ViewInject(R.id.act_complete_info_spinner_year)
    private Spinner mYearSp;
    @ViewInject(R.id.act_complete_info_spinner_month)
    private Spinner mMonthSp;
    @ViewInject(R.id.act_complete_info_spinner_day)
    private Spinner mDaySp;

    // 选择城市
    @ViewInject(R.id.act_complete_info_spinner_city)
    private Spinner mCitySp;
    @ViewInject(R.id.act_complete_info_spinner_province)
    private Spinner mProvinceSp;
    @ViewInject(R.id.act_complete_info_local_spinner_city)
    private Spinner mLocalCitySp;
    @ViewInject(R.id.act_complete_info_local_spinner_province)
    private Spinner mLocalProvinceSp;

    // 用户头像
    private String mHeadImgStr = "";
    // 用户名
    private String mNameStr = "";
    // 电话号码
    private String mPhoneNumStr = "";
    // 性别
    private int mSex = 0;
    // 生日
    private String mBirthdayStr = "";
    // 籍贯
    private String mNativePlaceStr = "";
    // 职位
    private String mJobStr = "";
    // 所在地
    private String mAddressStr = "";

    /**
     * initView overwrites this default with the "COME" extra. Any value other than "myInfo",
     * including null, puts the screen in first-time completion mode: the request gains
     * isCompleted=1 and a successful reply opens the next screen.
     */
    private String mComeFromStr = "myInfo"; // 默认值是myInfo, 表示该页面是个人信息页面点击过来的

    @Override
    protected void create(Bundle arg0) {
        // setContentView must run before ViewUtils.inject so the annotated ids can be found, and
        // inject must run before initView because initView uses the injected fields.
        setContentView(R.layout.act_complete_personal_information);
        ViewUtils.inject(this);
        initView();
    }

    /**
     * 初始化填写好的信息
     */
    private void initData() {
        // 加载服务器图片
        if(!TextUtils.isEmpty(F.HEADIMGURL)){
            // The remote avatar is loaded only when a URL is stored; otherwise the layout's
            // default image stays.
            mHeadRoundImg.setUrlObj(F.HEADIMGURL);
        }
        mUserNameEt.setText(F.NAME);
        mUserPhoneEt.setText(F.PHONE);
        mUserSexTv.setText(F.SEX);
        mUserBirthTv.setText(F.BIRTHDAY);
        mUserBirthPlaceTv.setText(F.NATIVEPLACE);
        mCareerTv.setText(F.JOB);
        mLocalPlaceTv.setText(F.ADDRESS);

        // The request fields are copied from the stored profile so that an untouched form still
        // submits the current values.
        mNameStr = F.NAME;
        mPhoneNumStr = F.PHONE;
        // Maps the displayed sex text to the numeric code that is sent: "男" gives 1, "女" gives 2,
        // and any other text gives 0.
        if (F.SEX.equals("男")) {
            mSex = 1;
        } else if (F.SEX.equals("女")) {
            mSex = 2;
        } else {
            mSex = 0;
        }
        mBirthdayStr = F.BIRTHDAY;
        mNativePlaceStr = F.NATIVEPLACE;
        mJobStr = F.JOB;
        mAddressStr = F.ADDRESS;
        // The stored avatar id fills mHeadImgStr, so in edit mode the avatar check in completeInfo
        // passes without a new upload.
        mHeadImgStr = F.HEADIMG;
        Log.d("initData", "" + mHeadImgStr);
    }

    private void initView() {
        // If the intent has no extras at all, getExtras() is null and the call throws before the
        // assignment. mComeFromStr then keeps "myInfo", but the title, back handler and prefill
        // are skipped.
        try{
            // 获取intent数据
            mComeFromStr = getIntent().getExtras().getString("COME");
            // Edit mode renames the header, wires the back button and prefills the fields;
            // completion mode keeps the layout's defaults.
            if(!TextUtils.isEmpty(mComeFromStr) && mComeFromStr.equals("myInfo")){ // 修改个人信息
                mHeadView.setTitle("修改信息");
                mHeadView.setBackClick(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        finish();
                    }
                });
                initData();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // 选择头像
        mHeadImgRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Request code 1 routes the result to the first case of onActivityResult,
                    // which expects result code 100 with "dir" and "uuid" extras.
                    Intent intent = new Intent(ActCompletePersonalInfo.this,
                            XPhotoTakeAct.class);
                    intent.putExtra("folderName", "/dzj/head/");
                    intent.putExtra("fileName", "head");
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 初始化出生年月日的点击事件
        mBirthLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new helper is built on every click with the three spinners, the text view and
                // the container to show. completeInfo reads the chosen date from F.selectBirthDay,
                // not from mUserBirthTv.
                new BirthDateUtils(ActCompletePersonalInfo.this, mYearSp,
                        mMonthSp, mDaySp, mUserBirthTv, mBirthViewShowLayout)
                        .getBirthDate();
            }
        });

        // 初始化籍贯的点击事件
        mBirthPlaceLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same helper class serves native place (argument 1, read back as
                // F.selectNativePlace) and current location (argument 2 below, read back as
                // F.selectAddressPlace).
                new BirthPlaceUtils(ActCompletePersonalInfo.this, mCitySp,
                        mProvinceSp, mUserBirthPlaceTv,
                        mBirthPlaceViewShowLayout, 1)
                        .selectBirthPlace();
                // Logs F.selectNativePlace straight after the picker opens.
                Log.d(TAG, "ActCompletePersonalInfo has selectNativePlace !" + F.selectNativePlace);

            }
        });

        // 初始化所在地的点击事件
        mLocalPlaceLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                new BirthPlaceUtils(ActCompletePersonalInfo.this,
                        mLocalCitySp, mLocalProvinceSp, mLocalPlaceTv,
                        mLocalPlaceShowLayout, 2)
                        .selectBirthPlace();
                // mAddressStr still holds its earlier value here; it is only updated in
                // completeInfo.
                Log.d(TAG, "ActCompletePersonalInfo has mNativePlaceStr !" + mAddressStr);

            }
        });

        // 初始化性别的点击事件
        mSexLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Request code 2 routes the chosen sex to the second case of onActivityResult.
                startActivityForResult(new Intent(ActCompletePersonalInfo.this,
                        ActSex.class), 2);
            }
        });

        // 完成个人信息
        mHeadView.setRightClick("完成", new OnClickListener() {

            // The header's right-hand "完成" button is the only trigger for validation and
            // submission.
            @Override
            public void onClick(View v) {
                // 完成个人信息API
                completeInfo();
            }
        });

    }

    // 修改个人信息的api
    @Override
    public void dataLoad(int[] flag) {
        // A null flag sends the edit request with nine fields. A flag of {1} sends the same fields
        // plus isCompleted="1". Any other first value sends nothing.
        if (flag == null) {
            this.loadData(new Updateone[]{new Updateone2json("modify",
                    new String[][]{new String[]{"headImg", mHeadImgStr},
                            new String[]{"id", F.USERID},
                            new String[]{"name", mNameStr},
                            new String[]{"phoneNo", mPhoneNumStr},
                            new String[]{"sex", mSex + ""},
                            new String[]{"birthday", mBirthdayStr},
                            new String[]{"nativePlace", mNativePlaceStr},
                            new String[]{"job", mJobStr},
                            new String[]{"address", mAddressStr},
                    })});
        } else {
            if (flag[0] == 1) {
                this.loadData(new Updateone[]{new Updateone2json("modify",
                        new String[][]{new String[]{"headImg", mHeadImgStr},
                                new String[]{"id", F.USERID},
                                new String[]{"name", mNameStr},
                                new String[]{"phoneNo", mPhoneNumStr},
                                new String[]{"sex", mSex + ""},
                                new String[]{"birthday", mBirthdayStr},
                                new String[]{"nativePlace", mNativePlaceStr},
                                new String[]{"job", mJobStr},
                                new String[]{"address", mAddressStr},
                                new String[]{"isCompleted", "1"},
                        })});
            }
        }
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // The base class handles the reply first; this override then acts only on "modify" replies
        // that carry a built result.
        super.disposeMessage(son);
        if (son.build != null) {
            if (son.mgetmethod.equals("modify")) { // 修改信息的api
                LoginJson loginJson = (LoginJson) son.build;
                // The string "200" is the only success code; any other code shows the server's
                // message in a toast.
                if (loginJson.code.equals("200")) {
                    // 清除uuid和filepath
                    F.fileUUID = "";
                    F.filePath = "";

                    if(!TextUtils.isEmpty(mComeFromStr) && mComeFromStr.equals("myInfo")){ // 修改个人信息
                        // Clear, save, then get reloads the F globals from the returned profile,
                        // so other screens see the new values. setAutoPost follows the reload.
                        F.clearLoginData(this);
                        F.saveLoginData(this, loginJson.data);
                        F.getLoginData(this);
                        F.setAutoPost();
                        finish();
                    } else{ // 完成用户信息
                        // When F.ROLE is 1, the user goes to ActDoctorAuth with from=log_reg, and
                        // the login data is not refreshed on this path. All other roles refresh it
                        // and open ActFrame.
                        if (F.ROLE == 1) { // 专家
                            Intent expIntent = new Intent(this, ActDoctorAuth.class);
                            expIntent.putExtra("from", "log_reg");
                            startActivity(expIntent);
                        } else { // 普通用户
                            F.clearLoginData(this);
                            F.saveLoginData(this, loginJson.data);
                            F.getLoginData(this);
                            F.setAutoPost();
                            startActivity(new Intent(this, ActFrame.class));
                        }
                        finish();
                    }

                } else {
                    Toast.makeText(this, "操作失败:" + loginJson.message, Toast.LENGTH_LONG)
                            .show();
                }
            }
        }
    }

    // 完成个人信息API
    private void completeInfo() {
        // The text fields are read only at submit time; the sex and avatar values were already
        // stored by onActivityResult.
        mPhoneNumStr = mUserPhoneEt.getText().toString();
        mNameStr = mUserNameEt.getText().toString();
        mJobStr = mCareerTv.getText().toString();

        // Checks run in a fixed order, and only the first failure is reported. For example, an
        // empty name hides an empty phone until the name is filled.
        if (isEmptyData(mNameStr)) {
            Toast.makeText(ActCompletePersonalInfo.this, "姓名不能为空",
                    Toast.LENGTH_LONG).show();
        } else if (isEmptyData(mPhoneNumStr)) {
            Toast.makeText(ActCompletePersonalInfo.this, "手机号不能为空",
                    Toast.LENGTH_LONG).show();
        }else{
            // mBirthdayStr,mNativePlaceStr,mAddressStr
            if(!TextUtils.isEmpty(mComeFromStr) && mComeFromStr.equals("myInfo")){ // 修改个人信息
                // In edit mode each picker value falls back to the stored profile value when that
                // picker was not used. In completion mode the picker values are taken as they are,
                // so an unused picker fails the checks below.
                if(TextUtils.isEmpty(F.selectNativePlace)){
                    mNativePlaceStr = F.NATIVEPLACE;
                }else{
                    mNativePlaceStr = F.selectNativePlace;
                }
                if(TextUtils.isEmpty(F.selectAddressPlace)){
                    mAddressStr = F.ADDRESS;
                }else{
                    mAddressStr = F.selectAddressPlace;
                }
                if(TextUtils.isEmpty(F.selectBirthDay)){
                    mBirthdayStr = F.BIRTHDAY;
                }else{
                    mBirthdayStr = F.selectBirthDay;
                }
            }else{ // 完成个人信息
                mNativePlaceStr = F.selectNativePlace;
                mAddressStr = F.selectAddressPlace;
                mBirthdayStr = F.selectBirthDay;
            }
            // Birth date, native place, job and location are checked in that order before the
            // avatar.
            if (isEmptyData(mBirthdayStr)) {
                Toast.makeText(ActCompletePersonalInfo.this, "请选择出生年月",
                        Toast.LENGTH_LONG).show();
            } else if (isEmptyData(mNativePlaceStr)) {
                Toast.makeText(ActCompletePersonalInfo.this, "请选择籍贯",
                        Toast.LENGTH_LONG).show();
            } else if (isEmptyData(mJobStr)) {
                Toast.makeText(ActCompletePersonalInfo.this, "职业不能为空",
                        Toast.LENGTH_LONG).show();
            } else if (isEmptyData(mAddressStr)) {
                Toast.makeText(ActCompletePersonalInfo.this, "所在地不能为空",
                        Toast.LENGTH_LONG).show();
            } else if(TextUtils.isEmpty(mHeadImgStr)){ // 检测头像
                XMessage.alert(ActCompletePersonalInfo.this,"头像不能为空~，请上传头像");
            }else {

                // The mode decides the dataLoad flag: edit sends null, and completion sends {1} so
                // isCompleted is added.
                if(!TextUtils.isEmpty(mComeFromStr) && mComeFromStr.equals("myInfo")){ // 修改个人信息
                    dataLoad(null); // 修改个人信息请求接口
                }else{ // 完成个人信息
                    dataLoad(new int[] { 1 }); // 完成个人信息
                }

            }
        }
    }

    /**
     * 判断内容是否为空
     */
    private boolean isEmptyData(String str) {
        return TextUtils.isEmpty(str);
    }

    @Override
    protected String getPageName() {
        // The page name reported to the base class is the activity's id.
        return getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // 100 is the result code the photo activity returns with a picture. The uuid
                // becomes the headImg value sent to the server, and the file at "dir" is decoded
                // only to preview it.
                if (resultCode == 100) {
                    try {
                        String dir = data.getStringExtra("dir");
                        Bitmap bmp = BitmapFactory.decodeFile(dir);
                        mHeadImgStr = data.getStringExtra("uuid");
                        LogUtils.d("uuid is " + mHeadImgStr);
                        LogUtils.d("dir is " + dir);
                        mHeadRoundImg.setImageBitmap(bmp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // A missing extra defaults to 0, shown as unknown; codes other than 0, 1
                        // and 2 leave the text unchanged but are still sent.
                        mSex = data.getIntExtra("sex", 0);
                        if (mSex == 0) { // 未知
                            mUserSexTv.setText(R.string.info_wz);
                        } else if (mSex == 1) {// 男
                            mUserSexTv.setText(R.string.info_nan);
                        } else if (mSex == 2) {// 女
                            mUserSexTv.setText(R.string.info_nv);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // The base class receives every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("destroy", "destroy");
    }
}
