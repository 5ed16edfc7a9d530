/*
 * Shows the medicines in one category. init reads the category from the "jumpClassValue" intent
 * extra before dataLoad runs. That value is both the header title and the refType parameter of
 * getMedicinalList. disposeMessage fills the list from json.data.medicinalInfos, or shows the
 * server message as a toast.
 */
package com.galdalix.expert.activity.hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaMedicationGuideClass;
import com.galdalix.expert.json.MedicationGuideClassJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActMedicationGuideClass extends BaseAvtivity {
	@ViewInject(R.id.medication_guide_class_h)private XItemHeadLayout medication_guide_class_h;
	@ViewInject(R.id.guide_class_list)private ListView guide_class_list;
	
	/**
	 * Overwritten in init; if the extra is missing, getStringExtra returns null, and that null
	 * becomes both the title and the request value.
	 */
	private String value = "";
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.medication_guide_class);
		ViewUtils.inject(this);
		// init has to run before dataLoad, because dataLoad sends value.
		init();
		dataLoad(null);
	}
	private void init(){
		value = getIntent().getStringExtra("jumpClassValue");
		medication_guide_class_h.setTitle(value);
		medication_guide_class_h.setBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
	@Override
	public void dataLoad(int[] loading) {
		loadData(new Updateone[] { new Updateone2json("getMedicinalList", new String[][] { { "refType", value } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null && son.mgetmethod.equals("getMedicinalList")) {
			MedicationGuideClassJson json = (MedicationGuideClassJson) son.build;
			if (json.code.equals("200")) {
				// The adapter is built from the nested medicinalInfos list, not from data itself.
				AdaMedicationGuideClass adapter = new AdaMedicationGuideClass(this, json.data.medicinalInfos);
				guide_class_list.setAdapter(adapter);
			} else {
				ToastShow.Toast(this, json.message);
			}
		}
	}

}
