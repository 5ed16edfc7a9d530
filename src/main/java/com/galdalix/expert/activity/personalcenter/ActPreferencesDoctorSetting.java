/*
 * Lists the doctors recommended for the department passed in the "content" extra and lets the user
 * pick some to apply to. create sends getRecommendedDoctors. disposeMessage builds the grid
 * adapter and registers a listener that stores the selection count in temp and switches the button
 * label. onClick uses temp to choose between sending apply2SpecialMember with the chosen ids and
 * going straight to ActFrame. A successful apply also opens ActFrame and finishes this screen.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFrame;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaPreferencesDoctorSetting;
import com.galdalix.expert.json.ApplyforJson;
import com.galdalix.expert.json.DepatermentJson;
import com.galdalix.expert.json.RecommendeDoctorJson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐医生
 */
public class ActPreferencesDoctorSetting extends BaseAvtivity implements
		View.OnClickListener {
	@ViewInject(R.id.dragGridView)
	private GridView dragGridView;

	@ViewInject(R.id.empty)
	private TextView empty;

	@ViewInject(R.id.tv_tiaoguo)
	private TextView tv_tiaoguo;

	private boolean isActCompleteInfo;
	private String content;
	private String id;
	private RecommendeDoctorJson json;
	List<DepatermentJson.Data> data = new ArrayList<DepatermentJson.Data>();
	private AdaPreferencesDoctorSetting adapter;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_preferences_doctor_setting);
		ViewUtils.inject(this);
		init();
		dataLoad(new int[] { 0 });
	}

	@Override
	public void dataLoad(int[] arg) {
		switch (arg[0]) {
		case 0:
			// The department comes from the "content" intent extra and is null if the extra is
			// absent.
			loadData(new Updateone[] { new Updateone2json("getRecommendedDoctors",
					new String[][] { { "department", content } }) });
			break;
		case 1:
			loadData(new Updateone[] { new Updateone2json("apply2SpecialMember", new String[][] {
					{ "attachInfo", "" }, { "doctorId", id } }) });
			break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {
			if (son.mgetmethod.equals("getRecommendedDoctors")) {
				json = (RecommendeDoctorJson) son.build;
				if (json.code.equals("200")) {
					List<RecommendeDoctorJson.DoctorInfos> doctorInfos = json.doctorInfos;
					// Every doctor starts unchecked, so the first listener call reports the user's
					// own picks.
					for (int i = 0; i < doctorInfos.size(); i++) {
						doctorInfos.get(i).isCheck = false;
					}
					/** 适配器部分 **/
					adapter = new AdaPreferencesDoctorSetting(
							ActPreferencesDoctorSetting.this, doctorInfos);
					dragGridView.setAdapter(adapter);
					adapter.setCheck(new AdaPreferencesDoctorSetting.setCheckListener() {

						@Override
						public void getCheck(String nm, int size) {
							temp = size;
							// Between 1 and 3 picks the button reads 设置完成 (done); 0 or more than 3
							// it reads 跳过 (skip), and onClick applies the same rule.
							if (size > 0 && size <= 3) {
								tv_tiaoguo.setText("设置完成");
							} else {
								tv_tiaoguo.setText("跳过");
							}
						}
					});
				} else {
					ToastShow.Toast(ActPreferencesDoctorSetting.this,
							json.message);
				}
			} else if (son.mgetmethod.equals("apply2SpecialMember")) {
				ApplyforJson applyforJson = (ApplyforJson) son.build;
				if (applyforJson.code.equals("200")) {
					startActivity(new Intent(ActPreferencesDoctorSetting.this,
							ActFrame.class));
					finish();
				} else {
					ToastShow.Toast(ActPreferencesDoctorSetting.this,
							applyforJson.message);
				}
			}
		}
	}

	private void init() {
		isActCompleteInfo = getIntent()
				.getBooleanExtra("isActCompleteInfo", false);
		content = getIntent().getStringExtra("content");
		dragGridView.setEmptyView(empty);
		tv_tiaoguo.setOnClickListener(this);
	}

	/**
	 * Last selection count reported by the adapter; it stays 0 until the listener fires, so an
	 * early click skips.
	 */
	int temp = 0;

	@Override
	public void onClick(View v) {
		if (temp > 0 && temp <= 3) {
			// Everything from the last comma on is dropped before sending; e.g. "12,34," becomes
			// "12,34".
			id = adapter.getId();
			if (id.contains(",")) {
				id = id.substring(0, id.lastIndexOf(","));
			}
			dataLoad(new int[] { 1 });

		} else {
			// With 0 or more than 3 picks nothing is sent; the user goes straight to ActFrame.
			startActivity(new Intent(ActPreferencesDoctorSetting.this,
					ActFrame.class));
			finish();
		}
	}

}
