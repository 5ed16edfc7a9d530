/*
 * Hospital picker that, on start, runs GetHospitalList in the background to GET the hospital list
 * for the "code" extra, deserializes it into HospitalInfo, appends its HospitalData entries to
 * hList and shows them with AdaNewChoseHospital. Tapping a row saves that hospital's name under
 * "mChoseHospital" and its id under "mHospitalId", then closes this screen and any still-open
 * LocationCityItemActivity, LocationCityActivity and LocationCityDistrictActivity through their
 * static instance fields. A second path also exists: dataLoad sends "getHospital" with
 * area=poistion and disposeMessage lists the names it returns, but create does not call it. Row
 * clicks read hList.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaChoseHospital;
import com.galdalix.expert.adapter.AdaNewChoseHospital;
import com.galdalix.expert.json.HospitalData;
import com.galdalix.expert.json.HospitalInfo;
import com.galdalix.expert.json.HospitalJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.utils.JSONUtils;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择医院
 */
public class ActChoseHospital extends BaseAvtivity {

	private ListView location_item_list;
	private TextView empty;

	private List<HospitalJson.HospitalInfos> hospitalInfos;
	private String poistion;
	private XItemHeadLayout itemHeadLayout;
	private HospitalJson hospitalJson;
	/**
	 * Taken from the "code" extra, defaulting to 0, and appended to the request URL path.
	 */
	private int code;
	
	/**
	 * Created empty in the constructor so onPostExecute can append to it; row clicks read names
	 * and ids from it by position.
	 */
	private List<HospitalData> hList;
	
	public HospitalInfo info;

	public ActChoseHospital() {
		hList = new ArrayList<HospitalData>();
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.location_city_item);
		// Area value sent only by the getHospital request in dataLoad.
		poistion = getIntent().getStringExtra("poistion");
		code = getIntent().getIntExtra("code", 0);
		init();
		// The AsyncTask runs the network call off the main thread; its onPreExecute and
		// onPostExecute run on the main thread and may touch views.
		new GetHospitalList().execute();

	}

	@Override
	public void dataLoad() {
		// Any exception thrown while queueing the request is swallowed, so a failure shows
		// nothing.
		try {
			loadData(new Updateone[] { new Updateone2json("getHospital",//
					new String[][] { { "area", poistion } }) });
		} catch (Exception e) {
		}
	}

	private void init() {
		itemHeadLayout = (XItemHeadLayout) findViewById(R.id.locationo_city_item_h);
		empty = (TextView) findViewById(R.id.empty);
		itemHeadLayout.setBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		itemHeadLayout.setTitle("选择医院");
		location_item_list = (ListView) findViewById(R.id.location_item_list);
		location_item_list.setEmptyView(empty);
		location_item_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GlobalUtil.sharedPreferencesSaveOrUpdate(ActChoseHospital.this, "mChoseHospital", hList.get(position).getName());
				GlobalUtil.sharedPreferencesSaveOrUpdate(ActChoseHospital.this, "mHospitalId", hList.get(position).getId());
				finish();
				// Each static instance is checked for null because those screens may not be open;
				// closing them returns the user past the whole location chain.
				if(LocationCityItemActivity.instance != null){
					LocationCityItemActivity.instance.finish();
				}
				if(LocationCityActivity.instance != null){
					LocationCityActivity.instance.finish();
				}
				if(LocationCityDistrictActivity.instance != null){
					LocationCityDistrictActivity.instance.finish();
				}
			}
		});
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null && son.mgetmethod.equals("getHospital")) {
			hospitalJson = (HospitalJson) son.build;
			if (hospitalJson.code.equals("200")) {
				hospitalInfos = hospitalJson.hospitalInfos;
				if (hospitalInfos != null && hospitalInfos.size() > 0) {
					List<String> lst = new ArrayList<String>();
					for (int i = 0; i < hospitalInfos.size(); i++) {
						lst.add(new String(hospitalInfos.get(i).name));
					}
					location_item_list.setAdapter(new AdaChoseHospital(this, lst));
				}
			} else {
				ToastShow.Toast(ActChoseHospital.this, hospitalJson.message);
			}
		}
	}

	class GetHospitalList extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shows the loading indicator, which onPostExecute hides whether or not a result
			// arrived.
			showload();
		}

		@Override
		protected String doInBackground(Void... params) {
			// Example: with code 12 the request goes to .../hospitals/list/12; a null response is
			// passed straight to onPostExecute.
			String jString = new HttpRequester().getRequest("http://rbac-new.example/bdc/hospitals/list/" + code, null);
			if (jString == null) {
				jString = null;
			}
			return jString;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			closeload();
			// A null result hides the loader and leaves the list unset, so the empty view stays
			// visible.
			if (result != null) {
				HospitalInfo info = JSONUtils.deserialize(result, HospitalInfo.class);
				// An empty code field in the reply is what counts as success here; any non-empty
				// code skips the update.
				if (StringUtil.isEmpty(info.getCode())) {
					HospitalData[] hdata = info.getData();
					// Entries are appended to hList rather than replacing it.
					if (hdata.length > 0) {
						for (HospitalData h : hdata) {
							hList.add(h);
						}
					}
					// The adapter is set even when no hospitals came back, so the empty view then
					// shows.
					location_item_list.setAdapter(new AdaNewChoseHospital(ActChoseHospital.this, hList));
				}
			}
		}
	}

}
