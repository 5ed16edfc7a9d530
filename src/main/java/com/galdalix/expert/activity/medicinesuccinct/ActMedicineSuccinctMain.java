/*
 * Shows five article lists as tabs, one FragMedicalLeadingEdge per TITLE entry, in a ViewPager
 * driven by a TabPageIndicator. Each fragment learns its category through the type argument. The
 * page listener records the selected tab in PageSelected, so turnOn can pass an article id to the
 * visible fragment. The search icon opens ActSearchMain with jump_t set to 1.
 */
package com.galdalix.expert.activity.medicinesuccinct;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActSearchMain;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.activity.medicinesuccinct.fragment.FragMedicalLeadingEdge;
import com.galdalix.expert.adapter.TabPageAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ActMedicineSuccinctMain extends BaseAvtivity {

	@ViewInject(R.id.index_message)
	private ImageView index_message;
	@ViewInject(R.id.item_head_img_back)
	private ImageView item_head_img_back;

	private FragmentManager supportFragmentManager;
	/**
	 * Order matters here: index i labels tab i and becomes type i + 1, so the first title is type
	 * 1 and the fifth is type 5.
	 */
	private static final String[] TITLE = new String[] { "学术论文", "病历剖析", "诊疗思想", "应急措施","医学技巧" };
	private List<Fragment> fragments;

	@Override
	protected void create(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this call has to stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题
		this.setContentView(R.layout.act_medicine_succinct_main);
		ViewUtils.inject(this);
		initView();
	}

	/** 初始化 */
	private void initView() {
		item_head_img_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		index_message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(ActMedicineSuccinctMain.this, ActSearchMain.class);
				intent.putExtra("jump_t", 1);
				startActivity(intent);
			}
		});
		// Positions in this list match pager positions, which turnOn relies on.
		fragments = new ArrayList<Fragment>();
		for (int i = 0; i < TITLE.length; i++) {
			FragMedicalLeadingEdge everydayLB = new FragMedicalLeadingEdge();
			Bundle bundle = new Bundle();
			bundle.putInt("type", i + 1);
			everydayLB.setArguments(bundle);
			fragments.add(everydayLB);

		}

		FragmentPagerAdapter adapter = new TabPageAdapter(getSupportFragmentManager(), TITLE,
				fragments);

		ViewPager pager = (ViewPager) findViewById(R.id.id_pager);
		pager.setAdapter(adapter);
		pager.setCurrentItem(0);

		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.id_indicator_s);
		indicator.setViewPager(pager);
		// The listener is set on the indicator because, once setViewPager is called, the indicator
		// handles the pager's page-change events and forwards them here.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				page=1;
				PageSelected=arg0;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * Expects PageSelected to be a valid index into fragments. It starts at 0, which matches the
	 * first page shown.
	 */
	public void turnOn(String articleId) {
		((FragMedicalLeadingEdge) fragments.get(PageSelected)).getDoctorInfo(articleId);
	}

	int PageSelected = 0;
	int page = 0;
}
