/*
 * Two-tab screen of cases. A ViewPager holds two FragParticipationCase instances, one with
 * argument type "received" and one with "created", and two buttons switch between them. A button
 * click sets the pager's page. A page change disables the button for the page on screen and
 * enables the other, so the disabled button marks the current tab. The fragment list must be
 * filled before the adapter is attached, because the adapter reads it by position.
 */
package com.galdalix.expert.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galdalix.expert.R;
import com.galdalix.expert.fragment.FragParticipationCase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ActResponseCase extends BaseAvtivity implements View.OnClickListener {

	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.bt_participation)
	private Button bt_participation; // 我参与的
	@ViewInject(R.id.bt_submit)
	private Button bt_submit; // 我提交的
	@ViewInject(R.id.vp_case_list)
	private ViewPager vp_case_list;

	private List<Fragment> list;
	
	@Override
	protected void create(Bundle bundle) {

		setContentView(R.layout.act_response_case);
		ViewUtils.inject(this);

		initListener();
	}

	private void initListener() {
		
		bt_participation.setOnClickListener(this);
		bt_submit.setOnClickListener(this);
		
		iv_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		// The list's order fixes the pages: position 0 is "received" and position 1 is "created",
		// which match the two buttons.
		list = new ArrayList<Fragment>();
		FragParticipationCase fragp = new FragParticipationCase();
		Bundle bundle = new Bundle();
		bundle.putString("type", "received");
		fragp.setArguments(bundle);
		list.add(fragp);
		
		FragParticipationCase frag2 = new FragParticipationCase();
		Bundle bundle1 = new Bundle();
		bundle1.putString("type", "created");
		frag2.setArguments(bundle1);
		list.add(frag2);
		
		PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
		vp_case_list.setAdapter(adapter);
		// The page listener is attached after this call, so the starting button states come from
		// the layout, not from onPageSelected.
		vp_case_list.setCurrentItem(0);
		vp_case_list.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Only two pages exist, so any position other than 0 means the "created" page.
				if (position == 0) {
					bt_participation.setEnabled(false);
					bt_submit.setEnabled(true);
				} else {
					bt_participation.setEnabled(true);
					bt_submit.setEnabled(false);
				}
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		
		
	}

	/**
	 * An inner class so it can read the activity's list. FragmentPagerAdapter keeps the fragments
	 * it has made, so getItem is only asked for a position whose fragment the manager does not
	 * already hold.
	 */
	class PagerAdapter extends FragmentPagerAdapter {
		
		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public Fragment getItem(int position) {
			return list.get(position);
		}
		@Override
		public int getCount() {
			return list.size();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The button ids match the page positions: participation is 0 and submit is 1.
		case R.id.bt_participation:
			vp_case_list.setCurrentItem(0);
			break;
		case R.id.bt_submit:
			vp_case_list.setCurrentItem(1);
			break;
		default:
			break;
		}
	}
	
	
}
