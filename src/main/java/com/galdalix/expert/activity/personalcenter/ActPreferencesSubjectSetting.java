/*
 * Lets the user choose preferred departments and saves them to the profile. create requests
 * getAllDepartments with flagType 1. The reply is copied, unchecked, into F.departmentItems, which
 * backs the grid adapter. The adapter's listener stores the selection count in temp and switches
 * the button label. onClick sends the chosen departments as "preference" through modifyUser when 1
 * to 3 are picked, and otherwise leaves. After a successful save the choice is also written to the
 * "department" preference, and the screen opens ActFrame or closes, depending on
 * isActCompleteInfo.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFrame;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaPreferencesSubjectSetting;
import com.galdalix.expert.json.DepatermentJson;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.widget.GlobalUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室选择设置
 */
public class ActPreferencesSubjectSetting extends BaseAvtivity implements
		View.OnClickListener {
	@ViewInject(R.id.dragGridView)
	private GridView dragGridView;

	@ViewInject(R.id.empty)
	private TextView empty;

	@ViewInject(R.id.tv_tiaoguo)
	private TextView tv_tiaoguo;

	/**
	 * Read from the intent; when true, leaving or saving continues to ActFrame, and otherwise the
	 * screen just closes.
	 */
	private boolean isActCompleteInfo;
	private DepatermentJson json;
	List<DepatermentJson.Data> data = new ArrayList<DepatermentJson.Data>();
	private AdaPreferencesSubjectSetting adaPreferencesSubjectSetting;
	/**
	 * Set only in onClick from the adapter's selection, then sent as "preference" and saved
	 * locally after success.
	 */
	private String content;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_preferences_subject_setting);
		ViewUtils.inject(this);
		isActCompleteInfo = getIntent()
				.getBooleanExtra("isActCompleteInfo", false);
		dragGridView.setEmptyView(empty);
		dataLoad(new int[] { 0 });
		tv_tiaoguo.setOnClickListener(this);
	}

	@Override
	public void dataLoad(int[] arg) {
		switch (arg[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone2json("getAllDepartments", new String[][] { {
					"flagType", "1" }, }) });
			break;
		case 1:
			loadData(new Updateone[] { new Updateone2json("modifyUser", new String[][] {
					{ "preference", content },

			}) });
			break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {
			if (son.mgetmethod.equals("getAllDepartments")) {
				json = (DepatermentJson) son.build;
				if (json.code.equals("200")) {
					data = json.data;
					// The shared list is cleared first, so a reload doesn't append duplicates, and
					// every item is unchecked before the adapter gets it.
					F.departmentItems.clear();
					for (int i = 0; i < data.size(); i++) {
						data.get(i).isCheck = false;
						F.departmentItems.add(data.get(i));
					}

					/** 适配器部分 **/
					adaPreferencesSubjectSetting = new AdaPreferencesSubjectSetting(
							ActPreferencesSubjectSetting.this,
							F.departmentItems);
					dragGridView.setAdapter(adaPreferencesSubjectSetting);
					adaPreferencesSubjectSetting
							.setCheck(new AdaPreferencesSubjectSetting.setCheckListener() {

								@Override
								public void getCheck(String nm, int size) {
									temp = size;
									// Between 1 and 3 picks the button reads 设置完成 (done);
									// otherwise 跳过 (skip).
									if (size > 0 && size <= 3) {
										tv_tiaoguo.setText("设置完成");
									} else {
										tv_tiaoguo.setText("跳过");
									}
								}
							});
				} else {
					ToastShow.Toast(ActPreferencesSubjectSetting.this,
							json.message);
				}
			} else if (son.mgetmethod.equals("modifyUser")) {
				DeptJson jsons = (DeptJson) son.build;
				if (jsons.code.equals("200")) {
					// finish() doesn't stop this method, so the preference save below still runs
					// on both branches.
					if (isActCompleteInfo) {
						startActivity(new Intent(
								ActPreferencesSubjectSetting.this,
								ActFrame.class));
						finish();
					} else {
						ToastShow.Toast(ActPreferencesSubjectSetting.this,
								"修改成功");
						finish();
					}
					// Stored only after the server accepts the change, so the local copy matches
					// what was saved.
					GlobalUtil.sharedPreferencesSaveOrUpdate(
							ActPreferencesSubjectSetting.this, "department",
							content);
				} else {
					ToastShow.Toast(ActPreferencesSubjectSetting.this,
							jsons.message);
				}
			}
		}
	}

	/**
	 * Last selection count from the adapter; it stays 0 until the listener fires, so an early
	 * click takes the leave branch.
	 */
	int temp = 0;

	@Override
	public void onClick(View v) {
		if (temp > 0 && temp <= 3) {
			// Everything from the last comma on is dropped; e.g. "3,7," becomes "3,7".
			content = adaPreferencesSubjectSetting.getContent();
			if (content.contains(",")) {
				content = content.substring(0, content.lastIndexOf(","));
			}
			dataLoad(new int[] { 1 });
		} else {
			// On this branch ActFrame is started and this screen is finished. When not
			// completing info, it simply closes.
			if (isActCompleteInfo) {
				Intent intent = new Intent(ActPreferencesSubjectSetting.this,
						ActFrame.class);
				startActivity(intent);
				finish();
			} else {
				finish();
			}
		}
	}

}
