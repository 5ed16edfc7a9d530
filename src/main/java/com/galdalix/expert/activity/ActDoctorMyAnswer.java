/*
 * Shows either the sent-answers fragment (role 2) or the received-answers fragment (role 1) in one
 * container. F.ROLE decides the starting list, whether the radio bar is visible and whether the
 * header gets an add button. Each radio change rebuilds the chosen fragment.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.fragment.FragDoctorAnswerReceive;
import com.galdalix.expert.fragment.FragDoctorAnswerSend;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;

/**
 * 我的解惑
 *
 */
public class ActDoctorMyAnswer extends MFragmentActivity {
	
	private static final String TAG = "ActDoctorMyAnswer";
	@ViewInject(R.id.index_viewhead)
	private XItemHeadLayout mViewHead;
	@ViewInject(R.id.rg_docotr_menu)
	private RadioGroup mGroup;
	// 2: sent answers, 1: received answers
	private int colum = 2;
	
	private FragmentManager supportFragmentManager;
	
	@Override
	protected void create(Bundle arg0) {
		setContentView(R.layout.act_doctor_myanswer);
		ViewUtils.inject(this);
		
		mViewHead.setTitle("我的解惑");
		mViewHead.setBackClick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActDoctorMyAnswer.this.finish();
			}
		});
		supportFragmentManager = getSupportFragmentManager();
		// When F.ROLE is 9, there is no right button, the bar is hidden and only the received list
		// is shown. For any other value, the right button opens ActFamousDoctor and the sent list
		// is shown first.
		if (F.ROLE != 9) {
			mViewHead.setRightClick(R.drawable.btn_add_case, new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent itnent = new Intent();
					itnent.setClass(ActDoctorMyAnswer.this, ActFamousDoctor.class);
					startActivity(itnent);
				}
			});
			// The bar, and with it the way to switch to the received list, is visible only when
			// F.ROLE is 2.
			if (F.ROLE == 2) {
				mGroup.setVisibility(View.VISIBLE);
				
			} else {
				mGroup.setVisibility(View.GONE);
			}
			switchRole(2);
		} else {
			mGroup.setVisibility(View.GONE);
			switchRole(1);
		}
		
		// The listener is attached even when the bar is GONE; it runs only when a radio check
		// actually changes.
		mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkId) {
				switch (checkId) {
				case R.id.rb_send:
					colum = 2;
					break;
				case R.id.rb_receive:
					colum = 1;
					break;
				// An unknown id keeps the previous colum, so that list is rebuilt again.
				default:
					break;
				}
				switchRole(colum);
			}
		});
	}
	
	/**
	 * Each call creates a new fragment and replaces the container's contents; any role other than
	 * 1 or 2 commits a transaction that only sets the fade transition.
	 */
	private void switchRole(int role) {
		FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
		switch (role) {
		case 2:
			FragDoctorAnswerSend fragDoctorAnswerSend = new FragDoctorAnswerSend();
			fragmentTransaction.replace(R.id.fl_container, fragDoctorAnswerSend);
			break;
		case 1:
			FragDoctorAnswerReceive fragDoctorAnswerReceive = new FragDoctorAnswerReceive();
			fragmentTransaction.replace(R.id.fl_container, fragDoctorAnswerReceive);
			break;
		default:
			break;
		}
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// Allowing state loss lets this commit run after state has been saved, without throwing.
		fragmentTransaction.commitAllowingStateLoss();
	}
	
	
	
	

}
