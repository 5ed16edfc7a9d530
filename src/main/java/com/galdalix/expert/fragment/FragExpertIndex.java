/*
 * Builds the expert home screen, which has two modes. On view creation it injects the annotated
 * views, makes this fragment the click listener for the mode switch and three entry rows, and
 * requests focusList for category 100003. When a focusList reply with code "200" reaches
 * disposeMessage, autoGallery2 is set up with twelve bundled drawables and shown from the first
 * image. The isClick flag holds the current mode. Clicking index_relative2 flips the flag and
 * relabels the rows, and the other three click cases read it to choose between a patient-side
 * screen and a doctor-side screen.
 */
package com.galdalix.expert.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActDoctorMyAnswer;
import com.galdalix.expert.activity.ActFamousDoctor;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.json.FocusListJson;
import com.galdalix.expert.widget.AutoGallery;
import com.galdalix.expert.widget.ImageAdapter;
import com.galdalix.frame.widget.view.XFocusImgView;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

import java.util.ArrayList;
import java.util.List;

/**
 * @function:专家模块-首页
 * 
 */
public class FragExpertIndex extends BaseFragment implements View.OnClickListener {

	/****************************** 
	 * @Comment: 控件
	 ******************************/
	@ViewInject(R.id.index_viewhead2)
	private XItemHeadLayout index_viewhead2;// 头
	/**
	 * Entry row whose target depends on isClick. In patient mode it opens ActFamousDoctor with
	 * toTs "2". In doctor mode it opens a web page for category 040001.
	 */
	@ViewInject(R.id.index_ll_rl_chuandao)
	private LinearLayout mChuandaoLayout;
	/**
	 * Entry row whose target depends on isClick. In patient mode it opens ActFamousDoctor with
	 * toTs "1". In doctor mode it opens a web page for category 050001.
	 */
	@ViewInject(R.id.index_ll_rl_shouye)
	private LinearLayout mShouyeLayout;
	/**
	 * Entry row that opens ActFamousDoctor in patient mode and ActDoctorMyAnswer in doctor mode.
	 */
	@ViewInject(R.id.index_ll_rl_jiehuo2)
	private LinearLayout index_ll_rl_jiehuo2;
	@ViewInject(R.id.index_relative2)
	private RelativeLayout index_relative2;// 点击切换医生视角
	/**
	 * Its background selector is swapped on every mode switch, so it shows the mode currently in
	 * effect.
	 */
	@ViewInject(R.id.index_rl_tv_2)
	private ImageView index_rl_tv_2;// 点击切换医生视角
	@ViewInject(R.id.ys_cd)
	private TextView ys_cd;
	@ViewInject(R.id.ys_sy)
	private TextView ys_sy;
	@ViewInject(R.id.ys_jh)
	private TextView ys_jh;
	/**
	 * Secondary labels. They are hidden in patient mode and shown again in doctor mode.
	 */
	@ViewInject(R.id.ys_cd2)
	private TextView ys_cd2;
	@ViewInject(R.id.ys_sy2)
	private TextView ys_sy2;
	@ViewInject(R.id.ys_jh2)
	private TextView ys_jh2;
	@ViewInject(R.id.autoGallery2)
	private AutoGallery autoGallery2; // 焦点图
	@ViewInject(R.id.act_index_ll_point)
	private LinearLayout llayout;// 焦点图下的小圆点
	@ViewInject(R.id.index_viewpager)
	private XFocusImgView mViewPager;// 焦点图

	/****************************** 
	 * @Comment: 变量
	 ******************************/
	private List<String> focusImgURLItems = new ArrayList<String>();
	/**
	 * Mode flag. False, the default, is the mode whose title kzyxy is also set in onCreateView;
	 * true is the mode with title kzyy. Only a click on index_relative2 changes it.
	 */
	boolean isClick;

	@Override
	protected void create(Bundle arg0) {
		setContentView(R.layout.act_index_expert);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View oncreateView = super.onCreateView(inflater, container,
				savedInstanceState);
		// Injection must run before initView, because initView dereferences the @ViewInject fields
		// and they are null until ViewUtils fills them from this view.
		ViewUtils.inject(this, oncreateView);
		initView();
		// The focus request is sent each time the view is created. dataLoad does not read its
		// argument, so null is enough.
		dataLoad(null);
		// Sets the title that belongs to the starting mode (isClick false), so the header matches
		// the first branch of the switch.
		index_viewhead2.setTitle(getString(R.string.kzyxy));
		return oncreateView;
	}

	private void initView() {
		index_relative2.setOnClickListener(this);
		mChuandaoLayout.setOnClickListener(this);
		mShouyeLayout.setOnClickListener(this);
		index_ll_rl_jiehuo2.setOnClickListener(this);
	}

	// 加载焦点图数据，进入界面加载
	@Override
	public void dataLoad(int[] type) {
		// A single request named focusList with catagoryId 100003. disposeMessage matches the
		// reply by the same method name.
		Updateone contactList = new Updateone2json(
				"focusList", new String[][] {
						{ "catagoryId", "100003" }
				});
		loadData(new Updateone[] { contactList });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// 依据接口而设置的解析方式及对应的提示语
		if (son.build == null) {
			return;
		}
		if (son.mgetmethod.equals("focusList")) {
			FocusListJson mFocusListJson = (FocusListJson) son.build;
			// Only code "200" is handled. Other codes are ignored without any message to the user.
			if (mFocusListJson.code.equals("200")) {
				try {
					for (int i = 0; i < mFocusListJson.dataItems.size(); i++) {
						focusImgURLItems.add(mFocusListJson.dataItems.get(i).imgUrl);
					}
					
					// The gallery content is this fixed list of twelve local drawables, in this
					// order, whatever the number of items in the reply.
					ArrayList<Drawable> drawables = new ArrayList<Drawable>();
					drawables.add(getResources().getDrawable(R.drawable.ming_01));
					drawables.add(getResources().getDrawable(R.drawable.shan_02));
					drawables.add(getResources().getDrawable(R.drawable.ze_03));
					drawables.add(getResources().getDrawable(R.drawable.shou_04));
					drawables.add(getResources().getDrawable(R.drawable.bo_05));
					drawables.add(getResources().getDrawable(R.drawable.qing_06));
					drawables.add(getResources().getDrawable(R.drawable.hao_07));
					drawables.add(getResources().getDrawable(R.drawable.jia_08));
					drawables.add(getResources().getDrawable(R.drawable.guang_09));
					drawables.add(getResources().getDrawable(R.drawable.zhong_10));
					drawables.add(getResources().getDrawable(R.drawable.shen_11));
					drawables.add(getResources().getDrawable(R.drawable.guang_12));
					
					ImageAdapter adapter = new ImageAdapter(getActivity(), drawables);
					
					// Interval (4000), indicator gravity, zero spacing and the small indicator
					// size are all set before InitView and SetAdapter. IndicateImage(0) then marks
					// the first image.
					autoGallery2.SetTimeInterval(4000);
					autoGallery2.SetRadioGravity(Gravity.CENTER_HORIZONTAL);
					autoGallery2.SetGallerySpacing(0);
					autoGallery2.SetRadioGroupImageSize(AutoGallery.RADIOGROUP_IMAGE_SMALL);
					autoGallery2.InitView(getActivity());
					autoGallery2.SetAdapter(adapter);
					autoGallery2.IndicateImage(0);
				} catch (Exception e) {
					e.printStackTrace();

				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.index_relative2:
			// When isClick is false, the click switches to patient mode: new selector, title kzyy,
			// new row labels, and the secondary labels hidden. The else branch restores each of
			// these, so the two branches must be changed together.
			if (!isClick) {// 患者模式
				index_rl_tv_2
						.setBackgroundResource(R.drawable.patient_index_selector);
				index_viewhead2.setTitle(getString(R.string.kzyy));
				ys_cd.setText(R.string.txmz);
				ys_sy.setText(R.string.zjmz);
				ys_jh.setText(R.string.gymz);
				ys_cd2.setVisibility(View.GONE);
				ys_sy2.setVisibility(View.GONE);
				ys_jh2.setVisibility(View.GONE);
				isClick = true;
			} else {// 医生模式
				index_rl_tv_2
						.setBackgroundResource(R.drawable.patient_index_selector2);
				index_viewhead2.setTitle(getString(R.string.kzyxy));
				ys_cd.setText(R.string.act_index_expert_chuandao);
				ys_sy.setText(R.string.act_index_expert_shouye);
				ys_jh.setText(R.string.act_index_expert_jiehuo);
				ys_cd2.setVisibility(View.VISIBLE);
				ys_sy2.setVisibility(View.VISIBLE);
				ys_jh2.setVisibility(View.VISIBLE);
				isClick = false;
			}
			break;
		case R.id.index_ll_rl_chuandao:
			// The same isClick value decides the target in all three row cases, so they follow
			// whatever mode the switch last set.
			if (isClick) {// 患者模式
				Intent i = new Intent();
				i.putExtra("toTs", "2");
				i.setClass(getActivity(), ActFamousDoctor.class);
				startActivity(i);
			} else {// 医生模式
				Intent chuandao = new Intent();
				chuandao.setClass(getActivity(), ActWebInfo.class);
				chuandao.putExtra("title",
						getResources().getString(R.string.expert_chuandao));
				// The url is a relative path. ActWebInfo receives it together with the title, the
				// from tag "expert_chuandao" and a back-button flag.
				chuandao.putExtra("url", "wap.material.do?catagoryId=040001");
				chuandao.putExtra("from", "expert_chuandao");
				chuandao.putExtra("isNeedBackBtn", true);
				getActivity().startActivity(chuandao);
			}
			break;
		case R.id.index_ll_rl_shouye:
			if (isClick) {// 患者模式
				Intent i = new Intent();
				i.putExtra("toTs", "1");
				i.setClass(getActivity(), ActFamousDoctor.class);
				startActivity(i);
			} else {// 医生模式
				Intent dagnanIntent = new Intent();
				dagnanIntent.setClass(getActivity(), ActWebInfo.class);
				dagnanIntent.putExtra("title",
						getResources().getString(R.string.expert_shouye));
				// Same launch shape as the chuandao row, but with category 050001 and the from tag
				// "expert_shouye".
				dagnanIntent.putExtra("url", "wap.material.do?catagoryId=050001");
				dagnanIntent.putExtra("from", "expert_shouye");
				dagnanIntent.putExtra("isNeedBackBtn", true);
				getActivity().startActivity(dagnanIntent);
			}
			break;
		case R.id.index_ll_rl_jiehuo2:
			if (isClick) {// 患者模式
				Intent i = new Intent();
				// Unlike the other two patient-mode launches, this one passes no toTs extra.
				i.setClass(getActivity(), ActFamousDoctor.class);
				startActivity(i);
			} else {// 医生模式
				Intent intent = new Intent();
				intent.setClass(getActivity(), ActDoctorMyAnswer.class);
				startActivity(intent);
			}

			break;
		default:
			break;
		}
	};

}
