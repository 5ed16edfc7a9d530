/*
 * Shows the expert's personal center. Each onResume sends getUserInfo with the doctor id F.USERID.
 * On a "200" reply, disposeMessage replaces the stored login data with the returned person, reads
 * it back, and fills the name, avatar and point labels from F's fields. Any other code shows the
 * reply's text in a long toast. Clicks on the sixteen registered views are routed by id in
 * onClick. Each opens a screen, and several of those are ActStoreWeb_Order or ActWebInfo pages
 * given a relative url with title and from extras.
 */
package com.galdalix.expert.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActCompletePersonalInfo;
import com.galdalix.expert.activity.ActCreditManage;
import com.galdalix.expert.activity.ActDoctorMyAnswer;
import com.galdalix.expert.activity.ActExpertHos;
import com.galdalix.expert.activity.ActExpertScj;
import com.galdalix.expert.activity.payment.ActPointCenter;
import com.galdalix.expert.activity.personalcenter.ActMslManage;
import com.galdalix.expert.activity.ActMyInfoMore;
import com.galdalix.expert.activity.ActPatientHealthRecords;
import com.galdalix.expert.activity.ActPatientMyDoctor;
import com.galdalix.expert.activity.ActSkyCollege;
import com.galdalix.expert.activity.ActStoreWeb_Order;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.json.GetUserInfoJson;
import com.galdalix.expert.widget.RoundImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

/**
 * @function:我的
 * 
 */
public class FragExpertMyInfo extends BaseFragment implements View.OnClickListener {

	/****************************** 
	 * @Comment: 控件
	 ******************************/
	@ViewInject(R.id.myinfo_rl_selfinfo)
	private RelativeLayout mRelativeSelfInfo;
	/**
	 * Opens ActPatientMyDoctor with comefrom "experts".
	 */
	@ViewInject(R.id.myfollower)
	private RelativeLayout mRelativeFollower; // 我的粉丝
	@ViewInject(R.id.myinfo_rl_more)
	private RelativeLayout mRelativeMore; // 更多
	@ViewInject(R.id.myanswer)
	private RelativeLayout mRelativeAnswer; // 我的回答
	/**
	 * Opens the order page on ActStoreWeb_Order with type=5 and the from tag "my".
	 */
	@ViewInject(R.id.myinfo_rl_myorder)
	private RelativeLayout mRelativeOrder;
	/**
	 * Opens ActPatientMyDoctor with comefrom "doctor", so this button and mRelativeFollower differ
	 * only in that extra.
	 */
	@ViewInject(R.id.myinfo_btn_myattention)
	private Button mBtnAttention;
	/**
	 * Opens the recharge page on ActStoreWeb_Order with type=11 and the from tag "recharge".
	 */
	@ViewInject(R.id.myinfo_btn_recharge)
	private Button mBtnRecharge;

	@ViewInject(R.id.myinfo_expert_sc)
	private RelativeLayout myinfo_expert_sc;
	@ViewInject(R.id.myinfo_expert_msl)
	private RelativeLayout myinfo_expert_msl;
	@ViewInject(R.id.myinfo_expert_jifen)
	private RelativeLayout myinfo_expert_jifen;
	@ViewInject(R.id.myinfo_expert_xf)
	private RelativeLayout myinfo_expert_xf;
	@ViewInject(R.id.myinfo_expert_scj)
	private RelativeLayout myinfo_expert_scj;
	@ViewInject(R.id.expert_sky_hos)
	private RelativeLayout expert_sky_hos;
	@ViewInject(R.id.expert_sky_col)
	private RelativeLayout expert_sky_col;
	@ViewInject(R.id.expert_sky_blgl)
	private RelativeLayout expert_sky_blgl;

	// 个人信息
	@ViewInject(R.id.myinfo_headImg)
	private RoundImageView myinfo_headImg;
	@ViewInject(R.id.myinfo_name)
	private TextView myinfo_name; // 昵称
	/**
	 * Filled as F.POINT followed by the 积分 suffix.
	 */
	@ViewInject(R.id.myinfo_score)
	private TextView myinfo_score;

	@Override
	protected void create(Bundle arg0) {
		setContentView(R.layout.act_my_info_expert);
	}

	private void initView() {
		mRelativeSelfInfo.setOnClickListener(this);
		mRelativeFollower.setOnClickListener(this);
		mRelativeMore.setOnClickListener(this);
		mRelativeAnswer.setOnClickListener(this);
		mRelativeOrder.setOnClickListener(this);
		mBtnAttention.setOnClickListener(this);
		mBtnRecharge.setOnClickListener(this);
		myinfo_headImg.setOnClickListener(this);
		expert_sky_hos.setOnClickListener(this);
		expert_sky_col.setOnClickListener(this);
		expert_sky_blgl.setOnClickListener(this);
		myinfo_expert_msl.setOnClickListener(this);
		myinfo_expert_jifen.setOnClickListener(this);
		myinfo_expert_sc.setOnClickListener(this);
		myinfo_expert_xf.setOnClickListener(this);
		myinfo_expert_scj.setOnClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View oncreateView = super.onCreateView(inflater, container,
				savedInstanceState);
		ViewUtils.inject(this, oncreateView);
		// No request is sent here. The profile load runs in onResume instead, so the labels
		// refresh each time the fragment returns to the foreground, for example after the profile
		// edit screen closes.
		initView();
		return oncreateView;
	}

	@Override
	public void dataLoad(int[] type) {
		// doctorId is built by concatenating F.USERID onto an empty string, which turns it into
		// the text the request expects.
		Updateone contactList = new Updateone2json("getUserInfo",
				new String[][] { { "doctorId", "" + F.USERID } });
		loadData(new Updateone[] { contactList });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// 依据接口而设置的解析方式及对应的提示语
		if (son.mgetmethod.equals("getUserInfo")) {
			// The method name is checked first here, so a null body is dropped only for
			// getUserInfo replies.
			if (son.build == null) {
				return;
			}
			GetUserInfoJson person = (GetUserInfoJson) son.build;
			if (person.code.equals("200")) {
				try {
					// 存个人信息到本地
					F.clearLoginData(getActivity());
					F.savePersonalData(getActivity(), person.person);
					F.getLoginData(getActivity());

					myinfo_name.setText(F.NAME);
					// TextUtils.isEmpty covers both null and "", so an absent URL leaves the
					// current image in place instead of being passed to setUrlObj.
					if (!TextUtils.isEmpty(F.HEADIMGURL)) {
						myinfo_headImg.setUrlObj(F.HEADIMGURL);
					}
					// A point value of 120, for example, is shown as "120积分".
					myinfo_score.setText(F.POINT + "积分");
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				// Concatenating with "" turns a null text into the string "null" instead of
				// throwing.
				Toast.makeText(getActivity(), "" + person.text,
						Toast.LENGTH_LONG).show();
			}

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading after super.onResume means each return to this screen sends a new getUserInfo
		// request.
		dataLoad(null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myinfo_headImg:
		// Both ids fall through to one branch, which opens ActCompletePersonalInfo with COME set
		// to "myInfo".
		case R.id.myinfo_rl_selfinfo:
			Intent update = new Intent();
			update.setClass(getActivity(), ActCompletePersonalInfo.class);
			update.putExtra("COME", "myInfo");
			getActivity().startActivity(update);
			break;

		case R.id.myinfo_btn_recharge:
			// 充值积分
			Intent recharge = new Intent();
			recharge.setClass(getActivity(), ActStoreWeb_Order.class);
			// The recharge, order and store pages all use wap.scoremall.do. They differ only in
			// the type value, the title and the from tag.
			recharge.putExtra("url", "wap.scoremall.do?type=11");
			recharge.putExtra("title",
					getResources().getString(R.string.recharge_score));
			recharge.putExtra("from", "recharge");
			getActivity().startActivity(recharge);
			break;
		case R.id.myinfo_rl_myorder:
			// 我的订单
			Intent order = new Intent();
			order.setClass(getActivity(), ActStoreWeb_Order.class);
			order.putExtra("url", "wap.scoremall.do?type=5");
			order.putExtra("title", getResources().getString(R.string.myorder));
			order.putExtra("from", "my");
			getActivity().startActivity(order);
			break;
		case R.id.myinfo_rl_more:
			Intent intent = new Intent();
			intent.setClass(getActivity(), ActMyInfoMore.class);
			startActivity(intent);
			break;
		case R.id.myinfo_btn_myattention:
			// 我的医生
			Intent intentDoctorA = new Intent();
			intentDoctorA.setClass(getActivity(), ActPatientMyDoctor.class);
			intentDoctorA.putExtra("comefrom", "doctor");
			getActivity().startActivity(intentDoctorA);
			break;

		case R.id.myfollower:
			// 我的专家
			Intent intentDoctor = new Intent();
			intentDoctor.setClass(getActivity(), ActPatientMyDoctor.class);
			intentDoctor.putExtra("comefrom", "experts");
			getActivity().startActivity(intentDoctor);
			break;

		case R.id.expert_sky_hos:
			startActivity(new Intent(getActivity(), ActExpertHos.class));
			break;
		case R.id.expert_sky_col:
			startActivity(new Intent(getActivity(), ActSkyCollege.class));
			break;
		case R.id.expert_sky_blgl:
			// 病历管理
			Intent dagnanIntent = new Intent();
			dagnanIntent.setClass(getActivity(), ActPatientHealthRecords.class);
			getActivity().startActivity(dagnanIntent);
			break;
		case R.id.myanswer:
			// 我的回答
			Intent intents = new Intent();
			intents.setClass(getActivity(), ActDoctorMyAnswer.class);
			startActivity(intents);
			break;

		case R.id.myinfo_expert_msl:
			// 免死令管理
			startActivity(new Intent(getActivity(), ActMslManage.class));
			break;
		case R.id.myinfo_expert_jifen:
			// 积分管理
			startActivity(new Intent(getActivity(), ActPointCenter.class));
			break;
		case R.id.myinfo_expert_sc:
			// 积分商城
			Intent mStoreIntent = new Intent(getActivity(),ActWebInfo.class);
			// FLAG_ACTIVITY_SINGLE_TOP reuses an ActWebInfo that is already at the top of the task
			// instead of stacking a second copy. Unlike the ActWebInfo launches on the index
			// screen, this one passes isNeedBackBtn false.
			mStoreIntent
					.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			mStoreIntent.putExtra("title",
					getResources().getString(R.string.act_frame_shop));
			mStoreIntent.putExtra("url",
					"wap.scoremall.do?type=1");
			mStoreIntent.putExtra("from", "index");
			mStoreIntent.putExtra("isNeedBackBtn", false);
			startActivity(mStoreIntent);
			break;
		case R.id.myinfo_expert_xf:
			// 信用管理
			startActivity(new Intent(getActivity(), ActCreditManage.class));
			break;
		case R.id.myinfo_expert_scj:
			// Each remaining case starts its activity with no extras.
			startActivity(new Intent(getActivity(), ActExpertScj.class));
			break;
		default:
			break;
		}
	};

}
