/*
 * Shows the doctor home screen. On view creation it injects views, registers four click targets
 * and requests focusList for category 100002. A "200" reply refills focusImgURLItems with the
 * returned image URLs and passes them to the XFocusImgView, together with the dot container
 * llayout and a 600 by 466 image size. onClick opens one screen per target: ActFamousDoctor,
 * ActPatientMyDoctor with comefrom "doctors", ActDoctorMyAnswer or ActDoctorMedicalEducation.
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
 * @function:医生模块-首页
 * 
 */
public class FragHimDoctorIndex extends BaseFragment implements View.OnClickListener {

	/****************************** 
	 * @Comment: 控件
	 ******************************/
	@ViewInject(R.id.doctor_index_jiaoyu_him)
	private LinearLayout mJiaoYuLayout;
	@ViewInject(R.id.doctor_index_daoshi_him)
	private LinearLayout mDaoShiLayout;
	@ViewInject(R.id.doctor_index_jiehuo_him)
	private LinearLayout mJieHuoLayout;
	@ViewInject(R.id.index_relative_him)
	private RelativeLayout index_relative;// 点击切换专家视角
	/**
	 * Unlike the expert index, this screen feeds its focus images from the URLs in the reply
	 * rather than from bundled drawables.
	 */
	@ViewInject(R.id.index_viewpager_him)
	private XFocusImgView mViewPager;// 焦点图
	@ViewInject(R.id.act_index_ll_point_him)
	private LinearLayout llayout;// 焦点图下的小圆点

	/****************************** 
	 * @Comment: 变量
	 ******************************/
	private List<String> focusImgURLItems = new ArrayList<String>();

	@Override
	protected void create(Bundle arg0) {
		setContentView(R.layout.act_index_him_doctor);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View oncreateView = super.onCreateView(inflater, container,
				savedInstanceState);
		// Injection comes before initView, which dereferences the injected layouts.
		ViewUtils.inject(this, oncreateView);
		initView();
		dataLoad(null);
		return oncreateView;
	}

	private void initView() {
		mJieHuoLayout.setOnClickListener(this);
		mDaoShiLayout.setOnClickListener(this);
		mJiaoYuLayout.setOnClickListener(this);
		index_relative.setOnClickListener(this);
	}

	// 加载焦点图数据，进入界面加载
	@Override
	public void dataLoad(int[] type) {
		// Same request shape as the expert index, but with catagoryId 100002, so the two screens
		// get different focus lists.
		Updateone contactList = new Updateone2json(
				"focusList", new String[][] {
						{ "catagoryId", "100002" }
				});
		loadData(new Updateone[] { contactList });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// 依据接口而设置的解析方式及对应的提示语
		if (son.build == null) {
			// Any reply without a parsed body is ignored before its method name is read.
			return;
		}
		if (son.mgetmethod.equals("focusList")) {
			FocusListJson mFocusListJson = (FocusListJson) son.build;
			// Only code "200" updates the view. Other codes leave the previous images showing and
			// give no message.
			if (mFocusListJson.code.equals("200")) {
				try {
					// The list is cleared first, so a later successful response replaces the
					// earlier URLs and the view receives only the latest set.
					focusImgURLItems.clear();
					for (int i = 0; i < mFocusListJson.dataItems.size(); i++) {
						focusImgURLItems.add(mFocusListJson.dataItems.get(i).imgUrl);
					}
					// The dot container and both image dimensions are handed over before
					// setFoucsImgViewDataResource receives the URL list.
					mViewPager.setLLayout(llayout);
					mViewPager.setFocusImgWidth(600);
					mViewPager.setFocusImgHeight(466);
					mViewPager.setFoucsImgViewDataResource(getActivity(),
							focusImgURLItems);
				} catch (Exception e) {
					// A failure here prints the trace and keeps whatever the view already showed.
					e.printStackTrace();

				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.index_relative_him:// 切换专家视角
			Intent answer = new Intent();
			answer.setClass(getActivity(), ActFamousDoctor.class);
			startActivity(answer);
			break;
		case R.id.doctor_index_daoshi_him:// 点击跳转导师
			Intent dotor = new Intent();
			dotor.setClass(getActivity(), ActPatientMyDoctor.class);
			// The comefrom value "doctors" is distinct from the "doctor" and "experts" values that
			// FragExpertMyInfo passes to the same activity.
			dotor.putExtra("comefrom", "doctors");
			startActivity(dotor);
			break;
		case R.id.doctor_index_jiehuo_him:// 点击跳转我的回答
			Intent intent = new Intent();
			intent.setClass(getActivity(), ActDoctorMyAnswer.class);
			startActivity(intent);
			break;
		case R.id.doctor_index_jiaoyu_him: // 点击跳转医学教育
			Intent education = new Intent();
			// This target and the other three are fixed, because this screen has no mode flag.
			education.setClass(getActivity(), ActDoctorMedicalEducation.class);
			startActivity(education);
			break;
		default:
			break;
		}
	};

}
