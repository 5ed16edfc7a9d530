/*
 * Medical popularization home screen that first requests focus images for the top category, then
 * requests the main material list and splits it into video, knowledge and hospital columns.
 * initData copies the first category's three children into the static F fields, which getItems
 * later uses as filter ids, so those fields must be set before the main response arrives. Each of
 * the three branches that handle a focusList response ends by calling dataLoad(null), so the main
 * list is always requested second. Taps on a column open ActMedicalPopularizationDetail with the
 * matching colum number.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaIndexColumHospital;
import com.galdalix.expert.adapter.AdaIndexColumVKnowledge;
import com.galdalix.expert.adapter.AdaIndexColumVideo;
import com.galdalix.expert.json.CatagoryJson;
import com.galdalix.expert.json.FocusListJson;
import com.galdalix.expert.json.MaterialListJson;
import com.galdalix.expert.widget.CustomListView;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.widget.message.XMessage;
import com.galdalix.frame.widget.view.XFocusImgView;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.widget.MImageView;

import java.util.ArrayList;
import java.util.List;

public class ActMedicalPopularization extends XActivity implements
		View.OnClickListener {

	@ViewInject(R.id.act_medical_view_head)
	private XItemHeadLayout mHeadView;
	@ViewInject(R.id.medical_zhishi)
	private LinearLayout mZhishiLL;
	@ViewInject(R.id.medical_video)
	private LinearLayout mVideoLL;
	@ViewInject(R.id.medical_hospital)
	private LinearLayout mHospitalLL;
	@ViewInject(R.id.medical_llayout)
	private LinearLayout llayout;

	@ViewInject(R.id.fisrt_img)
	private MImageView mFirstImg;
	@ViewInject(R.id.second_img)
	private MImageView mSecondImg;
	@ViewInject(R.id.third_img)
	private MImageView mThirdImg;
	@ViewInject(R.id.fisrt_name)
	private TextView firstName;
	@ViewInject(R.id.second_name)
	private TextView secondName;
	@ViewInject(R.id.third_name)
	private TextView thirdName;

	@ViewInject(R.id.ic_patient_movie_t_tv)
	private TextView downFirstName;
	@ViewInject(R.id.ic_patient_movie_t_tv_1)
	private TextView downSecondName;
	@ViewInject(R.id.ic_patient_movie_t_tv_2)
	private TextView downThirdName;

	@ViewInject(R.id.medical_viewpager)
	private XFocusImgView mViewPager;

	@ViewInject(R.id.knowledge_listview)
	private CustomListView mKnowledgeListView;
	@ViewInject(R.id.video_listview)
	private CustomListView mVideoListView;

	@ViewInject(R.id.hospital_listview)
	private CustomListView mHospitalListView;

	@ViewInject(R.id.rl_hospital)
	private RelativeLayout mHospitalRl;
	@ViewInject(R.id.rl_video)
	private RelativeLayout mVideoRl;
	@ViewInject(R.id.rl_knowledge)
	private RelativeLayout mKnowledge;

	private AdaIndexColumHospital adaHospital;
	private AdaIndexColumVideo adaVideo;
	private AdaIndexColumVKnowledge adaKnowledge;

	/**
	 * Image URLs for the focus pager; each successful focusList response appends to this list.
	 */
	private List<String> focusImgURLItems = new ArrayList<String>();

	private int type = 1;
	/**
	 * Id of the first top-level category, sent as the focusList parameter; it stays empty if
	 * initData fails before assigning it.
	 */
	private String catagoryId = "";
	/**
	 * Lists rebuilt from each successful yxpj.main response, one per column, and handed to the
	 * adapters.
	 */
	private List<MaterialListJson.Catagory> VideoItems = new ArrayList<MaterialListJson.Catagory>();
	private List<MaterialListJson.Catagory> KnowledgeItems = new ArrayList<MaterialListJson.Catagory>();
	private List<MaterialListJson.Catagory> HospitalItems = new ArrayList<MaterialListJson.Catagory>();

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_medical_popularization);
		ViewUtils.inject(this);
		initView();
		initOnClick();
		initData();
		// Type 1 starts the chain with the focusList request; the main list follows from its
		// response.
		dataLoad(new int[] { 1 });
	}

	private void initData() {
		// Child 0 feeds the video column, child 1 knowledge and child 2 hospital, matching the ids
		// getItems filters on. Any failure, such as fewer than three children, stops assignment at
		// that point and is swallowed, leaving the later labels and F ids unchanged.
		try {
			catagoryId = F.catagoryItems.get(0).id;
			Log.d("catagoryId", catagoryId);

			CatagoryJson.Catagory.Child catagoryChildVideo = F.catagoryItems.get(0).childItems.get(0);
			F.FIRST_CATAGORY_NAME = catagoryChildVideo.name;
			F.FIRST_CATAGORY_ID = catagoryChildVideo.id;
			firstName.setText(catagoryChildVideo.name);
			downFirstName.setText(catagoryChildVideo.name);
			mFirstImg.setObj(catagoryChildVideo.imgUrl);

			CatagoryJson.Catagory.Child catagoryChildknowledge = F.catagoryItems.get(0).childItems
					.get(1);
			F.SECOND_CATAGORY_ID = catagoryChildknowledge.id;
			F.SECOND_CATAGORY_NAME = catagoryChildknowledge.name;
			secondName.setText(catagoryChildknowledge.name);
			downSecondName.setText(catagoryChildknowledge.name);
			mSecondImg.setObj(catagoryChildknowledge.imgUrl);

			CatagoryJson.Catagory.Child catagoryChildHospital = F.catagoryItems.get(0).childItems
					.get(2);
			F.THIRD_CATAGORY_ID = catagoryChildHospital.id;
			F.THIRD_CATAGORY_NAME = catagoryChildHospital.name;
			thirdName.setText(catagoryChildHospital.name);
			downThirdName.setText(catagoryChildHospital.name);
			mThirdImg.setObj(catagoryChildHospital.imgUrl);

			Log.d("id ", F.FIRST_CATAGORY_ID);
			Log.d("name ", F.FIRST_CATAGORY_NAME);
		} catch (Exception e) {
		}
	}

	private void initOnClick() {
		mVideoLL.setOnClickListener(this);
		mZhishiLL.setOnClickListener(this);
		mHospitalLL.setOnClickListener(this);
		// Both the LinearLayout and the RelativeLayout of each column share this listener, and
		// onClick treats them alike.
		mKnowledge.setOnClickListener(this);
		mHospitalRl.setOnClickListener(this);
		mVideoRl.setOnClickListener(this);

	}

	private void initView() {
		mHeadView.setTitle("医学普及");
	}

	@Override
	public void dataLoad(int[] types) {
		// A null array selects the main material request, which sends one empty parameter pair; an
		// array whose first value is 1 selects the focus request; any other value sends nothing.
		if (types == null) {
			loadData(new Updateone[] { new Updateone2json("yxpj.main",
					new String[][] { new String[] {} }) });
		} else if (types[0] == 1) {
			loadData(new Updateone[] { new Updateone2json("focusList",
					new String[][] { new String[] { "catagoryId", catagoryId } }) });
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		super.disposeMessage(son);
		if (son.mgetmethod.equals("yxpj.main")) {
			// A null build empties each adapter that exists and detaches it, so the columns show
			// nothing rather than stale rows.
			if (son.build == null) {
				if (adaVideo != null) {
					adaVideo.clear();
					mVideoListView.setAdapter(null);
				}
				if (adaKnowledge != null) {
					adaKnowledge.clear();
					mKnowledgeListView.setAdapter(null);
				}
				if (adaHospital != null) {
					adaHospital.clear();
					mHospitalListView.setAdapter(null);
				}
			} else {
				MaterialListJson materialListJson = (MaterialListJson) son.build;
				if (materialListJson.code.equals("200")) {
					List<MaterialListJson.Catagory> mList = materialListJson.catagoryItems;
					// Each column keeps only the materials whose catagoryId matches the id stored
					// by initData.
					VideoItems = getItems(mList, F.FIRST_CATAGORY_ID);
					KnowledgeItems = getItems(mList, F.SECOND_CATAGORY_ID);
					HospitalItems = getItems(mList, F.THIRD_CATAGORY_ID);
					// The adapter is built on the first success; later responses reuse it by
					// clearing and refilling it before reattaching.
					if (adaVideo == null) {
						adaVideo = new AdaIndexColumVideo(this, VideoItems);
						mVideoListView.setAdapter(adaVideo);
					} else {
						adaVideo.clear();
						adaVideo.AddAll(VideoItems);
						mVideoListView.setAdapter(adaVideo);
					}

					if (adaKnowledge == null) {
						adaKnowledge = new AdaIndexColumVKnowledge(this,
								KnowledgeItems);
						mKnowledgeListView.setAdapter(adaKnowledge);
					} else {
						adaKnowledge.clear();
						adaKnowledge.AddAll(KnowledgeItems);
						mKnowledgeListView.setAdapter(adaKnowledge);
					}

					if (adaHospital == null) {
						adaHospital = new AdaIndexColumHospital(this,
								HospitalItems);
						mHospitalListView.setAdapter(adaHospital);
					} else {
						adaHospital.clear();
						adaHospital.AddAll(HospitalItems);
						mHospitalListView.setAdapter(adaHospital);
					}
				} else {
					// Any code other than 200 shows the server text; concatenating with an empty
					// string turns a null text into the word null instead of throwing.
					XMessage.alert(this, "" + materialListJson.text);
				}

			}
		} else if (son.mgetmethod.equals("focusList")) {
			FocusListJson mFocusListJson = (FocusListJson) son.build;
			// No parsed focus data skips straight to the main request.
			if (mFocusListJson == null) {
				dataLoad(null);
			} else if (mFocusListJson.code.equals("200")) {
				try {
					for (int i = 0; i < mFocusListJson.dataItems.size(); i++) {
						focusImgURLItems
								.add(mFocusListJson.dataItems.get(i).imgUrl);
					}
					// Pager setup uses fixed 600 by 300 image dimensions and llayout; an exception
					// here is only printed, and the main request still goes out below.
					mViewPager.setLLayout(llayout);
					mViewPager.setFocusImgWidth(600);
					mViewPager.setFocusImgHeight(300);
					mViewPager.setFoucsImgViewDataResource(this,
							focusImgURLItems);
				} catch (Exception e) {
					e.printStackTrace();
				}

				dataLoad(null);
			} else {
				// The main list is requested before the alert is shown for a failed focus
				// response.
				dataLoad(null);
				XMessage.alert(this, "" + mFocusListJson.text);
			}
		}
	};

	/**
	 * Linear scan that keeps response order. For example, ids [a, b, a] filtered by a give the
	 * elements at 0 and 2, and an empty input gives an empty result. A new list is returned on
	 * each call.
	 */
	private List<MaterialListJson.Catagory> getItems(List<MaterialListJson.Catagory> mList, String catagoryIdStr) {
		List<MaterialListJson.Catagory> Items = new ArrayList<MaterialListJson.Catagory>();
		for (int i = 0; i < mList.size(); i++) {
			if (mList.get(i).catagoryId.equals(catagoryIdStr)) {
				Items.add(mList.get(i));
				Log.d("catagory is in ", "" + i);
				Log.d("catagory is in ", "" + mList.get(i).catagoryName);
			}
		}
		return Items;
	}

	@Override
	protected String getPageName() {
		return getId();
	}

	@Override
	public void onClick(View v) {
		// colum values 1, 2 and 3 pick the video, knowledge and hospital fragments in
		// ActMedicalPopularizationDetail, so these numbers must stay in step with its switchColum.
		switch (v.getId()) {
		case R.id.medical_zhishi:
		case R.id.rl_knowledge:
			Intent knowledge = new Intent();
			knowledge.setClass(ActMedicalPopularization.this,
					ActMedicalPopularizationDetail.class);
			knowledge.putExtra("colum", 2);
			startActivity(knowledge);
			break;
		case R.id.medical_video:
		case R.id.rl_video:
			Intent video = new Intent();
			video.setClass(ActMedicalPopularization.this,
					ActMedicalPopularizationDetail.class);
			video.putExtra("colum", 1);
			startActivity(video);
			break;
		case R.id.medical_hospital:
		case R.id.rl_hospital:
			Intent hospital = new Intent();
			hospital.setClass(ActMedicalPopularization.this,
					ActMedicalPopularizationDetail.class);
			hospital.putExtra("colum", 3);
			startActivity(hospital);
			break;

		default:
			break;
		}
	}
}
