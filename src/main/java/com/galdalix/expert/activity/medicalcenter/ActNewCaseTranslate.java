/*
 * Collects a case's referral advice (suspected department, disease, treatment advice and diagnosis
 * advice) and posts it for the case passed in as the "caseId" extra, optionally naming one
 * receiving doctor. The department comes from a picker activity whose result is stored in shared
 * preferences and read back in onResume into branchCode. The submit handler checks branchCode and
 * the three text fields, then runs SubmitTransferTask. Turning the slip switch on runs
 * GetDoctorListTask for that department and fills lv_doctors; the single doctor picked there is
 * kept in cList and sent as the receiver. A second path through dataLoad and disposeMessage loads
 * student or mentor lists and sends a forward request, and a successful reply on either path opens
 * ActEndConsulting and closes this screen.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaDoctorSelector;
import com.galdalix.expert.adapter.AdaStuOrTeacher;
import com.galdalix.expert.adapter.CaseTranslateAdapter;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.Branches;
import com.galdalix.expert.javabean.DoctorInfo;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.json.StuApplyJson;
import com.galdalix.expert.model.file.PinnedSectionListViewBean;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.utils.JSONUtils;
import com.galdalix.frame.widget.view.SlipButton;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Acts as its own click listener only for the department row; the title bar, switch and list use
 * anonymous listeners.
 */
public class ActNewCaseTranslate extends BaseAvtivity implements View.OnClickListener {
    @ViewInject(R.id.distribute_title)
    private XItemHeadLayout distribute_title;
    @ViewInject(R.id.et_disease)
    private EditText et_disease;
    @ViewInject(R.id.et_diagnosisAdvice)
    private EditText et_diagnosisAdvice;
    @ViewInject(R.id.et_treatmentAdvice)
    private EditText et_treatmentAdvice;

    @ViewInject(R.id.rl_branchAdvice)
    private RelativeLayout rl_branchAdvice;
    @ViewInject(R.id.tv_branchAdvice)
    private TextView tv_branchAdvice;

    @ViewInject(R.id.sbt_chose_doctor)
    private SlipButton sbt_chose_doctor;

    @ViewInject(R.id.lv_doctors)
    private ListView lv_doctors;

    @ViewInject(R.id.translate_empty)
    private TextView translate_empty;

    /**
     * Holds at most one DoctorInfo, the current pick from lv_doctors: the item handler either adds
     * to an empty list or replaces its single entry.
     */
    List<DoctorInfo> cList;
    /**
     * Adapter for the available-doctor list; the switch-off branch clears the list only when this
     * is non-null.
     */
    public AdaDoctorSelector adapters;

    /**
     * info and doctorId are filled by sendCaseDiag and sent by dataLoad case 1.
     */
    private String info = "";
    private String doctorId = "";
    CaseTranslateAdapter adapter;

    /**
     * Read from the launching Intent and used in both REST URLs and in every forward request.
     */
    private String caseId = "";
    /**
     * Set only in onResume from the stored department code; it stays empty until a department has
     * been picked, and while it is empty submit is refused.
     */
    private String branchCode = "";

    /**
     * Snapshots of the form taken on each submit tap; SubmitTransferTask reads treatmentAdvice,
     * diagnosisAdvice and disease from here instead of from the views, which must not be touched
     * off the UI thread.
     */
    protected String branchAdvice;
    protected String treatmentAdvice;
    protected String diagnosisAdvice;
    protected String disease;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_referral_case);
        // Injection must run after setContentView so the annotated fields find their views, and
        // before init uses them.
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        caseId = getIntent().getStringExtra("caseId");
        distribute_title.setTitle("病例推转");
        distribute_title.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        distribute_title.setRightClick("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field values are copied on every tap, so the task sends what was on screen
                // when submit was pressed.
                branchAdvice = tv_branchAdvice.getText().toString();
                treatmentAdvice = et_treatmentAdvice.getText().toString();
                diagnosisAdvice = et_diagnosisAdvice.getText().toString();
                disease = et_disease.getText().toString();
                // Checks run in a fixed order and stop at the first failure, so one message shows
                // per tap; branchCode is tested here rather than the department label text.
                if (StringUtil.isEmpty(branchCode)) {
                    ToastShow.Toast(getApplicationContext(), "怀疑可能科别不能为空");
                } else if (StringUtil.isEmpty(disease)) {
                    ToastShow.Toast(getApplicationContext(), "怀疑疾病类型不能为空");
                } else if (StringUtil.isEmpty(treatmentAdvice)) {
                    ToastShow.Toast(getApplicationContext(), "病历处理建议不能为空");
                } else if (StringUtil.isEmpty(diagnosisAdvice)) {
                    ToastShow.Toast(getApplicationContext(), "诊断方向建议不能为空");
                } else {
                    // Length counts chars: 9 characters of treatment advice gives the at-least-10
                    // message, and 10 characters starts the submit.
                    if (treatmentAdvice.length() < 10) {
                        ToastShow.Toast(getApplicationContext(), "病历处理建议至少10字");
                    } else {
                        new SubmitTransferTask().execute();
                    }
                }
            }
        });
        sbt_chose_doctor.setOnSwitchListener(new SlipButton.OnSwitchListener() {
            @Override
            public void onSwitched(boolean isSwitchOn) {
                // On: the list stays invisible until the fetch returns at least one doctor. Off:
                // the adapter is dropped and the list hidden, but cList keeps its pick, which
                // submit ignores while the switch is off.
                if (isSwitchOn) {
                    new GetDoctorListTask().execute();
                    lv_doctors.setVisibility(View.INVISIBLE);
                } else {
                    if (adapters != null) {
                        adapters = null;
                        lv_doctors.setAdapter(adapters);
                        lv_doctors.setVisibility(View.GONE);
                    }
                }
            }
        });
        rl_branchAdvice.setOnClickListener(this);
        cList = new ArrayList<DoctorInfo>();
        // Only one doctor can be chosen at a time: a new pick replaces the previous one
        lv_doctors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: pick A, then B, and A is unmarked while cList becomes [B]. Tapping the
                // chosen doctor again unmarks and then re-marks the same object, so it stays
                // chosen.
                DoctorInfo data = adapters.getItem(position);
                if (cList.size() == 1) {
                    cList.get(0).setIschoose(false);
                    data.setIschoose(true);
                    cList.clear();
                    cList.add(data);
                } else {
                    data.setIschoose(true);
                    cList.add(data);
                }
                adapters.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void dataLoad(int[] ints) {
        // Case 0 picks the request by role: when F.ROLE is 9 it asks for getMyStuOrMaster4 with
        // flag 3 and hides the list, and for any other role it asks for getMyStuOrMaster with flag
        // 2. Case 1 forwards with the note and doctor from sendCaseDiag, case 2 sends the caseId
        // alone, and other values do nothing.
        switch (ints[0]) {
            case 0:
                if (F.ROLE == 9) {
                    lv_doctors.setVisibility(View.GONE);
                    loadData(new Updateone[] {new Updateone2json("getMyStuOrMaster4", new String[][] {{"flag", "3"}})});
                } else {
                    lv_doctors.setVisibility(View.VISIBLE);
                    loadData(new Updateone[] {new Updateone2json("getMyStuOrMaster", new String[][] {{"flag", "2"}})});
                }
                break;
            case 1:
                loadData(new Updateone[] {new Updateone2json("caseForword",
                        new String[][] {{"caseId", caseId}, {"doctorId", doctorId}, {"forwordContent", info}})});
                break;
            case 2:
                loadData(new Updateone[] {new Updateone2json("caseForword", new String[][] {{"caseId", caseId}})});
                break;

            default:
                break;
        }
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // Replies are routed by request method name; a reply without a built result is dropped
        // with no message.
        if (son.build != null) {
            if (son.mgetmethod.equals("getMyStuOrMaster")) {
                StuApplyJson jifenJson = (StuApplyJson) son.build;
                if (jifenJson.code.equals("200")) {
                    // Set before the adapter so that an empty reply list shows translate_empty.
                    lv_doctors.setEmptyView(translate_empty);
                    List<com.galdalix.expert.json.StuApplyJson.Data> data = jifenJson.data;
                    adapter = new CaseTranslateAdapter(this, data, lv_doctors);
                    lv_doctors.setAdapter(adapter);
                } else {
                    ToastShow.Toast(this, jifenJson.message);
                }
            }
            if (son.mgetmethod.equals("getMyStuOrMaster4")) {
                DeptJson user1json = (DeptJson) son.build;
                if (user1json.code.equals("200")) {

                    if (user1json.data != null) {
                        // The empty message is shown only when data is present and both the mentor
                        // and the student lists are null or empty.
                        if (user1json.data.doctor == null || (user1json.data.doctor).size() == 0) {
                            if (user1json.data.patient == null || user1json.data.patient.size() == 0) {
                                translate_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    DeptJson.Data data = user1json.data;
                    // Builds a flat list for a sectioned view: each non-empty group gets a header
                    // row and then its members, tagged "1" for the mentor group and "2" for the
                    // student group. Example: 2 mentors and 0 students give 3 rows.
                    List<PinnedSectionListViewBean> itemlists = new ArrayList<PinnedSectionListViewBean>();
                    new DeptJson.DoctorInfo();
                    if (data.doctor != null) {
                        if (data.doctor.size() > 0) {
                            // 1 = group header, 0 = list item
                            itemlists.add(new PinnedSectionListViewBean(1, null, "导师列表", ""));
                            for (int i = 0; i < data.doctor.size(); i++) {
                                itemlists.add(new PinnedSectionListViewBean(0, data.doctor.get(i),
                                        "", "1"));
                            }
                        }
                    }
                    if (data.patient != null) {
                        if (data.patient.size() > 0) {
                            itemlists.add(new PinnedSectionListViewBean(1, null, "学员列表", ""));
                            for (int i = 0; i < data.patient.size(); i++) {
                                itemlists.add(new PinnedSectionListViewBean(0, data.patient.get(i),
                                        "", "2"));
                            }
                        }
                    }

                    new AdaStuOrTeacher(this, itemlists, 2);
                }
            }
            if (son.mgetmethod.equals("caseForword")) {
                StuApplyJson jifenJson = (StuApplyJson) son.build;
                // On "200" the result screen opens with the same caseId and the referral jump
                // type, and this screen closes; any other code shows the server message.
                if (jifenJson.code.equals("200")) {
                    Intent i = new Intent();
                    i.setClass(this, ActEndConsulting.class);
                    i.putExtra("caseId", caseId);
                    i.putExtra("jump_type", "病例推转");
                    startActivity(i);
                    finish();
                } else {
                    ToastShow.Toast(this, jifenJson.message);
                }
            }
        }
    }

    /**
     * info and doctorId are stored before validation, so a rejected note still replaces the
     * previous values. The note needs at least 30 characters: 29 gives the length message, and 30
     * sends through dataLoad case 1.
     */
    public void sendCaseDiag(String info, String doctorId) {
        this.info = info;
        this.doctorId = doctorId;
        if (TextUtils.isEmpty(info)) {
            ToastShow.Toast(this, "请输入推转备注");
        } else if (info.length() < 30) {
            ToastShow.Toast(this, "至少30字");
        } else {
            dataLoad(new int[] {1});
        }
    }

    /**
     * Posts the referral advice off the UI thread and, on success, moves to ActEndConsulting in
     * the same way as the forward reply.
     */
    class SubmitTransferTask extends AsyncTask<Void, Void, String> {

        private boolean flag;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showload();
            // The switch is read here on the UI thread so that doInBackground does not touch the
            // view.
            flag = sbt_chose_doctor.getSwitchState();
        }

        @Override
        protected String doInBackground(Void... params) {
            String result = null;
            JSONObject json = new JSONObject();
            // The department code is read again from shared preferences rather than from
            // branchCode; both come from the same stored key.
            json.put("branchCodeAdvice", GlobalUtil.sharedPreferencesRead(ActNewCaseTranslate.this, "ks_code"));
            json.put("treatmentAdvice", treatmentAdvice);
            json.put("diagnosisAdvice", diagnosisAdvice);
            json.put("disease", disease);
            // With the switch on, the receiver is sent only when a doctor is in cList.
            if (flag && !cList.isEmpty()) {
                json.put("receiverId", cList.get(0).getUserId());
            }
            // Blocking POST of the JSON body to the case's diagnosis-and-distribute endpoint; the
            // raw reply text, or null, is passed to onPostExecute.
            result = new HttpRequester().postRequest(
                    "https://cases.example/csc/cases/" + caseId + "/diagnosis_and_distribute", json.toString());
            if (result == null)
                return null;
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            closeload();
            // A null reply only hides the loading indicator and shows the user nothing.
            if (result != null) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    // Success here means an empty or absent "code" field, as RestResponse reads it,
                    // not "200" as in disposeMessage. A reply that is not JSON is caught, logged
                    // and reported.
                    if (StringUtil.isEmpty(jsonObject.optString("code"))) {
                        Intent i = new Intent();
                        i.setClass(ActNewCaseTranslate.this, ActEndConsulting.class);
                        i.putExtra("caseId", caseId);
                        i.putExtra("jump_type", "病例推转");
                        startActivity(i);
                        finish();
                        ToastShow.Toast(ActNewCaseTranslate.this, "转诊成功");
                    } else {
                        // getString throws when the reply has no "message" field; that exception
                        // lands in the catch and shows the failure text.
                        ToastShow.Toast(ActNewCaseTranslate.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastShow.Toast(ActNewCaseTranslate.this, "转诊失败");
                }
            }
        }
    }

    /**
     * Fetches the doctors available for the case and the chosen department, then fills lv_doctors
     * through AdaDoctorSelector.
     */
    class GetDoctorListTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showload();
        }

        @Override
        protected String doInBackground(Void... params) {
            String result = null;
            HashMap<String, Object> map = new HashMap<String, Object>();
            // Offset 0 and limit 5 ask for the first five doctors only.
            map.put("offset", 0);
            map.put("limit", 5);
            map.put("branchCode", branchCode);
            result = new HttpRequester().getRequest(
                    "https://cases.example/csc/cases/" + caseId + "/avaliable_doctors", map);
            if (result == null)
                return null;
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            closeload();
            if (result != null) {
                // As with the submit reply, an empty code means success.
                RestResponse response = JSONUtils.deserialize(result, RestResponse.class);
                if (StringUtil.isEmpty(response.getCode())) {
                    List<DoctorInfo> list = RestResponse.toList(response, DoctorInfo.class);
                    // The adapter is set even for an empty or null list, but the list becomes
                    // visible only when it has entries; otherwise it stays invisible, as the
                    // switch handler left it.
                    if (list != null && list.size() > 0) {
                        lv_doctors.setVisibility(View.VISIBLE);
                    }
                    adapters = new AdaDoctorSelector(getApplicationContext(), list);
                    lv_doctors.setAdapter(adapters);
                } else {
                    lv_doctors.setEmptyView(translate_empty);
                    ToastShow.Toast(ActNewCaseTranslate.this, response.getMessage());
                }
            }
        }
    }

    /**
     * Toasts a confirmation for the info_uppic view and ignores every other id.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.info_uppic:
                    ToastShow.Toast(ActNewCaseTranslate.this, "确定");
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected void onResume() {
        super.onResume();

        // An empty stored department leaves the label and branchCode untouched, so submit stays
        // blocked until a department is picked.
        String department = GlobalUtil.sharedPreferencesRead(this, "ks_value");
        if (!StringUtil.isEmpty(department)) {
            tv_branchAdvice.setText(department);
            branchCode = GlobalUtil.sharedPreferencesRead(this, "ks_code");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen department is kept where onResume, which runs next, and the submit read it.
        if (resultCode == RESULT_OK) {
            // The picked department arrives as a Serializable Branches under "branch"; its name
            // becomes the label and its code becomes branchCode on the next onResume.
            Branches branch = (Branches) data.getSerializableExtra("branch");
            GlobalUtil.sharedPreferencesSaveOrUpdate(this, "ks_value", branch.getName());
            GlobalUtil.sharedPreferencesSaveOrUpdate(this, "ks_code", branch.getCode());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Request code 0; onActivityResult does not check it, so any OK result is taken as a
            // department pick.
            case R.id.rl_branchAdvice:
                startActivityForResult(new Intent(this, ActDepartmentList.class), 0);
                break;
            default:
                break;
        }
    }
}
