/*
 * Loads the medicine categories once and shows them in two lists: guide_list through
 * AdaMedicationGuide and guide_list2 through AdaMedicationGuideA_Z. Both adapters are built from
 * the same reply data. jumpA_z is public so other code holding this activity can scroll the first
 * list to a row.
 */
package com.galdalix.expert.activity.hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaMedicationGuide;
import com.galdalix.expert.adapter.AdaMedicationGuideA_Z;
import com.galdalix.expert.json.MedicationGuideJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActMedicationGuide extends BaseAvtivity{
	@ViewInject(R.id.medical_guide_h)private XItemHeadLayout medical_guide_h;
	@ViewInject(R.id.guide_list)private ListView guide_list;
	@ViewInject(R.id.guide_list2)private ListView guide_list2;
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.medication_guide);
		ViewUtils.inject(this);
		init();
		dataLoad(null);
	}
	private void init(){
		medical_guide_h.setTitle("用药指导");
		medical_guide_h.setBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	
	}
	@Override
	public void dataLoad(int[] loading) {
		// Passes a single empty parameter pair instead of named parameters; disposeMessage matches
		// the reply by "getMedicinalClassify".
		loadData(new Updateone[] { new Updateone2json("getMedicinalClassify", new String[][] { new String[0] }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null && son.mgetmethod.equals("getMedicinalClassify")) {
			MedicationGuideJson json = (MedicationGuideJson) son.build;
			if (json.code.equals("200")) {
				// Both adapters get the same json.data, and neither is kept in a field, so later
				// access goes through the ListViews.
				AdaMedicationGuide adapter = new AdaMedicationGuide(this, json.data);
				guide_list.setAdapter(adapter);
				AdaMedicationGuideA_Z adapter2 = new AdaMedicationGuideA_Z(this, json.data);
				guide_list2.setAdapter(adapter2);
			} else {
				ToastShow.Toast(this, json.message);
			}
		}
	}
	
	/**
	 * type is used as a row position in guide_list, not as an id; setSelection moves that row into
	 * view.
	 */
	public void jumpA_z(int type){
		guide_list.setSelection(type);
	}
}
