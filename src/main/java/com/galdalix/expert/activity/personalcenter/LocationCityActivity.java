/*
 * The first step of a province, city and district picker, listing the provinces held in
 * F.provinceCities. Tapping a row opens LocationCityItemActivity with the row as a 1-based
 * city_type and forwards the isActDoctorAuthentication flag. The static instance lets a later step
 * finish this screen once a district is picked. initProvinceDatas can instead fill the list from
 * the province_data.xml asset.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.LocationCityAdapter;
import com.galdalix.expert.adapter.NewLocationCityAdapter;
import com.galdalix.expert.json.LocationCityBean;
import com.galdalix.expert.json.ProvinceBean;
import com.galdalix.expert.utils.FileUtil;
import com.galdalix.expert.utils.XmlParserHandler;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class LocationCityActivity extends BaseAvtivity implements View.OnClickListener {

	/**
	 * Set in create to the latest created screen and never cleared here, so other classes check it
	 * for null before calling finish.
	 */
	public static LocationCityActivity instance;
	@ViewInject(R.id.location_city_h)
	private XItemHeadLayout location_city_h;

	/**
	 * Looked up with findViewById in initView rather than injected.
	 */
	private ListView location_list;
	protected String mCurrentProviceName;
	protected String mCurrentCityName;
	protected String[] mProvinceDatas;
	protected String mCurrentDistrictName = "";
	protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
	protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
	private boolean isActDoctorAuthentication;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.location_city);
		ViewUtils.inject(this);
		instance = this;
		initView();
	}

	private void initView() {
		location_city_h.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LocationCityActivity.this.finish();
			}
		});
		// Read once here and forwarded unchanged with every row tap.
		isActDoctorAuthentication = getIntent().getBooleanExtra("isActDoctorAuthentication", false);
		location_city_h.setTitle("所在省份");

		location_list = (ListView) findViewById(R.id.location_list);
		location_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent prointent = new Intent();
				// 1-based: tapping the first row sends 1 and the third sends 3.
				prointent.putExtra("city_type", position + 1);
				prointent.putExtra("isActDoctorAuthentication", isActDoctorAuthentication);
				prointent.setClass(LocationCityActivity.this, LocationCityItemActivity.class);
				startActivity(prointent);

			}
		});

		// The list stays empty when F.provinceCities is null or has no entries.
		if (F.provinceCities != null && F.provinceCities.size() > 0) {
			location_list.setAdapter(new NewLocationCityAdapter(getApplication(), F.provinceCities));
		}

	}

	/**
	 * 解析省市区的XML数据
	 */

	private void initProvinceDatas() {
		ArrayList<LocationCityBean> list = new ArrayList<LocationCityBean>();

		AssetManager asset = getAssets();
		InputStream input = null;
		try {

			input = asset.open("province_data.xml");
			// 创建一个解析xml的工厂对象
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// 解析xml
			SAXParser parser = spf.newSAXParser();
			XmlParserHandler handler = new XmlParserHandler();
			// XmlParserHandler collects the provinces while SAX reads the stream; getDataList
			// returns them after parsing.
			parser.parse(input, handler);
			input.close();

			// 获取解析出来的数据
			List<ProvinceBean> provinceList = handler.getDataList();
			mProvinceDatas = new String[provinceList.size()];
			for (int i = 0; i < provinceList.size(); i++) {
				mCurrentProviceName = provinceList.get(i).getName(); // 省名
				list.add(new LocationCityBean(mCurrentProviceName));
				// The adapter is rebuilt on each pass, so after the loop it holds every province
				// name in parsing order.
				location_list.setAdapter(new LocationCityAdapter(this, list));
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			// Closes the stream if parsing failed; on success it was already closed right after
			// parse.
			FileUtil.closeIO(input);
		}
	}

	/**
	 * No view registers this listener, and the method does nothing.
	 */
	@Override
	public void onClick(View v) {

	}
}
