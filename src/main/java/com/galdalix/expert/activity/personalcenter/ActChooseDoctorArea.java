/*
 * Region picker for doctors that builds a province list and a city list from the province_data.xml
 * asset, parsed with SAX through XmlParserHandler. The province list puts an extra "全国"
 * (nationwide) entry at position 0, so list position p maps to provinceList index p-1. Tapping a
 * province re-parses the asset and shows its cities; tapping a city, or the OK button, writes the
 * choice to shared preferences under "p_chooseArea" (and "p_chooseArea2" for cities) and closes
 * the screen. The fields flag and state carry the last province tap over to the city click, and
 * before any tap the first province's cities are shown.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaChooseCity;
import com.galdalix.expert.adapter.AdaChooseProvice;
import com.galdalix.expert.json.CityBean;
import com.galdalix.expert.json.LocationCityBean;
import com.galdalix.expert.json.ProvinceBean;
import com.galdalix.expert.utils.FileUtil;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.utils.XmlParserHandler;
import com.galdalix.expert.widget.GlobalUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ActChooseDoctorArea extends BaseAvtivity implements View.OnClickListener {

	/**
	 * Set to true by any province tap other than position 0; the city click then subtracts 1 from
	 * state to skip the nationwide entry.
	 */
	private boolean flag;
	/**
	 * Last tapped position in the province list; it stays 0 until a province is tapped, so with
	 * flag false the city click reads provinceList index 0, matching the default city list.
	 */
	private int state = 0;
	/**
	 * provinceList index worked out in the city click from flag and state.
	 */
	private int msg = 0;

	@ViewInject(R.id.choose_area_cancel)
	private TextView choose_area_cancel;

	@ViewInject(R.id.choose_area_ok)
	private TextView choose_area_ok;

	@ViewInject(R.id.provice_list)
	private ListView provice_list;

	@ViewInject(R.id.city_list)
	private ListView city_list;

	protected String[] mProvinceDatas;

	// 当前省的名称
	protected String mCurrentProviceName;

	/**
	 * Replaced by a fresh parse each time cityInfo runs; city clicks index into whichever list was
	 * parsed last.
	 */
	List<ProvinceBean> provinceList = null;

	private AdaChooseProvice proviceAda;
	/**
	 * Stays empty until a province is tapped; an empty value makes the save paths fall back to the
	 * fixed name "安徽省".
	 */
	private String proviceName = "";
	private String cityName = "";

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.choose_doctor_area);
		ViewUtils.inject(this);
		init();
	}

	private void init() {

		choose_area_cancel.setOnClickListener(this);

		choose_area_ok.setOnClickListener(this);

		provice_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Records the highlighted row and redraws the list so the highlight moves to the
				// tapped row.
				proviceAda.setSelectedPosition(position);
				proviceAda.notifyDataSetInvalidated();
				// Position 0 is the prepended nationwide entry: it is saved as the area and the
				// screen closes with no city step.
				if (position == 0) {
					GlobalUtil.sharedPreferencesSaveOrUpdate(ActChooseDoctorArea.this, "p_chooseArea", "全国");
					finish();
				} else {
					flag = true;
					state = position;
					// cityInfo reads state, so state must be assigned first; for example, tapping
					// position 3 shows the cities of provinceList.get(2).
					cityInfo();
					proviceName = provinceList.get(position - 1).getName();
				}
			}
		});
		city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Example: with no province tapped, flag is false and state 0, so msg is 0; after
				// tapping position 3, msg is 2.
				if (flag) {
					msg = state - 1;
				} else {
					msg = state;
				}
				ArrayList<CityBean> cityList = provinceList.get(msg).getCityList();
				cityName = cityList.get(position).getName();
				// First writes province plus city, for example the province name followed by the
				// city name, into "p_chooseArea".
				if (StringUtil.isEmpty(proviceName)) {
					GlobalUtil.sharedPreferencesSaveOrUpdate(ActChooseDoctorArea.this, "p_chooseArea", "安徽省" + cityName);
				} else {
					GlobalUtil.sharedPreferencesSaveOrUpdate(ActChooseDoctorArea.this, "p_chooseArea", proviceName + cityName);
				}
				// A "全部" (all) city entry overwrites the value just saved with the province name
				// alone.
				if (cityName.equals("全部")) {
					if (StringUtil.isEmpty(proviceName)) {
						GlobalUtil.sharedPreferencesSaveOrUpdate(ActChooseDoctorArea.this, "p_chooseArea", "安徽省");
					} else {
						GlobalUtil.sharedPreferencesSaveOrUpdate(ActChooseDoctorArea.this, "p_chooseArea", proviceName);
					}
				}
				// Stores the bare city name, which is "全部" when that entry was chosen.
				GlobalUtil.sharedPreferencesSaveOrUpdate(ActChooseDoctorArea.this, "p_chooseArea2", cityName);
				finish();
			}
		});
		initProvinceDatas();
	}

	/**
	 * Parses the asset once on start and fills both lists. locList gets the nationwide entry first
	 * and then one entry per province, so it is always one longer than provinceList.
	 */
	private void initProvinceDatas() {
		ArrayList<LocationCityBean> locList = new ArrayList<LocationCityBean>();
		AssetManager asset = getAssets();
		InputStream input = null;
		try {
			input = asset.open("province_data.xml");
			// 创建一个解析xml的工厂对象
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// 解析xml
			SAXParser parser = spf.newSAXParser();
			XmlParserHandler handler = new XmlParserHandler();
			parser.parse(input, handler);
			input.close();
			// 获取解析出来的数据
			provinceList = handler.getDataList();

			mProvinceDatas = new String[provinceList.size()];
			int i = 0;
			// Inserted before the loop so province rows start at position 1.
			locList.add(0, new LocationCityBean("全国"));
			for (i = 0; i < provinceList.size(); i++) {
				// 遍历所有省的数据
				mCurrentProviceName = provinceList.get(i).getName();
				locList.add(new LocationCityBean(mCurrentProviceName));
				// The adapter is rebuilt on each pass, and the last pass holds every entry;
				// selecting position 1 highlights the first real province.
				proviceAda = new AdaChooseProvice(ActChooseDoctorArea.this, locList);
				provice_list.setAdapter(proviceAda);
				proviceAda.setSelectedPosition(1);
			}
			// Every pass sets the same adapter, so the city list shows the cities of
			// provinceList.get(0).
			for (i = 0; i < provinceList.size(); i++) {
				// 默认显示第一个省下面的所有市
				provinceList.get(0).getCityList();
				ArrayList<CityBean> cityList = provinceList.get(0).getCityList();
				city_list.setAdapter(new AdaChooseCity(ActChooseDoctorArea.this, cityList));
			}
		} catch (Throwable e) {
			// Any failure, such as a missing asset or a parse error, is printed and the lists keep
			// whatever they had.
			e.printStackTrace();
		} finally {
			// Closes the stream on the failure path as well, where the close inside try was
			// skipped.
			FileUtil.closeIO(input);
		}
	}

	/**
	 * Re-parses the asset on each province tap and shows the cities at provinceList index state-1,
	 * so it expects state to be at least 1; failures are printed and the city list is left
	 * unchanged.
	 */
	private void cityInfo() {
		AssetManager asset = getAssets();
		try {
			InputStream input = asset.open("province_data.xml");
			// 创建一个解析xml的工厂对象
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// 解析xml
			SAXParser parser = spf.newSAXParser();
			XmlParserHandler handler = new XmlParserHandler();
			parser.parse(input, handler);
			input.close();
			// 获取解析出来的数据
			provinceList = handler.getDataList();
			mProvinceDatas = new String[provinceList.size()];

			for (int i = 0; i < provinceList.size(); i++) {

				int ju_num = state - 1;
				// 选中省下面的所有市的数据
				provinceList.get(0).getCityList();
				ArrayList<CityBean> cityList = provinceList.get(ju_num).getCityList();
				city_list.setAdapter(new AdaChooseCity(ActChooseDoctorArea.this, cityList));

			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.choose_area_cancel:

			finish();

			break;
		// OK saves only the province, or the fixed fallback name, and does not touch
		// "p_chooseArea2".
		case R.id.choose_area_ok:
			if (StringUtil.isEmpty(proviceName)) {
				GlobalUtil.sharedPreferencesSaveOrUpdate(ActChooseDoctorArea.this, "p_chooseArea", "安徽省");
			} else {
				GlobalUtil.sharedPreferencesSaveOrUpdate(ActChooseDoctorArea.this, "p_chooseArea", proviceName);
			}
			finish();
			break;

		default:
			break;
		}
	}
}
