/*
 * Two-pane disease browser: the left list shows departments from F.departmentItems and the right
 * list shows the diseases of the chosen department. departValue holds the current department name.
 * Choosing a department updates it, highlights the row and reloads. disposeMessage replaces json
 * and the right-hand adapter only on a "200" code. Tapping a disease opens ActSickDetail with its
 * id and name.
 */
package com.galdalix.expert.activity.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaChooseDepart;
import com.galdalix.expert.adapter.AdaChooseSick;
import com.galdalix.expert.json.SickEncycJson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActSickEncyclopedia extends BaseAvtivity implements View.OnClickListener {
	@ViewInject(R.id.provice_list)private ListView provice_list;
	@ViewInject(R.id.city_list)private ListView city_list;
	@ViewInject(R.id.choose_area_cancel)private TextView choose_area_cancel;
	
	private AdaChooseSick adaSick;
	private AdaChooseDepart proviceAda;
	private SickEncycJson json;
	/**
	 * Department sent on the first load; init highlights row 0 separately from this value.
	 */
	private String departValue = "心内科";
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.sick_encycolpedia);
		ViewUtils.inject(this);
		init();
		dataLoad(null);
	}
	private void init(){
		choose_area_cancel.setOnClickListener(this);
		
		provice_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes F.departmentItems, the same list the left adapter was built
				// from.
				departValue = F.departmentItems.get(position).name;
				proviceAda.setSelectedPosition(position);
				// Makes the list redraw so the highlight follows the new selected position.
				proviceAda.notifyDataSetInvalidated();
				dataLoad(null);
			}
		});
		city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i = new Intent();
				i.setClass(ActSickEncyclopedia.this, ActSickDetail.class);
				// Reads from json, the last successful reply, which is the list the right-hand
				// adapter shows, so positions line up.
				i.putExtra("diseaseID", json.data.get(position).id);
				i.putExtra("diseaseName", json.data.get(position).diseaseName);
				startActivity(i);
			}
		});
		
		proviceAda = new AdaChooseDepart(this, F.departmentItems);
		provice_list.setAdapter(proviceAda);
		proviceAda.setSelectedPosition(0);
	}
	
	@Override
	public void dataLoad(int[] loading) {
		loadData(new Updateone[] { new Updateone2json("getDiseaseBySection", new String[][] { { "section", departValue } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null && son.mgetmethod.equals("getDiseaseBySection")) {
			SickEncycJson res = (SickEncycJson) son.build;
			if (res.code.equals("200")) {
				// json is replaced only on success, so after a failed reload the old disease list
				// and its click data stay in sync.
				json = res;
				adaSick = new AdaChooseSick(this, json.data);
				city_list.setAdapter(adaSick);
			} else {
				ToastShow.Toast(this, res.message);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The cancel text closes the screen.
		case R.id.choose_area_cancel:
			finish();
			break;

		default:
			break;
		}
	}
}
