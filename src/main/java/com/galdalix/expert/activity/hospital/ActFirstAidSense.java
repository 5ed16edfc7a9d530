/*
 * Shows a grid of first-aid topics fetched from the server and opens a detail screen for the
 * tapped topic. create inflates the layout, fills the annotated view fields, wires the listeners
 * in init and then sends the request. disposeMessage keeps the parsed reply in json and builds the
 * grid adapter from json.data. The click handler reads that same json, so the topic it passes on
 * comes from the last reply, looked up by grid position.
 */
package com.galdalix.expert.activity.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaFirstAid;
import com.galdalix.expert.json.DepatermentJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActFirstAidSense extends BaseAvtivity{
	@ViewInject(R.id.dragGridView)private GridView dragGridView;
	@ViewInject(R.id.first_aid_h)private XItemHeadLayout first_aid_h;
	private DepatermentJson json;
	private AdaFirstAid adapter;
	@Override
	protected void create(Bundle savedInstanceState) {
		// Must run before setContentView, because Android only accepts window feature requests
		// before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.first_aid_sence);
		// Fills the @ViewInject fields, so it has to come after setContentView and before init
		// touches them.
		ViewUtils.inject(this);
		init();
		dataLoad(null);
	}
	private void init(){
		first_aid_h.setTitle("急救常识");
		first_aid_h.setBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i = new Intent();
				i.setClass(ActFirstAidSense.this, ActFirstAidDetail.class);
				// The position indexes json.data directly, which works because the adapter was
				// built from that same list; the topic name travels in the "senceType" extra.
				i.putExtra("senceType", json.data.get(position).name);
				startActivity(i);
			}
		});
	}
	@Override
	public void dataLoad(int[] loading) {
		// disposeMessage matches the reply to this request by the method name "getAllDepartments".
		loadData(new Updateone[] { new Updateone2json("getAllDepartments", new String[][] { { "flagType", "7" } }) });
	}
	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null && son.mgetmethod.equals("getAllDepartments")) {
			json = (DepatermentJson)son.build;
			if (json.code.equals("200")) {
				// If data is null or empty, no adapter is set and no toast is shown, so the grid
				// stays blank.
				if (null != json.data && json.data.size() > 0) {
					adapter = new AdaFirstAid(this, json.data);
					dragGridView.setAdapter(adapter);
				}
			} else {
				ToastShow.Toast(this, json.message);
			}
		}
	}
}
