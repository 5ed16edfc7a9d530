/*
 * Department picker that sends "getAllDepartments" with flagType=5 on start and lists the
 * department names from the DepatermentJson reply. Tapping a row stores that department's name
 * under "mActChoseDepartment" in shared preferences and closes the screen. A reply code other than
 * "200" shows the server message as a toast.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaChoseHospital;
import com.galdalix.expert.json.DepatermentJson;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择所属科室
 */
public class ActChoseDepartment extends BaseAvtivity {

	private ListView location_item_list;
	private TextView empty;

	/**
	 * Departments from the last successful reply; row positions match its order because the
	 * adapter rows are built from it in sequence.
	 */
	private List<DepatermentJson.Data> data;
	private XItemHeadLayout itemHeadLayout;

	private String mHospitalId;
	private DepatermentJson json;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.location_city_item);
		mHospitalId = getIntent().getStringExtra("mHospitalId");
		init();
		// Runs after init so the list and its click handler are ready when the reply is handled.
		dataLoad();
	}

	@Override
	public void dataLoad() {
		loadData(new Updateone[] { new Updateone2json("getAllDepartments",//
				new String[][] { { "flagType", "5" } }) });
	}

	private void init() {
		itemHeadLayout=(XItemHeadLayout) findViewById(R.id.locationo_city_item_h);
		empty=(TextView) findViewById(R.id.empty);
		itemHeadLayout.setBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		itemHeadLayout.setTitle("选择所属科室");
		location_item_list = (ListView) findViewById(R.id.location_item_list);
		// Shown while no adapter is set, including when the reply has no departments.
		location_item_list.setEmptyView(empty);
		location_item_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the name is saved; no department id is stored.
				GlobalUtil.sharedPreferencesSaveOrUpdate(ActChoseDepartment.this, "mActChoseDepartment", data.get(position).name);
				finish();
			}
		});
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// Replies to other requests, or with no parsed body, are ignored.
		if (son.build != null && son.mgetmethod.equals("getAllDepartments")) {
			json = (DepatermentJson) son.build;
			if (json.code.equals("200")) {
				data = json.data;
				// A null or empty list leaves any rows already shown unchanged.
				if (data != null && data.size() > 0) {
					List<String> lst = new ArrayList<String>();
					for (int i = 0; i < data.size(); i++) {
						lst.add(new String(data.get(i).name));
					}
					location_item_list.setAdapter(new AdaChoseHospital(this, lst));

				}

			} else {
				ToastShow.Toast(ActChoseDepartment.this, json.message);
			}
		}
	}
}
