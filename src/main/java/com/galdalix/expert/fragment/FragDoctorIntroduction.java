/*
 * Shows a doctor's brief and skilled fields, passed in as fragment arguments, each in its own
 * section that is hidden when the text is empty.
 */
package com.galdalix.expert.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class FragDoctorIntroduction extends BaseFragment {
	@ViewInject(R.id.introduction_name)
	private TextView mDoctorIntro;
	@ViewInject(R.id.introduction_content)
	private TextView mDoctorContent;
	@ViewInject(R.id.rl_brief)
	private RelativeLayout rl_brief;
	@ViewInject(R.id.rl_good)
	private RelativeLayout rl_good;
	/**
	 * Both default to empty, so a missing argument hides its section instead of showing blank
	 * text.
	 */
	private String brief = "";
	private String skilleds = "";

	@Override
	protected void create(Bundle arg0) {
		this.setContentView(R.layout.frag_famous_doctor_detail_introduction);
		// getArguments() must be non-null. A key holding null gives null, which TextUtils.isEmpty
		// treats as empty.
		if (this.getArguments().containsKey("skilledFields")) {// 擅长领域
			skilleds = this.getArguments().getString("skilledFields");
		}
		if (this.getArguments().containsKey("brief")) {// 个人简介
			brief = this.getArguments().getString("brief");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View oncreateView = super.onCreateView(inflater, container,
				savedInstanceState);
		ViewUtils.inject(this, oncreateView);
		// GONE rather than INVISIBLE, so a hidden section takes no space in the layout.
		if (!TextUtils.isEmpty(brief)) {
			rl_brief.setVisibility(View.VISIBLE);
			mDoctorIntro.setText("" + brief);
		} else {
			rl_brief.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(skilleds)) {
			rl_good.setVisibility(View.VISIBLE);
			mDoctorContent.setText("" + skilleds);
		} else {
			rl_good.setVisibility(View.GONE);
		}

		return oncreateView;
	}

}
