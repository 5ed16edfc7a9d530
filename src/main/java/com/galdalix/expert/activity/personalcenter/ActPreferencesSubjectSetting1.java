/*
 * Shows the list of interest subjects (departments) and lets the user pick which ones to save as
 * their preference. On create it requests getAllDepartments, marks the items named in F.preference
 * as checked, and shows them through AdaPreferencesSubjectSetting. The adapter reports each change
 * through a callback into temp. The 完成 button reads temp to decide whether to send modifyUser. The
 * response handler is shared by both requests and tells them apart by son.mgetmethod.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaPreferencesSubjectSetting;
import com.galdalix.expert.json.DepatermentJson;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.utils.WebTask;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.List;

public class ActPreferencesSubjectSetting1 extends BaseAvtivity {
	@ViewInject(R.id.dragGridView)
	private GridView dragGridView;
	private AdaPreferencesSubjectSetting adaPreferencesSubjectSetting;
	@ViewInject(R.id.doctor_opinion)
	private XItemHeadLayout doctor_opinion;
	@ViewInject(R.id.empty)
	private TextView empty;
	private String content;
	int temp = -1;
	private String[] split;
	private boolean isActCompleteInfo;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_preferences_subject_setting1);
		ViewUtils.inject(this);
		doctor_opinion.setTitle("兴趣学科");
		doctor_opinion.setBackClick(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		doctor_opinion.setRightClick("完成", new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// temp holds the last value the adapter reported, or -1 if nothing changed, which
				// keeps the stored preference. A value of 1 to 3 submits the adapter's content;
				// any other value sends an empty preference.
				if(temp<0){
					finish();
					return;
				}
				if(temp>0&&temp<=3){
					content = adaPreferencesSubjectSetting.getContent();
					// Everything from the last comma on is dropped, so adapter content "A,B,"
					// becomes "A,B".
					if(content.contains(",")){
						content = content.substring(0, content.lastIndexOf(","));
					}
				}else {
					content = "";
				}
				dataLoad(new int[]{1});
			}
		});
		dragGridView.setEmptyView(empty);
		// Initial load; the grid stays empty, showing the empty view, until the department
		// response arrives.
		dataLoad(new int[]{0});
		new WebTask(this, WebTask.TaskType.Get) {
			@Override
			protected void onSuccess(String result) {
			}
		}.execute("http://api.example/bdc/sys_info/subjects");
	}

	@Override
	public void dataLoad(final int[] flag) {
		// flag[0] picks the request: 0 fetches every department, 1 submits content. Case 1 relies
		// on content having been set by the 完成 handler first.
		switch (flag[0]) {
		case 0:
			loadData(new Updateone[] { 
					new Updateone2json("getAllDepartments", new String[][] {
						{"flagType","1"}}) });
			break;
		case 1:
			loadData(new Updateone[] { 
					new Updateone2json("modifyUser", new String[][] {
						{"preference",content}}) });
			break;
		default:
			break;
		}

	}

	List<DepatermentJson.Data> data = new ArrayList<DepatermentJson.Data>();
	private DepatermentJson json;
	private boolean isHasSubject=false;
	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {
			// son.mgetmethod is the method name passed to Updateone2json, so it routes each
			// response to its branch.
			if (son.mgetmethod.equals("getAllDepartments")) {
				json = (DepatermentJson) son.build;
				if (json.code.equals("200")) {
					data = json.data;
					// F.departmentItems is a shared static list, so it is cleared before the
					// refill; otherwise repeated loads would duplicate every department.
					F.departmentItems.clear();
					String preference = F.preference.trim();
					if (!StringUtil.isEmpty(preference)) {
						// A comma means several saved subjects. For example, "A,B" splits into two
						// names and each department named A or B is checked. Without a comma the
						// whole string is compared with each name.
						if(preference.contains(",")){
							split = preference.split(",");
							isHasSubject=true;
						 }else {
							isHasSubject=false;
						}
					}
					for (int i = 0; i < data.size(); i++) {
						String name = data.get(i).name;
						if (isHasSubject&&split.length>0) {
							for (int j = 0; j < split.length; j++) {
								if(name.equals(split[j])){
									// This branch only ever sets isCheck to true; a department
									// that matches no name keeps whatever isCheck value it arrived
									// with.
									data.get(i).isCheck = true;	
								}
							}
							
						}else {
							if(name.equals(preference)){
								data.get(i).isCheck = true;	
							}else {
								data.get(i).isCheck = false;
							}
						}
						F.departmentItems.add(data.get(i));
					}
					// The adapter is built over the shared list, so the adapter and
					// F.departmentItems see the same item objects.
					adaPreferencesSubjectSetting = new AdaPreferencesSubjectSetting(
							this, F.departmentItems);
					dragGridView.setAdapter(adaPreferencesSubjectSetting);
					adaPreferencesSubjectSetting
							.setCheck(new AdaPreferencesSubjectSetting.setCheckListener() {
								@Override
								public void getCheck(String str, int temp) {
									// Only the int is kept; the string the adapter passes is
									// ignored.
									ActPreferencesSubjectSetting1.this.temp = temp;
								}
							});
				} else {
					ToastShow.Toast(this, json.message);
				}
			} else if (son.mgetmethod.equals("modifyUser")) {
				DeptJson jsons =  (DeptJson) son.build;
				if (jsons.code.equals("200")) {
					
					// On success the screen closes and the submitted content is stored locally
					// under "department". An empty string is stored when the user cleared the
					// selection.
					finish();
					GlobalUtil.sharedPreferencesSaveOrUpdate(ActPreferencesSubjectSetting1.this,
							"department", content);
				} else {
					ToastShow.Toast(this, jsons.message);
				}
			}
		}
	}
}
