/*
 * Doctor home screen with a focus-image carousel and entries that open other screens. onCreateView
 * injects views, makes this fragment the click listener for four layouts and requests the
 * focusList for a fixed category. disposeMessage turns a code "200" response into a list of image
 * URLs and hands it to the carousel. onClick maps each clicked view id to an activity.
 */
package com.galdalix.expert.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActDoctorMedicalEducation;
import com.galdalix.expert.activity.ActDoctorMyAnswer;
import com.galdalix.expert.activity.ActFamousDoctor;
import com.galdalix.expert.activity.ActPatientMyDoctor;
import com.galdalix.expert.json.FocusListJson;
import com.galdalix.frame.widget.view.XFocusImgView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click listener itself, so a single onClick handles every registered layout by id.
 */
public class FragDoctorIndex extends BaseFragment implements View.OnClickListener {
	@ViewInject(R.id.doctor_index_jiehuo)
	private LinearLayout mJieHuoLayout;
	@ViewInject(R.id.doctor_index_daoshi)
	private LinearLayout mDaoShiLayout;
	@ViewInject(R.id.doctor_index_jiaoyu)
	private LinearLayout mJiaoYuLayout;
	@ViewInject(R.id.index_viewpager)
	private XFocusImgView mViewPager;
	@ViewInject(R.id.index_relative)
	private RelativeLayout index_relative;
	/**
	 * Refilled in disposeMessage, so every focusList response replaces the URLs already held.
	 */
	private List<String> focusImgURLItems = new ArrayList<String>();
	@ViewInject(R.id.act_index_ll_point)
	private LinearLayout llayout;

	@Override
	protected void create(Bundle arg0) {
		this.setContentView(R.layout.act_index_doctor);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View oncreateView = super.onCreateView(inflater, container,
				savedInstanceState);
		ViewUtils.inject(this, oncreateView);
		initView();
		dataLoad(null);
		return oncreateView;
	}

	/**
	 * Must run after ViewUtils.inject, because the injected fields are null until then.
	 */
	private void initView() {
		mJieHuoLayout.setOnClickListener(this);
		mDaoShiLayout.setOnClickListener(this);
		mJiaoYuLayout.setOnClickListener(this);
		index_relative.setOnClickListener(this);
	}

	@Override
	public void dataLoad(int[] types) {
		// The request carries only the category parameter, and its response is recognised in
		// disposeMessage by the method name "focusList".
		loadData(new Updateone[] { new Updateone2json("focusList",
				new String[][] { { "catagoryId", "100002" } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {// 解析的json实体为null，直接返回
			if (son.mgetmethod.equals("focusList")) {
				FocusListJson mFocusListJson = (FocusListJson) son.build;
				// Only code "200" updates the carousel; any other code leaves the images already
				// shown.
				if (mFocusListJson.code.equals("200")) {
					try {
						focusImgURLItems = new ArrayList<String>();
						// Each item adds its imgUrl in order, so an empty dataItems hands the
						// carousel an empty list.
						for (int i = 0; i < mFocusListJson.dataItems.size(); i++) {
							focusImgURLItems
									.add(mFocusListJson.dataItems.get(i).imgUrl);
						}
						// The point layout and image size are set again on every response, before
						// the URL list is handed over.
						mViewPager.setLLayout(llayout);
						mViewPager.setFocusImgWidth(600);
						mViewPager.setFocusImgHeight(466);
						mViewPager.setFoucsImgViewDataResource(getActivity(),focusImgURLItems);
						
					} catch (Exception e) {
						// Any exception while building the list or configuring the carousel is
						// printed and swallowed, so the carousel may be left partly configured.
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The relative layout opens ActFamousDoctor with no extras.
		case R.id.index_relative:
			Intent answer = new Intent();
			answer.setClass(getActivity(), ActFamousDoctor.class);
			this.startActivity(answer);
			break;
		case R.id.doctor_index_jiehuo:
			Intent intent = new Intent();
			intent.setClass(getActivity(), ActDoctorMyAnswer.class);
			this.startActivity(intent);
			break;
		case R.id.doctor_index_jiaoyu:
			Intent education = new Intent();
			education.setClass(getActivity(), ActDoctorMedicalEducation.class);
			this.startActivity(education);
			break;
		case R.id.doctor_index_daoshi:
			Intent dotor = new Intent();
			dotor.setClass(getActivity(), ActPatientMyDoctor.class);
			// The target reads "comefrom"; FragDoctorMyInfo sends the same "doctors" value from
			// its doctor row.
			dotor.putExtra("comefrom", "doctors");
			this.startActivity(dotor);
			break;
		default:
			break;
		}
	}

}
