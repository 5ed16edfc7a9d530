/*
 * Lets the user fill in a patient's details and a case description for a chosen doctor, attach up
 * to ten photos and submit them as a case. On start, the doctor's data is read from the intent and
 * a patientList request loads the user's saved patients into a spinner. Picking a patient fills
 * the fields read-only, while the new-case button or an empty list switches to a blank, editable
 * form. Sending checks every field, then issues patientAdd (a create without id, or an update with
 * id); when that reply succeeds, it issues caseAdd with the photo UUIDs. Photos come back from a
 * camera screen into the static Bimp lists and the comma-terminated F.fileUUIDStr, which the grid
 * adapter decodes in the background and the delete buttons keep aligned by index.
 */
package com.galdalix.expert.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.CaseAddJson;
import com.galdalix.expert.json.PatientAddJson;
import com.galdalix.expert.json.PatientListJson;
import com.galdalix.expert.utils.DensityUtil;
import com.galdalix.expert.utils.ScreenUtils;
import com.galdalix.expert.utils.Util;
import com.galdalix.expert.widget.NestGridView;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.expert.widget.picture.Bimp;
import com.galdalix.frame.activity.XPhotoTakeAct;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.utils.ImageUtils;
import com.galdalix.frame.utils.LogUtils;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.Frame;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.widget.MImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies arrive through disposeMessage, keyed by request name, so a send runs as a chain: click,
 * patientAdd request, patientAdd reply, caseAdd request, caseAdd reply. patientId must hold the
 * right id before caseAdd is issued, because dataLoad reads it from the field.
 */
public class ActFamousDoctorWriteMedicalCharts extends XActivity {
    private final static String TAG = "ActFamousDoctorWriteMedicalCharts";

    @ViewInject(R.id.famous_doc_write_charts_headview)
    private XItemHeadLayout mHeadView;

    @ViewInject(R.id.myinfo_headImg)
    private RoundImageView myinfo_headImg;
    @ViewInject(R.id.myinfo_name)
    private TextView myinfo_name;
    @ViewInject(R.id.myinfo_score)
    private TextView myinfo_score;

    @ViewInject(R.id.mllView)
    private LinearLayout mScrollView;

    @ViewInject(R.id.patient_name_input)
    private EditText patient_name_input;
    @ViewInject(R.id.patient_heigh_input)
    private EditText patient_heigh_input;
    @ViewInject(R.id.patient_jiguan_input)
    private EditText patient_jiguan_input;
    @ViewInject(R.id.patient_birth_input)
    private EditText patient_birth_input;

    @ViewInject(R.id.patient_sex_input)
    private EditText patient_sex_input;
    @ViewInject(R.id.patient_weight_input)
    private EditText patient_weight_input;
    @ViewInject(R.id.patient_zhiye_input)
    private EditText patient_zhiye_input;
    @ViewInject(R.id.patient_married_input)
    private EditText patient_married_input;
    @ViewInject(R.id.charts_write)
    private ImageView charts_write;

    @ViewInject(R.id.detail_script_et)
    private EditText detail_script_et;
    @ViewInject(R.id.patient_name_spinner)
    private Spinner patient_name_spinner;

    @ViewInject(R.id.btn_send)
    private Button btn_send;
    @ViewInject(R.id.btn_new)
    private Button btn_new;
    /**
     * Looked up by hand in initView rather than injected. It is kept as a single row whose width
     * and column count are recomputed after every add and delete.
     */
    private NestGridView gd_noScroll;
    private GridAdapter adapter;

    private int output_x = 480, output_y = 480;

    /**
     * Sex code sent with patientAdd, as produced by getSex: 0 unknown, 1 male, 2 female.
     */
    private int sex;

    private String doctorHeadImg = "";
    private String doctorName = "";
    private String doctorTitle = "";
    private String doctorAddress = "";
    private String doctorHospital = "";
    private String doctorId = "";

    private String inqueryMode = "";

    private String id = "";
    private String name = "";
    private String height = "";
    private String weight = "";
    private String nativePlace = "";
    private String job = "";//职业
    private String birthday = "";
    private String marry = "";//是否已婚

    /**
     * Id of the patient the case is filed under. It is set by a spinner selection, by
     * continueAddCase, or by the reply to a create.
     */
    private String patientId = "";
    private String caseImgs = "";
    private String caseDescript = "";

    private String picPath = "";

    private Bitmap photoBitmap = null;
    /**
     * Comma-separated photo UUIDs sent as caseImgs. It is rebuilt from F.fileUUIDStr only once
     * patientAdd has succeeded.
     */
    private String caseImgsAdd = "";

    /**
     * Paging values sent with patientList. pagecount 1000 asks for up to 1000 patients in one
     * request, so no further pages are requested.
     */
    private int page = 1;
    private int pagecount = 1000;
    private int totalcount = -1;

    /**
     * Index of the add cell last tapped. addToGridView inserts the new path at this index, and the
     * camera file name is built from it.
     */
    private int position_click = 0;

    /**
     * True while the form describes a patient not yet known to the server. It decides whether send
     * creates (type 0) or updates (type 10), and whether the patientAdd reply's id replaces
     * patientId.
     */
    private boolean isNewAddPatientCase = false;

    /**
     * Written by isExistPatientCaseName with the index of the first matching name, and read by
     * continueAddCase to pick that patient's id.
     */
    private int existPatientNamePosition = 0;

    /**
     * Passed both to the camera screen and to the preview lookup, so both resolve photos under the
     * same folder.
     */
    private String folderName = "/dzj/charts/";

    @Override
    protected void create(Bundle savedInstanceState) {
        // The order matters: views must be injected before initView touches them, and initData
        // must run first because the header text uses the doctor fields.
        setContentView(R.layout.act_famous_doctor_write_medicalcharts);
        ViewUtils.inject(this);
        initData();

        initView();
        // Requests the patient list; its reply decides whether the spinner or a blank form is
        // shown.
        dataLoad(new int[]{2});
    }

    private void initData() {
        // Each extra is read as given; one the caller did not put is null.
        doctorId = getIntent().getStringExtra("doctorId");
        doctorHeadImg = getIntent().getStringExtra("doctorHeadImg");
        doctorName = getIntent().getStringExtra("doctorName");
        doctorTitle = getIntent().getStringExtra("doctorTitle");
        doctorAddress = getIntent().getStringExtra("doctorAddress");
        doctorHospital = getIntent().getStringExtra("doctorHospital");

        inqueryMode = getIntent().getStringExtra("inqueryMode");

    }

    private void initView() {

        // With a title the header reads name(title); for example, name A and title B show "A(B)".
        if (!TextUtils.isEmpty(doctorTitle)) {
            myinfo_name.setText(doctorName + "(" + doctorTitle + ")");
        } else {
            myinfo_name.setText(doctorName);
        }
        myinfo_score.setText(doctorAddress + " " + doctorHospital);

        mHeadView.setTitle("填写病例");
        if (!TextUtils.isEmpty(doctorHeadImg)) {
            myinfo_headImg.setUrlObj(doctorHeadImg);
        }

        mHeadView.setBackClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActFamousDoctorWriteMedicalCharts.this.finish();
            }
        });
        btn_send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPatientAdd();
            }
        });

        gd_noScroll = (NestGridView) findViewById(R.id.gd_noScroll);
        gd_noScroll.setSelector(new ColorDrawable(Color.TRANSPARENT));

        adapter = new GridAdapter(this);

        ViewGroup.LayoutParams params = gd_noScroll.getLayoutParams();
        // Each cell is 101dp, and the count is stored pictures plus one for the add cell. Because
        // the column count equals the cell count, the grid stays on one row; for example, 2 paths
        // give 3 columns and 303dp before conversion to pixels. Bimp.drr is read before any photo
        // is added on this screen, so whatever it already holds is laid out.
        params.width = DensityUtil.dip2px(this, 101.0F) * (Bimp.drr.size() + 1);
        gd_noScroll.setLayoutParams(params);
        gd_noScroll.setNumColumns(Bimp.drr.size() + 1);
        // update starts the background decode. The refresh arrives later through the adapter's
        // handler, once bitmaps are ready.
        adapter.update();
        gd_noScroll.setAdapter(adapter);

        btn_new.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once set, isNewAddPatientCase stays true until a patient is created, and every
                // send until then creates a patient (type 0) unless the name duplicates one.
                isNewAddPatientCase = true;
                clearPatientDataToAddNewCase(); //empty the data include spinner and the got information
            }
        });

    }

    @Override
    public void dataLoad(int[] types) {
        // Only types[0] is read. It selects which request is sent, and all of them read their
        // values from this activity's fields.
        switch (types[0]) {
            case 0:
                // Create: no id is sent, so a new patient is made. The reply is handled in the
                // patientAdd branch of disposeMessage.
                loadData(new Updateone[]{new Updateone2json("patientAdd", new String[][]{
                        new String[]{"name", name + ""},
                        new String[]{"sex", sex + ""}, new String[]{"height", height + ""},
                        new String[]{"weight", weight}, new String[]{"nativePlace", nativePlace},
                        new String[]{"job", job + ""},
                        new String[]{"birthday", birthday + ""}, new String[]{"marry", marry + ""},
                })});
                break;
            case 10:
                // Same method with id set to patientId, which updates that patient. When sent from
                // continueAddCase, isNewAddPatientCase is still true, so the reply's id is adopted
                // and the flag cleared.
                loadData(new Updateone[]{new Updateone2json("patientAdd", new String[][]{
                        new String[]{"name", name + ""},
                        new String[]{"id", patientId},
                        new String[]{"sex", sex + ""}, new String[]{"height", height + ""},
                        new String[]{"weight", weight}, new String[]{"nativePlace", nativePlace},
                        new String[]{"job", job + ""},
                        new String[]{"birthday", birthday + ""}, new String[]{"marry", marry + ""},
                })});
                break;
            case 1:
                // Must follow a successful patientAdd reply, which sets patientId and caseImgsAdd
                // just before this runs.
                loadData(new Updateone[]{new Updateone2json("caseAdd", new String[][]{
                        new String[]{"patientId", patientId},
                        new String[]{"caseDescript", caseDescript},
                        new String[]{"caseImgs", caseImgsAdd},
                        new String[]{"doctorId", doctorId},
                        new String[]{"inqueryMode", inqueryMode},
                })});
                break;
            case 2:
                // Lists the signed-in user's patients: F.USERID goes under the patientId key.
                loadData(new Updateone[]{new Updateone2json("patientList", new String[][]{
                        new String[]{"patientId", F.USERID + ""},
                        new String[]{"page", page + ""},
                        new String[]{"pagecount", pagecount + ""},
                        new String[]{"totalcount", totalcount + ""},
                })});
                break;

        }
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // Replies are routed by method name. A null build returns from the whole method, so
        // nothing more is done with that reply.
        if (son.mgetmethod.equals("patientAdd")) {
            if (son.build == null) {
                return;
            }
            PatientAddJson paitentJson = (PatientAddJson) son.build;

            if (paitentJson.code.equals("200")) {
                // Only a create, or a continue after a duplicate name, adopts the server's id.
                // After a spinner-selected update, patientId already holds the right id.
                if (isNewAddPatientCase) {
                    patientId = paitentJson.patientId;
                    isNewAddPatientCase = false;
                }

                // F.fileUUIDStr is comma-terminated, so the last comma is cut off before sending,
                // e.g. "a,b," becomes "a,b". If no picture was added, caseImgsAdd is emptied.
                if (F.fileUUIDStr.endsWith(",")) {
                    caseImgsAdd = F.fileUUIDStr.substring(0, F.fileUUIDStr.length() - 1);
                    Log.d("F.fileUUIDStr", F.fileUUIDStr);
                } else {
                    caseImgsAdd = "";
                }

                // Chains the second request; the case is only sent after the patient request
                // succeeds.
                doAddCase(patientId);

            } else {
                // On failure no case is sent, and F.fileUUIDStr is left as it was, so pressing
                // send again reuses the same photos.
                Toast.makeText(this, "失败:" + paitentJson.text, Toast.LENGTH_LONG).show();
            }
        }
        if (son.mgetmethod.equals("caseAdd")) {
            if (son.build == null) {
                return;
            }

            CaseAddJson caseAddJson = (CaseAddJson) son.build;
            // On success the UUID list is emptied for the next case, ActFamousDoctorDetailInfo
            // listeners get message 1, and ActFamousDoctor is brought back. CLEAR_TOP with
            // SINGLE_TOP reuses its existing instance and drops the screens above it.
            if (caseAddJson.code.equals("200")) {
                F.fileUUIDStr = "";
                Frame.HANDLES.sentAll("ActFamousDoctorDetailInfo", 1, null);

                Intent intent = new Intent(this, ActFamousDoctor.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();

                Toast.makeText(this, "病例提交成功。", Toast.LENGTH_LONG).show();

            } else if (caseAddJson.code.equals("403")) {
                // Code 403 means there are not enough points. Cancel does nothing and keeps the
                // form; the other button opens the recharge page.
                XMessage.confirm(this, "积分不足，请充值！", "取消", new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {

                    }
                }, "充值", new XCallbackListener() {
                    protected void callback(Object... obj) {
                        recharge();
                    }
                });
            } else {
                Toast.makeText(this, "提交失败:" + caseAddJson.text, Toast.LENGTH_LONG).show();
            }
        }
        if (son.mgetmethod.equals("patientList")) {
            if (son.build == null) {
                return;
            }
            PatientListJson userListJson = (PatientListJson) son.build;
            if (userListJson.code.equals("200")) {
                // Cached globally because isExistPatientCaseName and continueAddCase read it
                // later, after the spinner is built.
                F.patientCaseList = userListJson.patientItems;
                initPatientBasicInfo(F.patientCaseList);
            } else {
                // If the list fails to load, the screen falls back to creating a new patient.
                isNewAddPatientCase = true;
                clearPatientDataToAddNewCase();
                Toast.makeText(this, userListJson.text, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Picks the form mode from the loaded list. A non-empty list puts a spinner in place of the
     * name input; an empty list leaves an editable blank form in new-patient mode.
     */
    private void initPatientBasicInfo(final List<PatientListJson.Patient> mPatientsList) {
        List<String> patientNameList = new ArrayList<>();

        if (mPatientsList.size() > 0) {
            patient_name_input.setVisibility(View.GONE);
            patient_name_spinner.setVisibility(View.VISIBLE);

            //list to spinner
            for (int i = 0; i < mPatientsList.size(); i++) {
                patientNameList.add(mPatientsList.get(i).name);
                Log.d("patient name is ", mPatientsList.get(i).name);
            }
            // Names are added in list order, so a spinner position is also an index into
            // mPatientsList, which onItemSelected relies on to look up the id.
            ArrayAdapter<String> mProvinceAdapter = new ArrayAdapter<String>(this, R.layout.myspinner, patientNameList);
            mProvinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            patient_name_spinner.setAdapter(mProvinceAdapter);

            patient_name_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A selection fills the form and remembers the name, which doPatientAdd reads,
                    // and the id, which the update and the case use.
                    initSelectedPatientInfo(position, mPatientsList);
                    F.patientCaseName = (String) parent.getSelectedItem();

                    patientId = mPatientsList.get(position).id; //set patient id to adding case
                    Log.d("patientId", patientId);

                    Log.d(TAG, "patient_name_spinner has excuted !patient_name_spinner is " + position + "   " + F.patientCaseName);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            //for edit basic information
            charts_write.setVisibility(View.VISIBLE);
            // The pencil unlocks every detail field except the name, which initSelectedPatientInfo
            // disabled. patientId is kept, so sending updates that patient.
            charts_write.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPatientBasicInfoIsEditable(true);//patient basic information
                }
            });

        } else {
            // For an empty list the name input's visibility is not changed here; it keeps whatever
            // the layout gave it.
            charts_write.setVisibility(View.GONE);
            patient_name_spinner.setVisibility(View.GONE);
            isNewAddPatientCase = true;

            setPatientBasicInfoIsEditable(true);
        }
    }

    /**
     * Copies the chosen patient into the form and locks it. Sex codes 0, 1 and 2 are shown as
     * unknown, male and female; any other code leaves the previous text in place.
     */
    private void initSelectedPatientInfo(int position, List<PatientListJson.Patient> mPatientsList) {
        charts_write.setVisibility(View.VISIBLE);
        setPatientBasicInfoIsEditable(false);

        patient_name_input.setEnabled(false);

        patient_name_input.setText(mPatientsList.get(position).name + "");
        patient_heigh_input.setText(mPatientsList.get(position).height + "");
        patient_jiguan_input.setText(mPatientsList.get(position).nativePlace + "");
        patient_birth_input.setText(mPatientsList.get(position).birthday + "");

        patient_weight_input.setText(mPatientsList.get(position).weight + "");
        patient_zhiye_input.setText(mPatientsList.get(position).job + "");
        patient_married_input.setText(mPatientsList.get(position).marry + "");

        int sex_get = 0;
        if (mPatientsList.get(position) != null) {
            sex_get = mPatientsList.get(position).sex;
        }
        switch (sex_get) {
            case 0:
                patient_sex_input.setText("未知");
                break;
            case 1:
                patient_sex_input.setText("男");
                break;
            case 2:
                patient_sex_input.setText("女");
                break;
        }
    }

    /**
     * Toggles the seven detail fields together. The name field is enabled or disabled by the
     * callers, not here.
     */
    private void setPatientBasicInfoIsEditable(boolean flag) {
        if (flag) {
            patient_heigh_input.setEnabled(true);
            patient_jiguan_input.setEnabled(true);
            patient_birth_input.setEnabled(true);

            patient_sex_input.setEnabled(true);
            patient_weight_input.setEnabled(true);
            patient_zhiye_input.setEnabled(true);
            patient_married_input.setEnabled(true);
        } else {
            patient_heigh_input.setEnabled(false);
            patient_jiguan_input.setEnabled(false);
            patient_birth_input.setEnabled(false);

            patient_sex_input.setEnabled(false);
            patient_weight_input.setEnabled(false);
            patient_zhiye_input.setEnabled(false);
            patient_married_input.setEnabled(false);
        }
    }

    /**
     * Switches from the spinner to the name input and blanks all patient fields. The description
     * box and the photos are left untouched, so they carry over to the new patient.
     */
    private void clearPatientDataToAddNewCase() {
        setPatientBasicInfoIsEditable(true);
        patient_name_input.setVisibility(View.VISIBLE);
        patient_name_spinner.setVisibility(View.GONE);
        charts_write.setVisibility(View.GONE);

        patient_name_input.setEnabled(true);
        patient_name_input.setText("");
        patient_heigh_input.setText("");
        patient_jiguan_input.setText("");
        patient_birth_input.setText("");

        patient_sex_input.setText("");
        patient_weight_input.setText("");
        patient_zhiye_input.setText("");
        patient_married_input.setText("");
    }

    /**
     * The id is stored before dataLoad(1), because the caseAdd request reads it from the field.
     */
    private void doAddCase(String patientId) {
        this.patientId = patientId;
        dataLoad(new int[]{1});
    }

    @Override
    protected String getPageName() {
        return this.getId();
    }

    /**
     * Reads the fields in on-screen order into the fields that dataLoad sends, stopping at the
     * first empty one with a toast. Then it chooses create, duplicate prompt or update.
     */
    private void doPatientAdd() {

        // With the spinner shown, the name is the selected one that onItemSelected stored;
        // otherwise it is the typed name. If neither view is visible, name keeps its previous
        // value.
        if (patient_name_spinner.getVisibility() == View.VISIBLE) {
            name = F.patientCaseName;
        } else if (patient_name_input.getVisibility() == View.VISIBLE) {
            name = patient_name_input.getText().toString().trim();
        }
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_LONG).show();
            return;
        }

        height = patient_heigh_input.getText().toString().trim();
        if (TextUtils.isEmpty(height)) {
            Toast.makeText(this, "请输入身高", Toast.LENGTH_LONG).show();
            return;
        }
        nativePlace = patient_jiguan_input.getText().toString().trim();
        if (TextUtils.isEmpty(nativePlace)) {
            Toast.makeText(this, "请输入籍贯", Toast.LENGTH_LONG).show();
            return;
        }
        birthday = patient_birth_input.getText().toString().trim();
        if (TextUtils.isEmpty(birthday)) {
            Toast.makeText(this, "请输入出生年月", Toast.LENGTH_LONG).show();
            return;
        }

        // getSex returns 1 for male, 2 for female and 0 for any other text, so every entry passes
        // this check.
        sex = getSex(patient_sex_input.getText().toString().trim());
        if (sex != 0 && sex != 1 && sex != 2) {//sex:  0-不限/未知  1-男  2-女
            Toast.makeText(this, "请输入性别", Toast.LENGTH_LONG).show();
            return;
        }

        weight = patient_weight_input.getText().toString().trim();
        if (TextUtils.isEmpty(weight)) {
            Toast.makeText(this, "请输入体重", Toast.LENGTH_LONG).show();
            return;
        }
        job = patient_zhiye_input.getText().toString().trim();
        if (TextUtils.isEmpty(job)) {
            Toast.makeText(this, "请输入职业", Toast.LENGTH_LONG).show();
            return;
        }
        marry = patient_married_input.getText().toString().trim();
        if (TextUtils.isEmpty(marry)) {
            Toast.makeText(this, "请输入婚姻状况", Toast.LENGTH_LONG).show();
            return;
        }

        caseDescript = detail_script_et.getText().toString().trim();
        if (TextUtils.isEmpty(caseDescript)) {
            Toast.makeText(this, "请输入病情描述", Toast.LENGTH_LONG).show();
            return;
        }

        // Before creating, the name is checked against the cached list. "修改姓名" clears the name for
        // another entry, and "继续提交" updates the existing patient with this form instead.
        if (isNewAddPatientCase) {
            if (isExistPatientCaseName(name)) {
                XMessage.confirm(this, "现有病历中已存在新建病历，继续提交将覆盖原有信息", "修改姓名", new XCallbackListener() {
                    protected void callback(Object... obj) {
                        updatePatientCaseName();
                    }
                }, "继续提交", new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                        continueAddCase();
                    }
                });
            } else {
                dataLoad(new int[]{0});
            }

        } else {//修改时  update the old data
            // Existing patient: the form's details overwrite the selected patient, then the case
            // is sent under its id.
            dataLoad(new int[]{10});
        }
    }

    /**
     * Exact, case-sensitive comparison that skips empty names and stops at the first match,
     * recording its index. For example, list [A, B] with name B records 1 and returns true.
     */
    private boolean isExistPatientCaseName(String name) {
        if (F.patientCaseList.size() > 0) {
            for (int i = 0; i < F.patientCaseList.size(); i++) {
                if (!TextUtils.isEmpty(F.patientCaseList.get(i).name)) {
                    if (F.patientCaseList.get(i).name.equals(name)) {
                        existPatientNamePosition = i;
                        Log.d("exist postion ", "" + existPatientNamePosition);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reuses the matched patient's id and sends an update, overwriting that patient's details with
     * the form.
     */
    public void continueAddCase() {
        patientId = F.patientCaseList.get(existPatientNamePosition).id;
        Log.d("exist name id is ", patientId);
        dataLoad(new int[]{10});
    }

    /**
     * F.FROM records the screen to return to, and the store page is opened with the recharge type
     * in its URL.
     */
    public void recharge() {
        F.FROM = "ActFamousDoctorDetailInfo";
        Intent recharge = new Intent(); // 充值
        recharge.setClass(this, ActStoreWeb_Order.class);
        recharge.putExtra("url", "wap.scoremall.do?type=11");
        recharge.putExtra("title", getResources().getString(R.string.recharge_score));
        recharge.putExtra("from", "recharge");
        startActivity(recharge);
    }

    /**
     * Only empties the name input; the user must press send again.
     */
    public void updatePatientCaseName() {
        patient_name_input.setText("");
    }

    /**
     * For example, "男" gives 1, "女" gives 2, and "" or "未知" gives 0.
     */
    private int getSex(String sex) {
        int i = 0;
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("男")) {
                i = 1;
            } else if (sex.equals("女")) {
                i = 2;
            }
        }
        return i;
    }

    /**
     * The insert is made under the Bimp lock so the loader thread never reads drr while it
     * changes. Once drr holds 10 paths the new one is dropped, but the grid is still refreshed.
     */
    private void addToGridView(String picPath, int position) {


        try {
            // A null or empty path adds nothing and leaves the grid unchanged.
            if (picPath != null && picPath.length() > 0) {
                synchronized (Bimp.class) {
                    if (Bimp.drr.size() < 10) {
                        Bimp.drr.add(position_click, picPath);
                    }
                }

                // Same width and column rule as in initView, now counting the inserted path.
                ViewGroup.LayoutParams params = gd_noScroll.getLayoutParams();
                params.width = DensityUtil.dip2px(this, 101.0F) * (Bimp.drr.size() + 1);
                gd_noScroll.setLayoutParams(params);
                gd_noScroll.setNumColumns(Bimp.drr.size() + 1);
                adapter.update();
                gd_noScroll.setAdapter(adapter);
            }


        } catch (Exception e) {
            // Any exception is only printed; the picture then simply does not appear.
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String dir;
        switch (requestCode) {
            // Request 3 is the camera opened from the add cell; only result code 100 is handled.
            case 3:
                if (resultCode == 100) {
                    try {
                        dir = data.getStringExtra("dir");
                        addToGridView(dir, position_click);

                        // Each UUID is appended with a trailing comma, for example "" then "u1,"
                        // then "u1,u2,". Index i of this list is meant to match index i of
                        // Bimp.drr and Bimp.bmp.
                        F.fileUUIDStr += data.getStringExtra("uuid") + ",";
                        LogUtils.debug("uuid: " + F.fileUUIDStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds the list without the entry at position. For example, "u1,u2,u3," with position 1
     * splits into [u1,u2,u3], because split drops the trailing empty string, and becomes "u1,u3,".
     * A position beyond the length leaves the string unchanged.
     */
    private void clearPositionUUID(int position) {
        String[] uuid = F.fileUUIDStr.split(",");
        Log.d("uuid size is ", "" + uuid.length);
        if (position <= uuid.length) {
            F.fileUUIDStr = "";
            for (int i = 0; i < uuid.length; i++) {
                if (i != position) {
                    F.fileUUIDStr += uuid[i] + ",";
                }

            }
        }
        Log.d("F.fileUUIDStr", F.fileUUIDStr);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are notified on every close, not only after a successful submit.
        Frame.HANDLES.sentAll("ActFamousDoctorDetailInfo", 1, null);
        Log.d("ondestroy", "ondestroy");
    }

    /**
     * Shows one cell per decoded bitmap in Bimp.bmp, plus a trailing add cell while there are
     * fewer than 10.
     */
    class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int selectedPosition = -1;
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            loading();
        }

        public int getCount() {
            Log.d("getcount size ", "" + Bimp.bmp.size());
            // For example, 3 bitmaps give 4 cells, and 10 bitmaps give 10 cells with no add cell.
            return Bimp.bmp.size() < 10 ? Bimp.bmp.size() + 1 : Bimp.bmp.size();
        }


        public Object getItem(int arg0) {

            return null;
        }

        public long getItemId(int arg0) {

            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Recycled views keep their holder. Listeners and visibility are set again on every
            // call because a reused view may still carry another position's state.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.item_add_photo_gridview,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (MImageView) convertView.findViewById(R.id.item_grida_image);
                holder.del_img = (MImageView) convertView.findViewById(R.id.del_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Log.d("getview size ", "Bimp.bmp.size() is " + Bimp.bmp.size() + " position is " + position);

            // The cell just past the last bitmap is the add cell; at position 10 it is hidden.
            if (position == Bimp.bmp.size()) {
                if (position == 10) {
                    holder.image.setVisibility(View.GONE);
                    holder.del_img.setVisibility(View.GONE);
                } else {
                    holder.del_img.setVisibility(View.GONE);
                    holder.image.setImageBitmap(BitmapFactory.decodeResource(
                            ActFamousDoctorWriteMedicalCharts.this.getResources(), R.drawable.doctor_auth_picture_selector));
                    holder.image.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Remembers the cell for addToGridView and names the camera file
                            // "charts_" plus the index, for example charts_2.
                            position_click = position;
                            try {
                                // 从相机获取
                                Intent intent = new Intent(ActFamousDoctorWriteMedicalCharts.this, XPhotoTakeAct.class);
                                intent.putExtra("folderName", folderName);
                                intent.putExtra("fileName", "charts" + "_" + position_click);
                                // The result comes back to onActivityResult with request code 3.
                                startActivityForResult(intent, 3);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            } else {
                holder.image.setVisibility(View.VISIBLE);
                holder.image.setImageBitmap(Bimp.bmp.get(position));
                holder.image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenUtils.closeSoftInputWindow(ActFamousDoctorWriteMedicalCharts.this);
                        Intent i = new Intent(ActFamousDoctorWriteMedicalCharts.this, ActPictureShow.class);
                        // The preview path comes from Util.getPositionPicUUID applied to the UUID
                        // list, this position and the folder, so it relies on the UUID index
                        // matching the bitmap index.
                        i.putExtra("dir", Util.getPositionPicUUID(F.fileUUIDStr, position, folderName));
                        startActivity(i);
                    }

                });
                holder.del_img.setVisibility(View.VISIBLE);
                holder.del_img.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When only one picture is left, both lists, the decode counter and the
                        // UUID string are reset together. Otherwise the same index is removed from
                        // bmp, drr and the UUID list, and max drops by one decoded entry, keeping
                        // all three aligned.
                        if (Bimp.drr.size() == 1) {
                            synchronized (Bimp.class) {
                                Bimp.bmp.clear();
                                Bimp.drr.clear();
                                Bimp.max = 0;
                            }
                            F.fileUUIDStr = "";
                        } else {
                            synchronized (Bimp.class) {
                                Bimp.bmp.remove(position);
                                Bimp.drr.remove(position);
                                Bimp.max--;
                            }
                            clearPositionUUID(position);
                        }

                        // Recomputes the one-row width and restarts the loader for the reduced
                        // lists.
                        ViewGroup.LayoutParams params = gd_noScroll.getLayoutParams();
                        params.width = DensityUtil.dip2px(ActFamousDoctorWriteMedicalCharts.this, 101.0F) * (Bimp.drr.size() + 1);
                        gd_noScroll.setLayoutParams(params);
                        gd_noScroll.setNumColumns(Bimp.drr.size() + 1);
                        adapter.update();
                        gd_noScroll.setAdapter(adapter);

                    }
                });
            }
            return convertView;
        }

        public class ViewHolder {
            public MImageView image;
            public MImageView del_img;
        }

        /**
         * Created along with the adapter on the UI thread, so handleMessage runs there. The loader
         * posts message 1 to refresh the grid safely.
         */
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        // Decodes the pending picture paths in the background and refreshes the grid
        public void loading() {
            // Each call starts its own thread. It keeps decoding the path at index Bimp.max until
            // every path in drr has a bitmap.
            new Thread(new Runnable() {
                public void run() {
                    while (true) {
                        String path;
                        int index;
                        synchronized (Bimp.class) {
                            // Finished when max has caught up with drr. A last refresh is posted
                            // before leaving the loop.
                            if (Bimp.max >= Bimp.drr.size()) {
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                                break;
                            }
                            index = Bimp.max;
                            path = Bimp.drr.get(index);
                        }
                        // Decoding happens outside the lock, so adds and deletes on the UI thread
                        // are not blocked while an image loads.
                        Bitmap bm = null;
                        try {
                            System.out.println(path);
                            // Scales to fit 480 by 800. If it throws, bm stays null; a null entry
                            // is still stored and max advances, so the loop never stalls on a bad
                            // path.
                            bm = ImageUtils.getCompressBitmap(path, 480, 800);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        synchronized (Bimp.class) {
                            // Keep the result only if the lists did not change during decoding
                            if (Bimp.max == index && index < Bimp.drr.size()
                                    && TextUtils.equals(path, Bimp.drr.get(index))) {
                                // If two loaders decode the same index, only the first result is
                                // kept, because max has already moved on when the second checks.
                                Bimp.bmp.add(bm);
                                Bimp.max += 1;
                            }
                        }
                        // Refreshes after each picture, so photos appear one by one as they are
                        // decoded.
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }
            }).start();
        }


    }

}
