/*
 * Base class for the app's screens that adds shared behaviour on top of MFragmentActivity. On
 * creation it registers a connectivity-change receiver and builds a province, city and district
 * tree from a bundled XML file, publishing it to F.provinceCities. The receiver is unregistered in
 * onDestroy. JPush is told about every resume and pause. The stored token is reloaded on resume
 * when it is empty. A touch on the window hides the soft keyboard. Subclasses also get helpers for
 * a "not yet open" toast and for opening the login screen.
 */
package com.galdalix.expert.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.galdalix.expert.F;
import com.galdalix.expert.activity.login.ActLogin;
import com.galdalix.expert.javabean.Branches;
import com.galdalix.expert.json.AreaCity;
import com.galdalix.expert.json.City;
import com.galdalix.expert.json.Citys;
import com.galdalix.expert.json.ProvinceCity;
import com.galdalix.expert.utils.ConnectionChangeReceiver;
import com.galdalix.expert.utils.PullParseXml;
import com.galdalix.expert.utils.StringUtil;
import com.mdx.mobile.activity.MFragmentActivity;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAvtivity extends MFragmentActivity {
	public ConnectionChangeReceiver myReceiver;
	public List<ProvinceCity> privinceCity;

	public List<Branches> branches = new ArrayList<Branches>();

	/**
	 * 隐藏键盘
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 隐藏键盘
		InputMethodManager manager = ((InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE));
		// Acts only on the initial finger-down, so a single tap dismisses the keyboard. Moves and
		// releases are ignored.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A focused view without a window token cannot be used to close the keyboard, so both
			// checks must pass first.
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				manager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		// The event still goes to the superclass, so hiding the keyboard does not consume the
		// touch.
		return super.onTouchEvent(event);
	}

	/**
	 * Each call creates a new receiver for CONNECTIVITY_ACTION and keeps it in myReceiver,
	 * replacing any earlier one. onCreate calls it once per activity.
	 */
	public void registerReceiver() {
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		myReceiver = new ConnectionChangeReceiver();
		registerReceiver(myReceiver, filter);
	}

	public void unregisterReceiver() {
		// The null check avoids calling unregisterReceiver with a receiver that was never created.
		if (myReceiver != null) {
			unregisterReceiver(myReceiver);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		// The token is read back through F.readToken only when it is currently empty, so a value
		// already held in memory is kept.
		if (StringUtil.isEmpty(F.token)) {
			F.readToken(this);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerReceiver();
		// The region tree is rebuilt on every activity creation. It runs on the thread that calls
		// onCreate.
		initRegion();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver();
	}

	/**
	 * 该模块未开放
	 */
	public void show() {
		ToastShow.Toast(this, "该模块暂未开放,敬请期待");
	}

	public void toLogin() {
		Intent intent = new Intent(this, ActLogin.class);
		startActivity(intent);
	}

	/**
	 * 获取省市区域数据
	 */
	private void initRegion() {
		// Every parsed entry lands in exactly one of three flat lists by level: 1 for provinces, 2
		// for cities, and any other level for districts.
		List<City> listregion = PullParseXml.getPullParseXML(this, "region.xml");
		List<ProvinceCity> pCities = new ArrayList<ProvinceCity>();
		List<Citys> cityses = new ArrayList<Citys>();
		List<AreaCity> areaCities = new ArrayList<AreaCity>();
		for (int i = 0; i < listregion.size(); i++) {
			City city = listregion.get(i);
			if (city.getLevel() == 1) {
				ProvinceCity pCity = new ProvinceCity();
				pCity.setParent_code(city.getParent_code());
				pCity.setPlace_code(city.getPlace_code());
				pCity.setPlace_name(city.getPlace_name());
				pCities.add(pCity);
			} else if (city.getLevel() == 2) {
				Citys citys = new Citys();
				citys.setParent_code(city.getParent_code());
				citys.setPlace_code(city.getPlace_code());
				citys.setPlace_name(city.getPlace_name());
				cityses.add(citys);
			} else {
				AreaCity aCity = new AreaCity();
				aCity.setParent_code(city.getParent_code());
				aCity.setPlace_code(city.getPlace_code());
				aCity.setPlace_name(city.getPlace_name());
				areaCities.add(aCity);
			}
		}
		// Links each city to every province whose place code matches the city's parent code. This
		// is a nested scan, costing cities times provinces comparisons.
		for (int i = 0; i < cityses.size(); i++) {
			for (int j = 0; j < pCities.size(); j++) {
				if (cityses.get(i).getParent_code() == pCities.get(j)
						.getPlace_code()) {
					pCities.get(j).getCitys().add(cityses.get(i));
				}
			}
		}
		// Districts are attached to the same Citys objects already linked to provinces, so the
		// three-level tree is complete once this loop ends.
		for (int i = 0; i < areaCities.size(); i++) {
			for (int j = 0; j < cityses.size(); j++) {
				if (areaCities.get(i).getParent_code() == cityses.get(j)
						.getPlace_code()) {
					cityses.get(j).getAreaCities().add(areaCities.get(i));
				}
			}
		}
		F.provinceCities = pCities;
	}
}
