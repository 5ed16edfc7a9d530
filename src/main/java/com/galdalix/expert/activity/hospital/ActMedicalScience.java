/*
 * Menu screen with four image buttons, each starting a different activity in this package; it
 * loads no data. The activity itself is the click listener for all four images, and onClick picks
 * the target by view id. The header's back button closes the screen.
 */
package com.galdalix.expert.activity.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ActMedicalScience extends BaseAvtivity implements View.OnClickListener{
	@ViewInject(R.id.medical_science_h)private XItemHeadLayout medical_science_h;
	@ViewInject(R.id.science_sick)private ImageView science_sick;
	@ViewInject(R.id.science_user)private ImageView science_user;
	@ViewInject(R.id.science_quick)private ImageView science_quick;
	@ViewInject(R.id.science_doctor)private ImageView science_doctor;
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.medical_science);
		ViewUtils.inject(this);
		init();
	}
	
	private void init(){
		medical_science_h.setTitle("医学科普");
		medical_science_h.setBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	
		// An image only reaches onClick if it is registered here; a case whose view is not
		// registered never runs.
		science_sick.setOnClickListener(this);
		science_user.setOnClickListener(this);
		science_quick.setOnClickListener(this);
		science_doctor.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Any id not listed falls through to default and nothing happens.
		switch (v.getId()) {
		case R.id.science_doctor:
			startActivity(new Intent(this, ActImDoctor.class));
			break;
		case R.id.science_sick:
			startActivity(new Intent(this, ActSickEncyclopedia.class));
			break;
		case R.id.science_quick:
			startActivity(new Intent(this, ActFirstAidSense.class));
			break;
		case R.id.science_user:
			startActivity(new Intent(this, ActMedicationGuide.class));
			break;
		default:
			break;
		}
	}

}
