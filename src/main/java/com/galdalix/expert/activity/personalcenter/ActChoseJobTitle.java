/*
 * Lists doctor job titles fetched from the server and stores the one the user taps for the
 * authentication form. create inflates the layout and wires the header and list in init. dataLoad
 * then requests getAllDepartments with flagType 2, and disposeMessage fills the list with each
 * entry's name. A tap writes that name to shared preferences under mActChoseJobTitle and closes
 * the screen, so the caller rereads the key on resume instead of receiving a result.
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
 * <p>
 * 医生职称 选择界面
 * </p>
 * 
 */

public class ActChoseJobTitle extends BaseAvtivity{
	private XItemHeadLayout itemHeadLayout;
	private ListView location_item_list;
	private TextView empty;
	private String poistion;
	/**
	 * Holds the entries from the last successful reply; the click listener indexes it by list
	 * position, which lines up because the adapter is built from these names in the same order.
	 */
	private List<DepatermentJson.Data> data;
	private DepatermentJson json;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.location_city_item);
		init();
		dataLoad();
	}

	@Override
	public void dataLoad() {
		loadData(
				new Updateone[]{new Updateone2json("getAllDepartments", new String[][]{{"flagType", "2"}})}
		);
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
		itemHeadLayout.setTitle("选择职称");
		location_item_list=(ListView) findViewById(R.id.location_item_list);
		// Until an adapter is set, the list shows the empty text instead.
		location_item_list.setEmptyView(empty);
		location_item_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				GlobalUtil.sharedPreferencesSaveOrUpdate(ActChoseJobTitle.this, "mActChoseJobTitle", data.get(position).name);
				finish();
			}
		});
		
	}

	@Override
	public void disposeMessage(Son mgetdata) throws Exception {
		if(mgetdata.build!=null&&mgetdata.mgetmethod.equals("getAllDepartments")){
			json=(DepatermentJson)mgetdata.build;
			// A code other than 200 shows the server's message; a 200 reply with no entries sets
			// no adapter, so only the empty view appears.
			if (json.code.equals("200")) {
				data=json.data;
				if (data!=null&&data.size()>0) {
					List<String> list=new ArrayList<String>();
					for (int i = 0; i < data.size(); i++) {
						list.add(new String(data.get(i).name));
					}
					location_item_list.setAdapter(new AdaChoseHospital(ActChoseJobTitle.this, list));
				}
			}else {
				ToastShow.Toast(ActChoseJobTitle.this, json.message);
			}
		}
	}

}
