/*
 * Profile-completion step that follows registration: the user may set a head image, sex, name,
 * birthday and area, then press info_ok to submit or skip. Submitting sends "perfectInformation".
 * On a "200" reply, a "login" request follows using the account and password from the launching
 * Intent, and a successful login stores the session in F and opens the subject-preference screen.
 * The isSure flag decides between submitting and skipping. The birthday arrives through
 * popupWindowBack, and the area arrives through the shared-preference key "address".
 */
package com.galdalix.expert.activity.login;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFrame;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.activity.personalcenter.ActPreferencesSubjectSetting;
import com.galdalix.expert.activity.personalcenter.LocationCityActivity;
import com.galdalix.expert.json.LoginJson;
import com.galdalix.expert.pop.DateTimePopuwindow;
import com.galdalix.expert.pop.PopupWindowListen;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.BitmapUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.activity.XPhotoTakeAct;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;
import com.nostra13.universalimageloader.core.assist.ImageSize;

public class ActCompleteInfo extends BaseAvtivity implements
        View.OnClickListener, PopupWindowListen {
    @ViewInject(R.id.log_complete_info)
    private RoundImageView log_complete_info;
    @ViewInject(R.id.info_man)
    private ImageView info_man;
    @ViewInject(R.id.info_woman)
    private ImageView info_woman;
    @ViewInject(R.id.info_name)
    private EditText info_name;
    @ViewInject(R.id.info_birthday)
    private TextView info_birthday;
    @ViewInject(R.id.info_ok)
    private Button info_ok;
    @ViewInject(R.id.info_area)
    private TextView info_area;

    /**
     * Filled from the Intent extras "account" and "password" only after perfectInformation
     * succeeds, and sent by dataLoad case 1. getStringExtra gives null when an extra is absent.
     */
    private String mUserAccountStr;
    private String mUserPwdStr;
    /**
     * Upload id of the head image. init seeds it from F.HEADIMG, and onActivityResult replaces it
     * with the "uuid" returned by the photo screen.
     */
    private String mHeadImgStr = "";
    /**
     * "1" for the man icon and "2" for the woman icon; "1" is sent if the user never picks one.
     */
    private String sex = "1";
    private String name;
    private String birthday;
    /**
     * Becomes true once either sex icon is tapped. info_ok uses it to tell a deliberate choice
     * apart from the default "1".
     */
    private boolean sexValue;
    /**
     * true means info_ok submits and false means it skips to ActFrame. It is set false only when
     * every checked field is empty, and any later input sets it back to true.
     */
    private boolean isSure = true;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_complete_info);
        ViewUtils.inject(this);
        init();
        // Removes any area value left from an earlier visit so that the first onResume does not
        // show it.
        GlobalUtil.sharedPreferencesRemove(this, "address");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up an area value stored while this screen was in the background, then removes it
        // so the same value is not applied twice.
        String add = GlobalUtil.sharedPreferencesRead(this, "address");
        if (!StringUtil.isEmpty(add)) {
            info_area.setText(add);
            isSure = true;
            info_ok.setText("完成");
        }
        GlobalUtil.sharedPreferencesRemove(this, "address");
    }

    private void init() {
        info_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caches the trimmed name; typing any character makes info_ok submit again.
                name = info_name.getText().toString().trim();
                if (name.length() > 0) {
                    isSure = true;
                    info_ok.setText("完成");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        info_birthday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires when popupWindowBack fills in the date, so choosing a birthday makes
                // info_ok submit.
                birthday = info_birthday.getText().toString().trim();
                if (birthday.length() > 0) {
                    isSure = true;
                    info_ok.setText("完成");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        log_complete_info.setOnClickListener(this);
        info_man.setOnClickListener(this);
        info_woman.setOnClickListener(this);
        info_birthday.setOnClickListener(this);
        info_ok.setOnClickListener(this);
        info_area.setOnClickListener(this);
        // While this id stays non-empty, the skip branch in info_ok cannot be taken, because that
        // branch needs an empty head image.
        mHeadImgStr = F.HEADIMG;
    }

    @Override
    public void dataLoad(int[] loadId) {
        // loadId[0] selects the request: 0 submits the profile and 1 logs in. The array must have
        // at least one element.
        switch (loadId[0]) {
            case 0:
                // Area is read from the TextView at send time. Name and birthday come from the
                // fields that info_ok refreshed just before this call.
                loadData(
                        new Updateone[]{
                                new Updateone2json("perfectInformation",
                                        new String[][]{{"headImg", mHeadImgStr},
                                                {"sex", sex},
                                                {"name", name},
                                                {"birthday", birthday},
                                                {"myArea",info_area.getText().toString()}

                                        })
                        }
                );
                break;
            case 1:
                loadData(new Updateone[]{
                                new Updateone2json("login", new String[][]{
                                        {"account", mUserAccountStr},
                                        {"password", mUserPwdStr}
                                })
                        }
                );
                break;
        }
    }

    @Override
    public void disposeMessage(Son data) throws Exception {
        if (data.build != null) {
            if (data.mgetmethod.equals("perfectInformation")) {
                LoginJson json = (LoginJson) data.build;
                if (json.code.equals("200")) {
                    // Login is chained only after the profile is saved, using the credentials the
                    // caller passed in.
                    mUserAccountStr=getIntent().getStringExtra("account");
                    mUserPwdStr=getIntent().getStringExtra("password");
                    dataLoad(new int[]{1});
                } else {
                    ToastShow.Toast(this, json.message);
                }
                return;
            }
            if (data.mgetmethod.equals("login")) {
                LoginJson json = (LoginJson) data.build;
                if (json.code.equals("200")) {
                    // F is reset and refilled in two rounds, first the post data and then the
                    // saved login data, with setAutoPost after each round. ROLE and data are taken
                    // from the same reply before the next screen starts.
                    F.clearPost(this);
                    F.setPost(this, json.data);
                    F.getPost(this);
                    F.setAutoPost();
                    F.setIsFirstAppIn(this);
                    F.ROLE=json.data.role;
                    F.data=json.data;
                    F.clearLoginData(this);
                    F.saveLoginData(this,json.data);
                    F.getLoginData(this);
                    F.setAutoPost();

                    // The extra tells the preference screen that it was reached from this step.
                    // finish() below keeps back navigation from returning here.
                    startActivity(new Intent(this,ActPreferencesSubjectSetting.class)
                            .putExtra("isActCompleteInfo",true));
                    finish();
                } else {
                    ToastShow.Toast(this, json.message);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.log_complete_info:// 图像
                try {
                    Intent intent_img = new Intent(ActCompleteInfo.this,
                            XPhotoTakeAct.class);
                    intent_img.putExtra("folderName", "/dzj/head/");
                    intent_img.putExtra("fileName", "head");
                    // Request code 1 routes the result to onActivityResult, which only handles
                    // result code 100.
                    startActivityForResult(intent_img, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.info_man:
                info_man.setBackgroundResource(R.drawable.nan2x);
                info_woman.setBackgroundResource(R.drawable.weinv2x);
                sex = "1";
                sexValue = true;
                info_ok.setText("完成");
                break;
            case R.id.info_woman:
                info_man.setBackgroundResource(R.drawable.weinan2x);
                info_woman.setBackgroundResource(R.drawable.nv2x);
                sex = "2";
                sexValue = true;
                info_ok.setText("完成");
                break;
            case R.id.info_birthday:
                // Dims the window to half alpha while the date picker is open; popupWindowBack
                // restores full alpha on submit.
                BitmapUtil.backgroundAlpha(0.5f, ActCompleteInfo.this);
                new DateTimePopuwindow(ActCompleteInfo.this, findViewById(R.id.main),
                        ActCompleteInfo.this, DateTimePopuwindow.DATE_POPUWINDOW, true);
                break;
            case R.id.info_area:

                startActivity(new Intent(this, LocationCityActivity.class));


                break;
            case R.id.info_ok:
                name = info_name.getText().toString().trim();
                birthday = info_birthday.getText().toString().trim();
                // Skipping happens only when head image, name and birthday are all empty and no
                // sex icon was tapped; area is not checked. For example, a name of "A" alone keeps
                // isSure true and submits.
                if (TextUtils.isEmpty(mHeadImgStr) && TextUtils.isEmpty(name)
                        && TextUtils.isEmpty(birthday) && !sexValue) {
                    isSure = false;
                }
                if (isSure) {
                    dataLoad(new int[]{0});
                } else {
                    startActivity(new Intent(this, ActFrame.class));
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int position, int resultCode, Intent data) {
        switch (position) {
            case 1:
                // Any other result code leaves the head image and its id unchanged.
                if (resultCode == 100) {
                    try {
                        String dir = data.getStringExtra("dir");// 图片路径
                        BitmapFactory.decodeFile(dir);
                        mHeadImgStr = data.getStringExtra("uuid");
                        LogUtils.d("uuid is " + mHeadImgStr);
                        LogUtils.d("dir is " + dir);
                        // The new image is loaded from F.imgUrl + "download/" + uuid and sized 90
                        // by 90.
                        ImageSize ts = new ImageSize(90, 90);
                        log_complete_info.setUrlObj(F.imgUrl + "download/"
                                + mHeadImgStr, ts);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        super.onActivityResult(position, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // An empty area is written on every pause, so a value that onResume reads must have been
        // written after this pause.
        GlobalUtil.sharedPreferencesSaveOrUpdate(this, "address", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("destroy", "destroy");
    }

    @Override
    public void popupWindowBack(int bid, Object obj) {
        switch (bid) {
            // Only the picker's submit button is handled. obj goes through String.valueOf, so a
            // null value shows as "null".
            case R.id.submit:
                info_birthday.setText(String.valueOf(obj));
                BitmapUtil.backgroundAlpha(1f, this);
                break;
        }
    }
}
