/*
 * Shows the user's students (我的学员) in two sections, 学员审批 for doctor students and 普通用户学员 for
 * ordinary-user students. It lets the user remove a student or open a student's detail page. Each
 * onResume sends getMyStuOrMaster2 with flag 1. The response's doctor and patient lists are
 * flattened into one list of header and item beans for the pinned-section list view. A long press
 * on an item opens PopStudentManager, whose info_uppic button sends getMyStuOrMaster3 with flag 4.
 * A successful reply toasts and reloads through onResume.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFamousDoctorDetailInfo2;
import com.galdalix.expert.adapter.AdaStuOrTeacher;
import com.galdalix.expert.adapter.PopStudentManager;
import com.galdalix.expert.adapter.StudentsManagerAdapter;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.json.StuApplyJson;
import com.galdalix.expert.model.file.PinnedSectionListViewBean;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.PinnedSectionListView;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的学员
 *
 */
public class ActStudentApplyFor extends MFragmentActivity {
    @ViewInject(R.id.manager_h)
    private XItemHeadLayout manager_h;
    @ViewInject(R.id.manager_list)
    private PinnedSectionListView manager_list;
    PopStudentManager menuWindow;
    @ViewInject(R.id.empty)
    private LinearLayout empty;
    private AdaStuOrTeacher adaCase;
    private DeptJson userListJson;
    private int flag = 3;
    /**
     * Set by a long press and read by the popup's click handler, so it always refers to the last
     * item long-pressed.
     */
    private String applyUserId = "";
    StudentsManagerAdapter adapter;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_students_applyfor);
        ViewUtils.inject(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every return to the foreground, which also refreshes the list after a delete.
        dataLoad(new int[]{0});
    }

    private void init() {
        manager_h.setTitle("我的学员");
        manager_h.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void dataLoad(int[] flag) {
        // Only flag 0 starts a request here; the delete request is sent straight from
        // itemsOnClick.
        switch (flag[0]) {
            case 0:
                loadData(new Updateone[]{new Updateone2json(
                        "getMyStuOrMaster2", new String[][]{{"flag", "1"}
                })});
                break;
            default:
                break;
        }
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null) {
            if (son.mgetmethod.equals("getMyStuOrMaster2")) {
                userListJson = (DeptJson) son.build;
                if (userListJson.code.equals("200")) {
                    // The empty view appears only when both lists are present and empty. In that
                    // case the loop below adds nothing and the adapter gets an empty list.
                    if (userListJson.data != null && userListJson.data.patient.size() == 0 && userListJson.data.doctor.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        manager_list.setVisibility(View.GONE);
                    }
                    DeptJson.Data data = userListJson.data;
                    // Headers are beans with a non-empty title and null info; items carry a
                    // DoctorInfo and an empty title. With two doctors and one patient the list is
                    // [header, d0, d1, header, p0], five rows in all.
                    final List<PinnedSectionListViewBean> list = new ArrayList<PinnedSectionListViewBean>();
                    new DeptJson.DoctorInfo();
                    if (data.doctor != null && data.doctor.size() > 0) {
                        // section header followed by its items
                        list.add(new PinnedSectionListViewBean(1, null, "学员审批", ""));
                        for (int i = 0; i < data.doctor.size(); i++) {
                            list.add(new PinnedSectionListViewBean(0, data.doctor.get(i),
                                    "", ""));
                        }
                    }
                    // A section is skipped when its list is null or empty, so its header never
                    // appears alone.
                    if (data.patient != null && data.patient.size() > 0) {
                        list.add(new PinnedSectionListViewBean(1, null, "普通用户学员", ""));
                        for (int i = 0; i < data.patient.size(); i++) {
                            list.add(new PinnedSectionListViewBean(0, data.patient.get(i),
                                    "", ""));
                        }
                    }
                    adaCase = new AdaStuOrTeacher(this, list, 1);
                    manager_list.setAdapter(adaCase);
                    // The listeners are replaced on each load so their closures read the current
                    // list.
                    manager_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(AdapterView<?> parent,
                                View view, int position, long id) {
                            // An empty title marks an item row; long presses on section headers
                            // are ignored.
                            if (StringUtil.isEmpty(list.get(position).title)) {
                                applyUserId = list.get(position).mDoctorInfo.applyUserId;
                                menuWindow = new PopStudentManager(ActStudentApplyFor.this, itemsOnClick);
                                menuWindow.showAtLocation((View) ActStudentApplyFor.this.findViewById(R.id.main),
                                        Gravity.CENTER, 0, 0);
                            }
                            // Returning true consumes the long press, so the item click handler
                            // does not also open the detail page.
                            return true;
                        }
                    });
                    manager_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {
                            if (StringUtil.isEmpty(list.get(position).title)) {
                                // Students with role 0 or 5 have no detail page, so tapping them
                                // does nothing.
                                if (list.get(position).mDoctorInfo.role == 0
                                        || list.get(position).mDoctorInfo.role == 5) {
                                } else {
                                    PinnedSectionListViewBean infos = list.get(position);
                                    // Every detail field the next screen reads is passed as an
                                    // extra, with section sent as departmentName and jobTitle as
                                    // titleName.
                                    Intent mIntent = new Intent(ActStudentApplyFor.this, ActFamousDoctorDetailInfo2.class);
                                    mIntent.putExtra("id", infos.mDoctorInfo.applyUserId);
                                    mIntent.putExtra("headImg", infos.mDoctorInfo.headImg);
                                    mIntent.putExtra("name", infos.mDoctorInfo.name);
                                    mIntent.putExtra("role", infos.mDoctorInfo.role);
                                    mIntent.putExtra("hospital", infos.mDoctorInfo.hospital);
                                    mIntent.putExtra("departmentName", infos.mDoctorInfo.section);
                                    mIntent.putExtra("titleName", infos.mDoctorInfo.jobTitle);
                                    mIntent.putExtra("brief", infos.mDoctorInfo.brief);
                                    mIntent.putExtra("skilledFields", infos.mDoctorInfo.skilledFields);
                                    startActivity(mIntent);
                                }
                            }
                        }
                    });
                } else {
                    ToastShow.Toast(this, userListJson.message);
                }
            } else if (son.mgetmethod.equals("getMyStuOrMaster3")) {
                StuApplyJson jifenJson = (StuApplyJson) son.build;
                if (jifenJson.code.equals("200")) {
                    ToastShow.Toast(this, "删除成功");
                    // Calling onResume re-runs the getMyStuOrMaster2 load so the removed student
                    // disappears.
                    onResume();
                } else {
                    ToastShow.Toast(this, jifenJson.message);
                }
            }
        }
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup closes on any button; only info_uppic sends the removal.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.info_uppic:
                    // The request is built here rather than in dataLoad and carries the
                    // applyUserId stored by the last long press.
                    loadData(new Updateone[]{new Updateone2json(
                            "getMyStuOrMaster3", new String[][]{
                            {"applyUserId", applyUserId},
                            {"flag", "4"}})});
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity here; the key is still passed to the superclass
            // afterwards.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
