/*
 * Column detail screen that shows one of four fragments in fl_container, chosen first by the colum
 * extra (default 1) and then by the radio buttons. switchColum both checks the matching radio
 * button and replaces the fragment, so the selection and the content stay in step. An act_idea
 * extra turns the screen into a single view with the menu hidden.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.galdalix.expert.R;
import com.galdalix.expert.fragment.FragColumExpert;
import com.galdalix.expert.fragment.FragColumHospital;
import com.galdalix.expert.fragment.FragColumKnowledge;
import com.galdalix.expert.fragment.FragColumVideo;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;

public class ActMedicalPopularizationDetail extends MFragmentActivity {

	@ViewInject(R.id.act_medical_view_head)
	private XItemHeadLayout mHeadView;
	@ViewInject(R.id.rg_medical_menu)
	private RadioGroup mGroup;

	private int colum;
	private FragmentManager supportFragmentManager;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_medical_popularization_detail);
		ViewUtils.inject(this);
		initView();
		colum = getIntent().getIntExtra("colum", 1);
		Log.d("colum ", "" + colum);
		supportFragmentManager = getSupportFragmentManager();
		// The listener is attached after this first switch, so the check inside that switch
		// doesn't fire it. When the listener itself calls switchColum, the id being checked is
		// already selected, so no second switch runs.
		switchColum(colum);
		mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_video:
					colum = 1;
					break;
				case R.id.rb_knnowledge:
					colum = 2;
					break;
				case R.id.rb_hospital:
					colum = 3;
					break;
				case R.id.rb_expert:
					colum = 4;
					break;
				default:
					colum = 1;
					break;
				}
				switchColum(colum);
			}
		});
	}

	private void switchColum(int colum) {
		FragmentTransaction fragmentTransaction = supportFragmentManager
				.beginTransaction();
		// Each call builds a new fragment. A value outside 1 to 4 changes nothing but still
		// commits an empty transaction.
		switch (colum) {
		case 1:
			mGroup.check(R.id.rb_video);
			FragColumVideo fragColumVideo = new FragColumVideo();
			fragmentTransaction.replace(R.id.fl_container, fragColumVideo);
			break;
		case 2:
			mGroup.check(R.id.rb_knnowledge);
			FragColumKnowledge fragColumKnowledge = new FragColumKnowledge();
			fragmentTransaction.replace(R.id.fl_container, fragColumKnowledge);
			break;
		case 3:
			mGroup.check(R.id.rb_hospital);
			FragColumHospital fragHospitalIndex = new FragColumHospital();
			fragmentTransaction.replace(R.id.fl_container, fragHospitalIndex);
			break;
		case 4:
			mGroup.check(R.id.rb_expert);
			FragColumExpert fragExpertIndex = new FragColumExpert();
			fragmentTransaction.replace(R.id.fl_container, fragExpertIndex);
			break;
		}
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// Commits even after the state has been saved, at the cost of the change being lost on
		// restore.
		fragmentTransaction.commitAllowingStateLoss();
	}

	private void initView() {
		mHeadView.setTitle("医学普及");
		String value = getIntent().getStringExtra("act_idea");
		// Without act_idea the back button finishes the screen. With it, the title changes, the
		// radio group is hidden and yis_type is stored as 1 in shared preferences, and no back
		// handler is set here.
		if (value == null) {
			mHeadView.setBackClick(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});
		} else {
			mHeadView.setTitle("医生观点");
			mGroup.setVisibility(View.GONE);
			GlobalUtil.sharedPreferencesSaveOrUpdate(
					ActMedicalPopularizationDetail.this, "yis_type", "1");
		}

	}
}
