/*
 * A form for adding, editing or deleting a frequently used contact, or for collecting a patient's
 * name, sex and age for the calling screen. create runs init, which sets the default title,
 * listeners and a sex preselection from F.SEX. It then runs jumpInit, which adjusts the title and
 * visible rows from the jumpType and isDelete extras and prefills the fields from the intent.
 * Submitting calls complete. With jumpType "1", sure validates the ID card and phone, then sends
 * an add or modify request through dataLoad, and disposeMessage turns the reply into a return to
 * ActCommonPeopleManager. Otherwise the name, gender and age go back to the caller through
 * setResult.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.activity.personalcenter.ActCommonPeopleManager;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.pop.PopupWindowListen;
import com.galdalix.expert.utils.ScreenUtils;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActCaseInfo extends BaseAvtivity implements View.OnClickListener, PopupWindowListen {

    @ViewInject(R.id.case_info_h)
    private XItemHeadLayout case_info_h;
    @ViewInject(R.id.phone_ll)
    private LinearLayout phone_ll;
    @ViewInject(R.id.idCard_ll)
    private LinearLayout idCard_ll;
    @ViewInject(R.id.case_name)
    private EditText case_name;
    @ViewInject(R.id.case_sui)
    private EditText case_sui;
    @ViewInject(R.id.case_phone)
    private EditText case_phone;
    @ViewInject(R.id.case_idCard)
    private EditText case_idCard;
    @ViewInject(R.id.sex_man)
    private ImageView sex_man;
    @ViewInject(R.id.sex_woman)
    private ImageView sex_woman;
    @ViewInject(R.id.case_info_w)
    private ImageView case_info_w;
    @ViewInject(R.id.case_info_m)
    private ImageView case_info_m;
    @ViewInject(R.id.case_sui_ll)
    private RelativeLayout case_sui_ll;
    @ViewInject(R.id.case_delete)
    private TextView case_delete;
    private String name, birthday, age;
    /**
     * true means the female option is ticked and false means male. complete maps this to sexValue
     * 2 or 1.
     */
    private boolean isSex;
    private int sexValue;
    /**
     * id comes from the "id" extra and defaults to 0. It is read again just before a delete or
     * modify. isDelete 1 marks an existing contact that can be changed or deleted.
     */
    int id, isDelete;
    private String idCard, phone;
    /**
     * "1" means editing through the server, and "2" only changes the title. Any other value,
     * including null, hides the phone and ID rows and returns the result to the caller.
     */
    String jumpType;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_case_info);
        ViewUtils.inject(this);
        // init must run first, so that the title and sex from the intent in jumpInit override
        // init's defaults.
        init();
        jumpInit();
    }

    private void jumpInit() {

        jumpType = getIntent().getStringExtra("jumpType");
        isDelete = getIntent().getIntExtra("isDelete", 0);
        // A null jumpType fails "1".equals and takes the else branch. Only jumpType "1" keeps the
        // phone and ID card rows visible.
        if (!"".equals(jumpType) && "1".equals(jumpType)) {
            case_info_h.setTitle("编辑常用人");

        } else {
            phone_ll.setVisibility(View.GONE);
            idCard_ll.setVisibility(View.GONE);
        }

        // "2" only changes the title; the else branch above has already hidden the phone and ID
        // rows.
        if (!"".equals(jumpType) && "2".equals(jumpType)) {
            case_info_h.setTitle("信息填写");
        }
        // String.valueOf of an int is never empty, so only isDelete == 1 decides whether the
        // delete button shows.
        if (!StringUtil.isEmpty(String.valueOf(isDelete)) && isDelete == 1) {

            case_delete.setVisibility(View.VISIBLE);
        }
        if (!StringUtil.isEmpty(getIntent().getStringExtra("name"))) {
            case_name.setText(getIntent().getStringExtra("name"));
        }
        if (!StringUtil.isEmpty(getIntent().getStringExtra("birthday"))) {
            case_sui.setText(getIntent().getStringExtra("birthday"));
            // A prefilled birthday uses the same grey text that popupWindowBack applies after a
            // selection.
            case_sui.setTextColor(Color.parseColor("#9a9a9a"));
        }
        if (!StringUtil.isEmpty(getIntent().getStringExtra("phone"))) {
            case_phone.setText(getIntent().getStringExtra("phone"));
        }
        if (!StringUtil.isEmpty(getIntent().getStringExtra("idCard"))) {
            case_idCard.setText(getIntent().getStringExtra("idCard"));
        }
        // Applies only when the intent carries "sex". A value of 1 ticks male and any other value
        // ticks female. Without the extra, the F.SEX choice from init stays.
        if (getIntent().hasExtra("sex")) {
            if (getIntent().getIntExtra("sex", 1) == 1) {
                case_info_m.setBackgroundResource(R.drawable.tick2);
                case_info_w.setBackgroundResource(R.drawable.tick);
                isSex = false;
            } else {
                case_info_w.setBackgroundResource(R.drawable.tick2);
                case_info_m.setBackgroundResource(R.drawable.tick);
                isSex = true;
            }
        }

    }

    private void init() {
        case_info_h.setTitle("添加常用人");
        case_info_h.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        case_info_h.setRightClick("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
        case_info_w.setOnClickListener(this);
        case_info_m.setOnClickListener(this);
        sex_man.setOnClickListener(this);
        sex_woman.setOnClickListener(this);
        case_sui_ll.setOnClickListener(this);
        case_delete.setOnClickListener(this);
        // Only the exact female label in F.SEX preselects female. Any other value, including other
        // text, defaults to male.
        if (F.SEX.equals("女")) {
            case_info_w.setBackgroundResource(R.drawable.tick2);
            case_info_m.setBackgroundResource(R.drawable.tick);
            isSex = true;
        } else {
            case_info_m.setBackgroundResource(R.drawable.tick2);
            case_info_w.setBackgroundResource(R.drawable.tick);
            isSex = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and still passes the event on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void dataLoad(int[] index) {
        // Index 0 adds a contact without an id, 1 deletes by id, and 2 modifies by sending the id
        // with the fields. sexValue goes out as the text "1" or "2".
        switch (index[0]) {
            case 0:
                loadData(new Updateone[]{
                        new Updateone2json("addOrModifyGeneralContact", new String[][]{
                                {"name", name}, {"sex", "" + sexValue}, {"birthday", birthday}, {"idCardNo", idCard}, {"phoneNo", phone}
                        })});
                break;
            case 1:
                loadData(new Updateone[]{
                        new Updateone2json("deleteGeneralContact", new String[][]{
                                {"id", "" + id}
                        })});
                break;
            case 2:
                loadData(new Updateone[]{
                        new Updateone2json("addOrModifyGeneralContact", new String[][]{
                                {"id", "" + id}, {"name", name}, {"sex", "" + sexValue}, {"birthday", birthday}, {"idCardNo", idCard}, {"phoneNo", phone}
                        })
                });
                break;
        }

    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // Add, modify and delete replies are handled the same way. Code "200" returns to
        // ActCommonPeopleManager with FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing
        // instance are cleared, and this screen finishes. Any other code shows the server message.
        if (son.build != null) {
            //添加或修改常用人
            if (son.mgetmethod.equals("addOrModifyGeneralContact")) {
                DeptJson jifenJson = (DeptJson) son.build;
                if (jifenJson.code.equals("200")) {
                    Intent it = new Intent();
                    it.setClass(this, ActCommonPeopleManager.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(it);
                    finish();
                } else {
                    ToastShow.Toast(this, jifenJson.message);
                }
            }
            //删除常用人
            if (son.mgetmethod.equals("deleteGeneralContact")) {
                DeptJson jifenJson = (DeptJson) son.build;
                if (jifenJson.code.equals("200")) {
                    Intent i = new Intent();
                    i.setClass(this, ActCommonPeopleManager.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                } else {
                    ToastShow.Toast(this, jifenJson.message);
                }
            }

        }
    }

    private void complete() {
        name = case_name.getText().toString().trim();
        // Holds whatever text case_sui shows, either from the popup selection or from the
        // "birthday" extra.
        birthday = case_sui.getText().toString().trim();
        String sexS;
        // For example, with female ticked, sexValue is 2 and the result gender is "FEMALE". With
        // male ticked, they are 1 and "MALE".
        if (isSex) {
            sexValue = 2;
            //(男:MALE,女:FEMALE)
            sexS = "FEMALE";
        } else {
            sexValue = 1;
            sexS = "MALE";
        }
        // Name is checked before birthday, so only the first missing field is reported.
        if (TextUtils.isEmpty(name)) {
            ToastShow.Toast(ActCaseInfo.this, "姓名不能为空");
        } else if (TextUtils.isEmpty(birthday)) {
            ToastShow.Toast(ActCaseInfo.this, "年龄不能为空");
        } else {
            // Only jumpType "1" goes to the server. Every other case returns the data to the
            // caller.
            if (!StringUtil.isEmpty(jumpType) && jumpType.equals("1")) {
                sure();
            } else {
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("gender", sexS);
                // The birthday text is returned under the key "age".
                intent.putExtra("age", birthday);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    private void sure() {

        idCard = case_idCard.getText().toString().trim();
        phone = case_phone.getText().toString().trim();

        // An empty ID card or phone is allowed. Only non-empty values must pass the ScreenUtils
        // checks, ID card first.
        if (!"".equals(idCard) && !ScreenUtils.IdCard(idCard)) {
            ToastShow.Toast(ActCaseInfo.this, "身份证格式错误");
        } else if (!"".equals(phone) && !ScreenUtils.idMobleNum(phone)) {
            ToastShow.Toast(ActCaseInfo.this, "手机号格式错误");
        } else {
            // Reads isDelete and id again from the intent right before sending. An existing
            // contact (isDelete 1) sends request 2 with its id; otherwise request 0 adds a new
            // one.
            isDelete = getIntent().getIntExtra("isDelete", 0);
            id = getIntent().getIntExtra("id", 0);
            if (!StringUtil.isEmpty(String.valueOf(isDelete)) && isDelete == 1) {

                dataLoad(new int[]{2});
            } else {
                dataLoad(new int[]{0});
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.case_info_w:
            case R.id.sex_woman:
                case_info_m.setBackgroundResource(R.drawable.tick);
                case_info_w.setBackgroundResource(R.drawable.tick2);
                isSex = true;
                break;
            case R.id.case_info_m:
            case R.id.sex_man:
                case_info_m.setBackgroundResource(R.drawable.tick2);
                case_info_w.setBackgroundResource(R.drawable.tick);
                isSex = false;
                break;
            case R.id.case_delete:
                // Delete sends the intent's id at once, with no confirmation. A missing extra
                // sends 0.
                id = getIntent().getIntExtra("id", 0);
                dataLoad(new int[]{1});
                break;

        }
    }

    @Override
    public void popupWindowBack(int i, Object obj) {
        switch (i) {
            // Only the submit id is handled. It resets the window background alpha to 1f and shows
            // the returned object's string form as the birthday in grey.
            case R.id.submit:
                StringUtil.backgroundAlpha(1f, this);
                case_sui.setText(String.valueOf(obj));
                case_sui.setTextColor(Color.parseColor("#9a9a9a"));
                break;
            default:
                break;
        }
    }

}
