/*
 * The last step of the location picker, listing the districts of one city taken from
 * F.provinceCities. The province comes from the 0-based city_num extra and the city from the
 * 1-based dis_type extra. A tap resolves the province, city and district names and codes. If both
 * choose and isActDoctorAuthentication are true, it opens ActChoseHospital. Otherwise it fills a
 * Personal, passes it to ActPersonalDoctorInfo2.getBaseInfo, saves address and address_code to
 * shared preferences, and finishes the earlier picker screens through their static instance
 * fields.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.NewProCityDistrictAdapter;
import com.galdalix.expert.http.request.Personal;
import com.galdalix.expert.json.AreaCity;
import com.galdalix.expert.json.Citys;
import com.galdalix.expert.json.ProvinceCity;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationCityDistrictActivity extends BaseAvtivity {

	/**
	 * Assigned after initView, so it points at the latest created screen.
	 */
	public static LocationCityDistrictActivity instance;
	private ListView location_district_list;
	private XItemHeadLayout locationo_district_item_h;
	protected String[] mProvinceDatas;
	protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
	protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
	protected String mCurrentProviceName;
	protected String mCurrentCityName;
	protected String mCurrentDistrictName = "";
	/**
	 * Refers to the shared F.provinceCities list, which both the tap handler and initView index
	 * into.
	 */
	private List<ProvinceCity> privincelist;
	private String xml_val = "";
	private boolean choose;
	private boolean isActDoctorAuthentication;
	Map<String, String> params = new HashMap<String, String>();

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.location_district_item);
		initView();
		instance = this;

	}

	private void initView() {
		choose = getIntent().getBooleanExtra("choose", false);
		isActDoctorAuthentication = getIntent().getBooleanExtra("isActDoctorAuthentication", false);
		locationo_district_item_h = (XItemHeadLayout) findViewById(R.id.locationo_district_item_h);
		locationo_district_item_h.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LocationCityDistrictActivity.this.finish();
			}
		});
		locationo_district_item_h.setTitle("所在地区");

		location_district_list = (ListView) findViewById(R.id.location_district_list);
		location_district_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent prointent = LocationCityDistrictActivity.this.getIntent();
				int provinceIndex = 0;
				// city_num is used directly as a 0-based province index.
				provinceIndex = prointent.getExtras().getInt("city_num");
				// 第几个城市
				int cityIndex = prointent.getExtras().getInt("dis_type");
				Personal personal = new Personal();
				mCurrentProviceName = privincelist.get(provinceIndex).getPlace_name();
				personal.setProvinceCode(privincelist.get(provinceIndex).getPlace_code());

				privincelist.get(provinceIndex).getCitys();
				List<Citys> cityList = privincelist.get(provinceIndex).getCitys();
				// dis_type is 1-based, so dis_type 3 selects cityList.get(2); position indexes the
				// districts directly.
				mCurrentCityName = cityList.get(cityIndex - 1).getPlace_name();
				personal.setCityCode(cityList.get(cityIndex - 1).getPlace_code());
				cityList.get(cityIndex - 1).getAreaCities();
				List<AreaCity> districtList = cityList.get(cityIndex - 1).getAreaCities();
				mCurrentDistrictName = districtList.get(position).getPlace_name();
				personal.setDistrictCode(districtList.get(position).getPlace_code());

				// Both flags must be true to branch to hospital selection; in that case nothing is
				// saved and no screen is finished.
				if (choose && isActDoctorAuthentication) {
					Intent intentnew = new Intent(LocationCityDistrictActivity.this, ActChoseHospital.class);
					// The key is spelled "poistion" and must match the reader; its value is
					// "province,city" with no district.
					intentnew.putExtra("poistion", mCurrentProviceName + "," + mCurrentCityName);
					intentnew.putExtra("code", districtList.get(position).getPlace_code());
					intentnew.putExtra("isActDoctorAuthentication", isActDoctorAuthentication);
					startActivity(intentnew);
					return;
				}
				// The names are joined without separators, so names A, B and C give "ABC"; the
				// same string is saved as address below.
				personal.setArea(mCurrentProviceName + mCurrentCityName + mCurrentDistrictName);
				// getBaseInfo is called on a newly constructed ActPersonalDoctorInfo2 object, not
				// on a running screen.
				new ActPersonalDoctorInfo2().getBaseInfo(LocationCityDistrictActivity.this, personal);
				GlobalUtil.sharedPreferencesSaveOrUpdate(LocationCityDistrictActivity.this, "address",
						mCurrentProviceName + mCurrentCityName + mCurrentDistrictName);
				GlobalUtil.sharedPreferencesSaveOrUpdate(LocationCityDistrictActivity.this, "address_code",
						districtList.get(position).getPlace_code() + "");
				// Earlier picker screens are finished only if their static instance is set.
				if (LocationCityItemActivity.instance != null) {
					LocationCityItemActivity.instance.finish();
				}
				if (LocationCityActivity.instance != null) {
					LocationCityActivity.instance.finish();
				}

			}
		});
		privincelist = F.provinceCities;
		// Each pass reads the same extras and sets the same district adapter, so the result is one
		// adapter; an empty province list leaves the list without one.
		for (int j = 0; j < privincelist.size(); j++) {
			Intent prointent = this.getIntent();
			Intent intent = prointent;
			int cityNo = intent.getExtras().getInt("dis_type") - 1;
			int provinceIndex = 0;
			provinceIndex = prointent.getExtras().getInt("city_num");
			List<Citys> cityList = privincelist.get(provinceIndex).getCitys();
			cityList.get(0).getAreaCities();
			List<AreaCity> districtList = cityList.get(cityNo).getAreaCities();
			location_district_list.setAdapter(new NewProCityDistrictAdapter(this, districtList));
		}
	}
}
