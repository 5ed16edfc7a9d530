/*
 * Shows a medical case as a list of CaseInfo entries and handles the replies to the contact-list,
 * add-case and case-info requests. init reads an optional "info" CaseInfo and a "caseId" from the
 * Intent; a caseId triggers getCaseInfo, whose reply replaces the list with the fetched case,
 * locked and in mode 1, followed by an editable mode-3 entry. Without an info extra, the title bar
 * gets a submit action that locks the last entry once. Picking a member in the PopChooseMember
 * popup stores name, sex and age in shared preferences, and a successful addCase reply clears all
 * preferences and F.fileUUIDStr.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaCaseDetailList;
import com.galdalix.expert.adapter.PeopleManagerAdapter;
import com.galdalix.expert.adapter.PopChooseMember;
import com.galdalix.expert.adapter.SalutationPopupWindowListener;
import com.galdalix.expert.json.CommonPeopleJaon;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.json.LMedicalCaseInfoJson;
import com.galdalix.expert.pop.PopFamousDoctorKeshi;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 录入病例
 */
public class ActNewWriterCase extends BaseAvtivity implements View.OnClickListener, SalutationPopupWindowListener {
    @ViewInject(R.id.lv_case)
    private ListView lv_case;
    @ViewInject(R.id.writer_new_case)
    private XItemHeadLayout writer_new_case;

    PopChooseMember menuWindow;
    private AdaCaseDetailList adapter;

    /**
     * info is the case shown first; solveinfo is the editable mode-3 entry appended after a
     * fetched case.
     */
    private LMedicalCaseInfoJson.CaseInfo info, solveinfo, caseifno;

    private int position_click = 0;
    private String caseImgsAdd = "";
    /**
     * Set by the popup callback together with the stored preferences.
     */
    private String Nname = "", Nage = "";
    private int Nsex;
    private String folderName = "/dzj/charts/";

    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Backing list for the case entries; the getCaseInfo reply clears and refills it, so earlier
     * entries do not survive a reload.
     */
    List<LMedicalCaseInfoJson.CaseInfo> mcaseDetailInfos = new ArrayList<LMedicalCaseInfoJson.CaseInfo>();

    PeopleManagerAdapter pmAdapter;
    private PopFamousDoctorKeshi mFamDocKeshiPop;
    private String caseId;
    private LMedicalCaseInfoJson caseInfoJson;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act__new_writer_case);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        info = (LMedicalCaseInfoJson.CaseInfo) getIntent().getSerializableExtra("info");

        caseId = getIntent().getStringExtra("caseId");
        // A non-empty caseId starts the case fetch now; its reply, not the info extra, decides the
        // final list.
        if (!StringUtil.isEmpty(caseId)) {
            dataLoad(new int[]{1});
        }

        solveinfo = new LMedicalCaseInfoJson.CaseInfo();
        solveinfo.editflag = true;
        solveinfo.mode = 3;
        // An info extra is added as editable in mode 1; a later getCaseInfo reply replaces it with
        // a read-only copy.
        if (info != null) {
            info.mode = 1;
            info.editflag = true;
            mcaseDetailInfos.add(info);
            lv_case.setAdapter(adapter);
        } else {
            info = new LMedicalCaseInfoJson.CaseInfo();

            // Submit works once. It locks the last entry and swaps the button for a blank no-op.
            // It does nothing while mcaseDetailInfos is empty.
            writer_new_case.setRightClick("提交", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mcaseDetailInfos.isEmpty()) {
                        return;
                    }
                    mcaseDetailInfos.get(mcaseDetailInfos.size() - 1).editflag = false;
                    writer_new_case.setRightClick("  ", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            });
        }
        writer_new_case.setTitle("病历详情");
        writer_new_case.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void dataLoad(int[] ints) {
        // Case 0 fetches the contact list for the popup, case 1 fetches the case by caseId, and
        // other values do nothing.
        switch (ints[0]) {
            case 0:
                loadData(new Updateone[]{new Updateone2json("generalContactList", new String[0][])});
                break;

            case 1:
                loadData(new Updateone[]{new Updateone2json("getCaseInfo", new String[][]{
                        {"caseId", caseId}
                })});
                break;


            default:
                break;
        }
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null) {
            if (son.mgetmethod.equals("generalContactList")) {
                CommonPeopleJaon jifenJson = (CommonPeopleJaon) son.build;
                List<CommonPeopleJaon.Data> list = jifenJson.data;
                if (jifenJson.code.equals("200")) {

                    menuWindow = new PopChooseMember(ActNewWriterCase.this, list, this, itemsOnClick);
                    // The popup is anchored at the bottom centre of the view with id main; member
                    // picks call back into this activity, and button taps go to itemsOnClick.
                    menuWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    ToastShow.Toast(this, jifenJson.message);
                }
            }
            if (son.mgetmethod.equals("addCase")) {
                DeptJson jifenJson = (DeptJson) son.build;
                // The submit action is disabled on any addCase reply, success or not; only a "200"
                // reply clears F.fileUUIDStr and every stored preference.
                writer_new_case.setRightEnable(false);
                if (jifenJson.code.equals("200")) {
                    F.fileUUIDStr = "";
                    GlobalUtil.sharedPreferencesClean(this);
                } else {
                    ToastShow.Toast(this, jifenJson.message);
                }
            }

            if (son.mgetmethod.equals("getCaseInfo")) {
                caseInfoJson = (LMedicalCaseInfoJson) son.build;
                if (caseInfoJson.code.equals("200")) {
                    List<LMedicalCaseInfoJson.CaseStateLog> caseStateLog = caseInfoJson.data.caseStateLog;
                    info = caseInfoJson.data.caseInfo;

                    // Order matters: the fetched case comes first and is read-only, then
                    // solveinfo, the editable entry.
                    info.editflag = false;
                    info.mode = 1;
                    mcaseDetailInfos.clear();
                    mcaseDetailInfos.add(info);
                    mcaseDetailInfos.add(solveinfo);
                    lv_case.setAdapter(adapter);
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * Every popup button closes the popup first; info_uppic then opens ActCaseInfo with jumpType
     * "2".
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.info_uppic:
                    Intent it = new Intent();
                    it.putExtra("jumpType", "2");
                    it.setClass(ActNewWriterCase.this, ActCaseInfo.class);
                    startActivity(it);
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void SalutationPopupWindowOnclick(String name, int position) {

    }

    @Override
    public void SalutationPopupWindowOnclick2(String name, int sex, String age, int type) {
        // Skips dismiss when no popup has been built yet.
        if (menuWindow != null) {
            menuWindow.dismiss();
        }
        Nname = name;
        Nsex = sex;
        Nage = age;

        // sex is stored as its decimal text, so 1 is saved as "1".
        GlobalUtil.sharedPreferencesSaveOrUpdate(this, "name", name);
        GlobalUtil.sharedPreferencesSaveOrUpdate(this, "sex", sex + "");
        GlobalUtil.sharedPreferencesSaveOrUpdate(this, "age", age);
    }

    @Override
    public void SalutationPopupWindowOnclick3(String name, int position, String specialityName, int type, String id) {

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Every pause resets doctorId_gp to an empty string, including when another activity such
        // as ActCaseInfo opens on top.
        GlobalUtil.sharedPreferencesSaveOrUpdate(ActNewWriterCase.this, "doctorId_gp", "");
    }
}
