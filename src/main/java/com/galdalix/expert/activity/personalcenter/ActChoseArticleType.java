/*
 * Article type picker: on start it sends "listArticleType" with no parameters and lists the names
 * from the reply, which is parsed as HospitalJson with the types in hospitalInfos. Tapping a row
 * stores that entry's name under "mjcType" and its id under "mjcTypeId" in shared preferences,
 * then closes the screen. A reply code other than "200" shows the server message as a toast.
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
import com.galdalix.expert.json.HospitalJson;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.List;

public class ActChoseArticleType extends BaseAvtivity {

	private ListView location_item_list;
	private TextView empty;

	/**
	 * Kept from the last successful reply; row clicks index into it directly because the adapter
	 * rows are built from it in the same order.
	 */
	private List<HospitalJson.HospitalInfos> hospitalInfos;
	private String poistion;
	private XItemHeadLayout itemHeadLayout;
	
	private HospitalJson json;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.choose_article_type);
		init();
		// Called after init so the list view and its click handler exist before any reply arrives.
		dataLoad();
	}

	@Override
	public void dataLoad() {
		// Sends a single empty parameter row.
		loadData(new Updateone[] { new Updateone2json("listArticleType",//
				new String[][] { {} }) });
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
		itemHeadLayout.setTitle("文章类型");
		location_item_list = (ListView) findViewById(R.id.location_item_list);
		// The empty view shows while no adapter is set, which includes a reply with a null or
		// empty list.
		location_item_list.setEmptyView(empty);
		location_item_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 点击某个选项
				GlobalUtil.sharedPreferencesSaveOrUpdate(ActChoseArticleType.this, "mjcType", hospitalInfos.get(position).name);
				// Both keys are written from the same entry, so the stored name and id always
				// belong together.
				GlobalUtil.sharedPreferencesSaveOrUpdate(ActChoseArticleType.this, "mjcTypeId", hospitalInfos.get(position).id);
				finish();
			}
		});
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null && son.mgetmethod.equals("listArticleType")) {
			json = (HospitalJson) son.build;
			if (json.code.equals("200")) {
				hospitalInfos = json.hospitalInfos;
				// A null or empty list leaves the adapter unset instead of clearing the rows
				// already shown.
				if (hospitalInfos != null && hospitalInfos.size() > 0) {
					List<String> lst = new ArrayList<String>();
					for (int i = 0; i < hospitalInfos.size(); i++) {
						lst.add(new String(hospitalInfos.get(i).name));
					}
					location_item_list.setAdapter(new AdaChoseHospital(this, lst));
				}

			} else {
				ToastShow.Toast(ActChoseArticleType.this, json.message);
			}
		}
	}
}
