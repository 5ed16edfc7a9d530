/*
 * Doctor's personal page: shows the user's name, avatar and two counts from the server, and sends
 * taps on its rows and buttons to other activities. onCreateView injects views and wires click
 * listeners. The request is made in onResume, so the profile is fetched again each time the
 * fragment resumes. On code "200", disposeMessage rewrites the login data held in F from the
 * response, then fills the views from F's fields rather than from the response object. onClick
 * dispatches on view id and attaches extras that some targets read.
 */
package com.galdalix.expert.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActCompletePersonalInfo;
import com.galdalix.expert.activity.ActDoctorAuth;
import com.galdalix.expert.activity.ActDoctorMyAnswer;
import com.galdalix.expert.activity.ActMyInfoMore;
import com.galdalix.expert.activity.ActPatientMyDoctor;
import com.galdalix.expert.activity.ActSkyCollege;
import com.galdalix.expert.activity.hospital.ActSkyHospital;
import com.galdalix.expert.activity.ActStoreWeb_Order;
import com.galdalix.expert.json.GetUserInfoJson;
import com.galdalix.expert.widget.RoundImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

public class FragDoctorMyInfo extends BaseFragment implements View.OnClickListener {
	@ViewInject(R.id.myinfo_rl_selfinfo)
	private RelativeLayout mRelativeSelfInfo;
	@ViewInject(R.id.myinfo_rl_mydangan)
	private RelativeLayout mRelativeDangan;
	@ViewInject(R.id.myinfo_rl_myorder)
	private RelativeLayout mRelativeOrder;
	@ViewInject(R.id.myinfo_rl_mydoctor)
	private RelativeLayout mRelativeDoctor;
	@ViewInject(R.id.myinfo_rl_more)
	private RelativeLayout mRelativeMore;
	@ViewInject(R.id.docInfo_ktyj)
	private RelativeLayout docInfo_ktyj;
	@ViewInject(R.id.docInfo_blgl)
	private RelativeLayout docInfo_blgl;
	@ViewInject(R.id.docInfo_xy)
	private RelativeLayout docInfo_xy;
	@ViewInject(R.id.docInfo_yy)
	private RelativeLayout docInfo_yy;
	@ViewInject(R.id.myinfo_rl_author)
	private RelativeLayout mRelativeAuthor;
	@ViewInject(R.id.myinfo_headImg)
	private RoundImageView myinfo_headImg;
	@ViewInject(R.id.myinfo_name)
	private TextView myinfo_name;

	@ViewInject(R.id.myinfo_credit)
	private TextView myinfo_credit;
	@ViewInject(R.id.myinfo_score)
	private TextView myinfo_score;
	@ViewInject(R.id.myinfo_btn_recharge)
	private Button mBtnRecharge;
	@ViewInject(R.id.fl_auth)
	private FrameLayout fl_auth;

	@Override
	protected void create(Bundle arg0) {
		this.setContentView(R.layout.act_my_info_doctor);
	}

	/**
	 * Every row and the avatar share this fragment's onClick. F.clearData runs each time the view
	 * is created, before the first request that onResume makes.
	 */
	private void initView() {
		mRelativeDangan.setOnClickListener(this);
		mRelativeSelfInfo.setOnClickListener(this);
		mRelativeDoctor.setOnClickListener(this);
		mRelativeOrder.setOnClickListener(this);
		mRelativeMore.setOnClickListener(this);
		mBtnRecharge.setOnClickListener(this);
		myinfo_headImg.setOnClickListener(this);
		mRelativeAuthor.setOnClickListener(this);
		docInfo_yy.setOnClickListener(this);
		docInfo_xy.setOnClickListener(this);
		docInfo_blgl.setOnClickListener(this);
		docInfo_ktyj.setOnClickListener(this);
		F.clearData();
	}

	/**
	 * onResume comes after onCreateView, so the injected views exist when the response arrives.
	 * Returning from any activity opened in onClick causes another request.
	 */
	@Override
	public void onResume() {
		super.onResume();
		dataLoad(null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View oncreateView = super.onCreateView(inflater, container,
				savedInstanceState);
		ViewUtils.inject(this, oncreateView);
		initView();
		return oncreateView;
	}

	@Override
	public void dataLoad(int[] types) {
		// F.USERID becomes a string by concatenation before it is sent as doctorId.
		loadData(new Updateone[] { new Updateone2json("getUserInfo",
				new String[][] { { "doctorId", "" + F.USERID } }) });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {

		// The method name is checked before build, so responses to other methods are ignored even
		// when they parsed.
		if (son.mgetmethod.equals("getUserInfo")) {
			if (son.build != null) {// 解析的json实体为null，直接返回
				GetUserInfoJson person = (GetUserInfoJson) son.build;
				if (person.code.equals("200")) {
					try {
						// The order matters: old login data is cleared, the new person is saved,
						// then getLoginData loads it back, so the F fields read below reflect this
						// response.
						F.clearLoginData(getActivity());
						F.savePersonalData(getActivity(), person.person);// 存到全局变量
						F.getLoginData(getActivity());// 读取全局变量
						myinfo_name.setText(F.NAME);
						// An empty or null URL leaves the current avatar image unchanged.
						if (!TextUtils.isEmpty(F.HEADIMGURL)) {
							myinfo_headImg.setUrlObj(F.HEADIMGURL);
						}
						// Both counts are shown with a unit suffix appended to the value held in
						// F.
						myinfo_credit.setText(F.CREDIT + "积分");
						myinfo_score.setText(F.POINT + "学分");
						// The auth frame shows only when F.ROLE is 2; any other value hides it.
						if(F.ROLE==2){
							fl_auth.setVisibility(View.VISIBLE);
						}else {
							fl_auth.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						// An exception is printed and swallowed, and views already set before it
						// keep their new values.
						e.printStackTrace();
					}
				} else {
					// For a code other than "200", the server's text is shown as a long toast.
					// Concatenation turns a null text into "null".
					Toast.makeText(getActivity(), "" + person.text,
							Toast.LENGTH_LONG).show();
				}

			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The avatar and the self-info row fall through to the same screen, passing COME as
		// "myInfo".
		case R.id.myinfo_headImg:
		case R.id.myinfo_rl_selfinfo:
			Intent update = new Intent();
			update.setClass(getActivity(), ActCompletePersonalInfo.class);
			update.putExtra("COME", "myInfo");
			getActivity().startActivity(update);
			break;
		case R.id.myinfo_btn_recharge:// 充值
			// Recharge and my-order both open ActStoreWeb_Order and differ only in the url, title
			// and from extras.
			Intent recharge = new Intent();
			recharge.setClass(getActivity(), ActStoreWeb_Order.class);
			recharge.putExtra("url", "wap.scoremall.do?type=11");
			recharge.putExtra("title",
					getResources().getString(R.string.recharge_score));
			recharge.putExtra("from", "recharge");
			getActivity().startActivity(recharge);
			break;
		// This row and docInfo_blgl both open ActDoctorMyAnswer; this one starts it through the
		// activity, the other through the fragment.
		case R.id.myinfo_rl_mydangan:
			Intent answer = new Intent();
			answer.setClass(getActivity(), ActDoctorMyAnswer.class);
			getActivity().startActivity(answer);
			break;
		case R.id.docInfo_yy:// 医院
			startActivity(new Intent(getActivity(), ActSkyHospital.class));
			break;
		case R.id.docInfo_xy:// 学院
			startActivity(new Intent(getActivity(), ActSkyCollege.class));
			break;
		case R.id.docInfo_blgl:
			Intent i = new Intent();
			i.setClass(getActivity(), ActDoctorMyAnswer.class);
			this.startActivity(i);
			break;
		case R.id.myinfo_rl_author:// 医生认证
			// ActDoctorAuth receives the same COME value as the profile screen.
			Intent author = new Intent();
			author.setClass(getActivity(), ActDoctorAuth.class);
			author.putExtra("COME", "myInfo");
			getActivity().startActivity(author);
			break;
		case R.id.myinfo_rl_mydoctor:
			Intent dotor = new Intent();
			dotor.setClass(getActivity(), ActPatientMyDoctor.class);
			dotor.putExtra("comefrom", "doctors");
			this.startActivity(dotor);
			break;
		case R.id.myinfo_rl_myorder:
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
			this.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
