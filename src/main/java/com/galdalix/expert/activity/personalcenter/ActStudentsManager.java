/*
 * Manages students and teachers: it lists pending applications and has two entries that open
 * ActStudentApplyFor and ActMyTeachers. Every onResume requests getMyStuOrMaster with isApply "1"
 * and binds the returned data to a new StudentApplyforAdapter. When SalutationPopupWindowOnclick
 * is called, it stores the given id in ui and sends handleStuOrMaster with flag "1". A successful
 * approval triggers the list request again, so the approved entry is refreshed from the server.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.SalutationPopupWindowListener;
import com.galdalix.expert.adapter.StudentApplyforAdapter;
import com.galdalix.expert.json.StuApplyJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.List;

/**
 * 学员导师管理
 */
public class ActStudentsManager extends BaseAvtivity implements SalutationPopupWindowListener, View.OnClickListener {
	@ViewInject(R.id.manager_h)
	private XItemHeadLayout manager_h;
	@ViewInject(R.id.manager_student)
	private LinearLayout manager_student;
	@ViewInject(R.id.manager_teacher)
	private LinearLayout manager_teacher;
	@ViewInject(R.id.student_applyfor_list)
	private ListView student_applyfor_list;
	StudentApplyforAdapter adapter;
	/**
	 * ui is the applicant id for the approve request; it starts empty and is set only by
	 * SalutationPopupWindowOnclick.
	 */
	String ui = "";

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_students_manager);
		ViewUtils.inject(this);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading in onResume rather than create refetches the list each time this screen returns
		// to the foreground, including after sub-screens close.
		dataLoad(new int[] { 0 });
	}

	private void init() {
		manager_h.setTitle("学员导师管理");
		manager_h.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ActStudentsManager.this.finish();
			}
		});
		manager_student.setOnClickListener(this);
		manager_teacher.setOnClickListener(this);
	}

	@Override
	public void dataLoad(int[] types) {
		// Case 0 fetches the application list and case 1 approves ui; other values do nothing.
		switch (types[0]) {
		case 0:
			this.loadData(new Updateone[] { new Updateone2json("getMyStuOrMaster", new String[][] { { "isApply", "1" } }) });
			break;
		case 1:
			this.loadData(new Updateone[] { new Updateone2json("handleStuOrMaster", new String[][] { { "applyUserId", ui },
					{ "flag", "1" } }) });
			break;
		}
	}

	@Override
	public void disposeMessage(Son mb) throws Exception {
		if (mb.build == null)
			return;
		if (mb.mgetmethod.equals("getMyStuOrMaster")) {
			StuApplyJson jifenJson = (StuApplyJson) mb.build;
			if (jifenJson.code.equals("200")) {
				// Each successful load builds a fresh adapter and replaces the list's adapter, so
				// there is no incremental update.
				List<StuApplyJson.Data> mList = jifenJson.data;
				StudentApplyforAdapter adapter = new StudentApplyforAdapter(ActStudentsManager.this, mList);
				student_applyfor_list.setAdapter(adapter);
			} else
				ToastShow.Toast(ActStudentsManager.this, jifenJson.message);
		}
		// The two method checks are separate ifs, but the names differ, so only one branch runs
		// per reply.
		if (mb.mgetmethod.equals("handleStuOrMaster")) {
			StuApplyJson jifenJson = (StuApplyJson) mb.build;
			if (jifenJson.code.equals("200")) {
				ToastShow.Toast(ActStudentsManager.this, "已批准");
				// Reloads the list after an approval.
				dataLoad(new int[] { 0 });
			} else
				ToastShow.Toast(ActStudentsManager.this, jifenJson.message);
		}
	}

	/**
	 * con is used as the applicant id and index is ignored.
	 */
	@Override
	public void SalutationPopupWindowOnclick(String con, int index) {
		ui = con;
		dataLoad(new int[] { 1 });
	}

	/**
	 * This screen does not use the other two listener callbacks.
	 */
	@Override
	public void SalutationPopupWindowOnclick2(String con, int index, String con2, int index2) {

	}

	@Override
	public void SalutationPopupWindowOnclick3(String con, int index, String con1, int mainown, String str) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.manager_student:
			Intent student_intent = new Intent();
			student_intent.setClass(this, ActStudentApplyFor.class);
			startActivity(student_intent);
			break;
		case R.id.manager_teacher:
			Intent teacher_intent = new Intent();
			teacher_intent.setClass(this, ActMyTeachers.class);
			startActivity(teacher_intent);
			break;
		}
	}
}
