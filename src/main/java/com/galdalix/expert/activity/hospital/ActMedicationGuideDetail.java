/*
 * Shows the details of one medicine. init reads its id from the "detailId" intent extra, dataLoad
 * sends that id as medicinalId to getMedicinalInfo, and disposeMessage hands json.data to a list
 * adapter. A non-"200" code shows the server message as a toast instead.
 */
package com.galdalix.expert.activity.hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaMedicationGuideDetail;
import com.galdalix.expert.json.MedicationGuideDetailJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActMedicationGuideDetail extends BaseAvtivity {
	@ViewInject(R.id.medication_guide_detail_h)private XItemHeadLayout medication_guide_detail_h;
	@ViewInject(R.id.guide_detail_list)private ListView guide_detail_list;
	
	/**
	 * Stays 0 when the extra is missing, because getIntExtra returns the given default; 0 is then
	 * sent as "0".
	 */
	private int value = 0;
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.medication_guide_detail);
		ViewUtils.inject(this);
		init();
		dataLoad(null);
	}
	
	private void init(){
		value = getIntent().getIntExtra("detailId", 0);
		medication_guide_detail_h.setTitle("药品详情");
		medication_guide_detail_h.setBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@Override
	public void dataLoad(int[] loading) {
		// "" + value turns the int into its decimal string, e.g. 42 becomes "42".
		loadData(new Updateone[] { new Updateone2json("getMedicinalInfo", new String[][] { { "medicinalId", "" + value } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null && son.mgetmethod.equals("getMedicinalInfo")) {
			MedicationGuideDetailJson json = (MedicationGuideDetailJson) son.build;
			if (json.code.equals("200")) {
				// A new adapter is created for each reply; nothing is cached between loads.
				AdaMedicationGuideDetail adapter = new AdaMedicationGuideDetail(this, json.data);
				guide_detail_list.setAdapter(adapter);
			} else {
				ToastShow.Toast(this, json.message);
			}
		}
	}

}
