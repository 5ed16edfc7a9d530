/*
 * Shows one doctor's profile screen, built from Intent extras, and keeps it in step with the
 * server through numbered requests. Each dataLoad code sends one named server method, and
 * disposeMessage routes the reply by that same name to update views and shared fields. The
 * isMyStudent reply, combined with the viewer's F.ROLE and the shown doctor's role, sets
 * memberState. memberState decides both the badge drawn by showMemberState and what tapping
 * iv_state does in onClick. The order is create, then init, then the first fragment and the
 * opinion request. Every onResume re-queries membership and, for other doctors, the collection
 * flag.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.medicalcenter.ActWriterCase;
import com.galdalix.expert.adapter.SalutationPopupWindowListener;
import com.galdalix.expert.fragment.FragDoctorAnswerCase;
import com.galdalix.expert.fragment.FragDoctorAnswerStudy;
import com.galdalix.expert.json.AcademicApplyforJson;
import com.galdalix.expert.json.ApplyforJson;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.json.GetConsultPointJson;
import com.galdalix.expert.json.LCollectionDoctorInfoJson;
import com.galdalix.expert.json.MyDoctorOpinionJson;
import com.galdalix.expert.utils.FileUtil;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 专家详情页
 */
public class ActFamousDoctorDetailInfo2 extends MFragmentActivity implements View.OnClickListener,
		SalutationPopupWindowListener {

	/**
	 * Badge whose image, visibility and click action all follow memberState.
	 */
	@ViewInject(R.id.iv_state)
	private ImageView iv_state;

	@ViewInject(R.id.doctor_detail_info2_h)
	private XItemHeadLayout doctor_detail_info2_h;

	@ViewInject(R.id.doctor2_img)
	private ImageView doctor2_img;

	@ViewInject(R.id.doctor2_name)
	private TextView doctor2_name;

	@ViewInject(R.id.doctor2_hospital)
	private TextView doctor2_hospital;

	@ViewInject(R.id.doctor2_subject)
	private TextView doctor2_subject;

	@ViewInject(R.id.doctor2_subject2)
	private TextView doctor2_subject2;

	/**
	 * 0 hides the badge, 1 to 3 show one of three badge images, and 4 shows the two-button row
	 * instead; onClick acts on 1, 2 and 3 only.
	 */
	private int memberState = 0;

	@ViewInject(R.id.doctor2_basic_info)
	private TextView doctor2_basic_info;

	@ViewInject(R.id.doctor2_hospital_study)
	private LinearLayout doctor2_hospital_study;

	@ViewInject(R.id.doctor2_hospital_study_num)
	private TextView doctor2_hospital_study_num;

	@ViewInject(R.id.doctor2_case)
	private LinearLayout doctor2_case;
	@ViewInject(R.id.doctor2_case_txt)
	private TextView doctor2_case_txt;

	@ViewInject(R.id.doctor2_case_view)
	private ImageView doctor2_case_view;

	@ViewInject(R.id.doctor2_case_num)
	private TextView doctor2_case_num;

	@ViewInject(R.id.doc2_detail_apply)
	private TextView doc2_detail_apply;

	@ViewInject(R.id.doc2_detail_case)
	private TextView doc2_detail_case;

	@ViewInject(R.id.hospital_study_txt)
	private TextView hospital_study_txt;

	@ViewInject(R.id.doctor2_case_view2)
	private ImageView doctor2_case_view2;

	@ViewInject(R.id.doctor2_name_state)
	private TextView doctor2_name_state;

	/**
	 * Hidden for memberState 1 to 3 and shown for 4; state 0 leaves its visibility as it was.
	 */
	@ViewInject(R.id.doctor2_detail_two_ll)
	private LinearLayout doctor2_detail_two_ll;

	private FragmentManager supportFragmentManager;
	private int colum = 2;

	/**
	 * Copied from the "id" extra; the requests in dataLoad read that extra again instead of this
	 * field.
	 */
	private String doctorId = "";
	private String inqueryMode = "";
	private String from = "";

	private String headImg = "";
	private String name = "";
	private String hospital = "";
	private String departmentName = "";
	private String titleName = "";
	private String brief = "";
	private String skilledFields = "";
	/**
	 * Role code of the doctor being shown, 2 when the extra is missing; compared with the viewer's
	 * F.ROLE in disposeMessage and onClick.
	 */
	private int role;
	private List<MyDoctorOpinionJson.Opinion> doctorOpinData;
	/**
	 * True when the doctor is in the viewer's collection; set from the selectDoctorInfo reply and
	 * flipped after each successful ColMyDoctor reply.
	 */
	boolean isCol = false;

	@Override
	protected void create(Bundle savedInstanceState) {

		setContentView(R.layout.act_doctor_detail_info2);
		// Must follow setContentView, because the @ViewInject fields are looked up in the inflated
		// layout and would stay null otherwise.
		ViewUtils.inject(this);

		supportFragmentManager = getSupportFragmentManager();
		doctorId = getIntent().getStringExtra("id");
		inqueryMode = getIntent().getStringExtra("inqueryMode");
		from = getIntent().getStringExtra("from");

		headImg = getIntent().getStringExtra("headImg");
		name = getIntent().getStringExtra("name");
		role = getIntent().getIntExtra("role", 2);
		hospital = getIntent().getStringExtra("hospital");
		departmentName = getIntent().getStringExtra("departmentName");
		titleName = getIntent().getStringExtra("titleName");
		brief = getIntent().getStringExtra("brief");
		skilledFields = getIntent().getStringExtra("skilledFields");

		// Runs after every extra is read, since init writes those values into the injected views.
		init();
		// Starts with the study fragment in the doctor2_fl container; the case tab is reached only
		// by tapping doctor2_case.
		switchRole(1);

		dataLoad(5);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the front, so membership changes made on the apply screen show
		// up here.
		dataLoad(0);

		// On the viewer's own profile, the header's right action gets no icon and no listener, and
		// the collection flag is not fetched.
		if (getIntent().getStringExtra("id").equals(F.USERID)) {
			doctor_detail_info2_h.setRightClick(0, null);
		} else {
			dataLoad(3);
		}
	}

	/**
	 * 显示用户身份
	 *
	 */
	public void showMemberState(int state) {
		switch (state) {
		case 0:
			iv_state.setVisibility(View.GONE);
			break;
		case 1:
			doctor2_detail_two_ll.setVisibility(View.GONE);
			iv_state.setVisibility(View.VISIBLE);
			iv_state.setBackgroundResource(R.drawable.xysq);
			break;
		case 2:
			doctor2_detail_two_ll.setVisibility(View.GONE);
			iv_state.setVisibility(View.VISIBLE);
			iv_state.setBackgroundResource(R.drawable.dssh);
			break;
		case 3:
			doctor2_detail_two_ll.setVisibility(View.GONE);
			iv_state.setVisibility(View.VISIBLE);
			iv_state.setBackgroundResource(R.drawable.l_blzx);
			break;
		case 4:
			doctor2_detail_two_ll.setVisibility(View.VISIBLE);
			iv_state.setVisibility(View.GONE);
			break;
		}

	}

	/**
	 * Fills the header and text views from the Intent fields; a name, hospital, department or
	 * title that is empty keeps the layout's default text.
	 */
	private void init() {

		doctor_detail_info2_h.setTitle("");

		doctor_detail_info2_h.setBackClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		ImageLoader imageLoader = ImageLoader.getInstance();
		// The image URL is F.imgUrl + "download/" + headImg, with touxiang as the placeholder and
		// rounded display options.
		imageLoader.displayImage(F.imgUrl + "download/" + headImg, doctor2_img,
				FileUtil.getRoundOptions(R.drawable.touxiang, 360));

		if (!StringUtil.isEmpty(name)) {
			doctor2_name.setText(name);
		}

		if (!StringUtil.isEmpty(hospital)) {
			doctor2_hospital.setText(hospital);
		}

		if (!StringUtil.isEmpty(departmentName)) {
			doctor2_subject.setText(departmentName);
		}
		if (!StringUtil.isEmpty(titleName)) {
			doctor2_subject2.setText(titleName);
		}

		doctor2_name_state.setText(StringUtil.getDoctorType(role));

		doctor2_basic_info.setOnClickListener(this);
		doctor2_hospital_study.setOnClickListener(this);
		doctor2_case.setOnClickListener(this);
		iv_state.setOnClickListener(this);
		doc2_detail_apply.setOnClickListener(this);
		doc2_detail_case.setOnClickListener(this);
	}

	@Override
	public void dataLoad(int... loadType) {
		// Only the first argument is read. Each case sends a different server method through
		// loadData, and the reply reaches disposeMessage under the same method name. Any other
		// value sends nothing.
		switch (loadType[0]) {
		case 0:
			loadData(new Updateone2json("isMyStudent", new String[][] { new String[] { "doctorId",
					getIntent().getStringExtra("id") } }));
			break;
		case 1:
			// attachInfo has to be set first; SalutationPopupWindowOnclick does that just before
			// calling this case.
			loadData(new Updateone2json("apply2SpecialMember", new String[][] {
					new String[] { "attachInfo", attachInfo },
					new String[] { "doctorId", getIntent().getStringExtra("id") } }));
			break;
		case 2:
			// Sends the opposite of the current flag ("1" when not collected, "0" when collected);
			// isCol itself changes only when the reply succeeds.
			loadData(new Updateone2json("ColMyDoctor", new String[][] {
					new String[] { "isCol", isCol ? "0" : "1" }, new String[] { "doctorId", getIntent().getStringExtra("id") } }));
			break;

		case 3:
			loadData(new Updateone2json("selectDoctorInfo", new String[][] { new String[] {
					"doctorId", getIntent().getStringExtra("id") } }));
			break;

		case 4:
			loadData(new Updateone2json("getConsultOrOperatePoint", new String[][] { new String[] {
					"doctorId", getIntent().getStringExtra("id") } }));
			break;
		case 5:
			loadData(new Updateone2json("selectDoctorOpinionInfo", new String[][] { new String[] {
					"doctorId", getIntent().getStringExtra("id") } }));
			break;

		}

	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// A reply with a null build is ignored. Otherwise each block casts build to the reply type
		// of its method, and a code other than "200" shows the server message as a toast.
		if (son.build != null) {
			if (son.mgetmethod.equals("apply2SpecialMember")) {
				// For the apply2SpecialMember reply, memberState 2 is only stored here; the badge
				// is not redrawn until the next isMyStudent reply.
				ApplyforJson Json = (ApplyforJson) son.build;
				if (Json.code.equals("200")) {
					ToastShow.Toast(this, "申请消息发送成功");
					memberState = 2;
				} else {
					ToastShow.Toast(this, Json.message);
				}
			}

			// A message of "1" disables the apply button and sets state 2, "2" disables it and
			// sets 0, "0" sets 1, and any other text keeps the previous state.
			if (son.mgetmethod.equals("isMyStudent")) {
				DeptJson Json = (DeptJson) son.build;
				if (Json.code.equals("200")) {
					if (Json.message.equals("1")) {
						doc2_detail_apply.setText("申请中");
						doc2_detail_apply.setTextColor(Color.parseColor("#ff961a"));
						doc2_detail_apply.setEnabled(false);
						memberState = 2;
					} else if (Json.message.equals("2")) {
						doc2_detail_apply.setText("已通过");
						doc2_detail_apply.setTextColor(Color.parseColor("#00aaee"));
						doc2_detail_apply.setEnabled(false);
						memberState = 0;
					} else if (Json.message.equals("0")) {
						memberState = 1;
					}

					// Draws the membership result first; the role checks below may replace it, and
					// the badge is drawn again afterwards.
					showMemberState(memberState);

					// Only the listed pairs of viewer F.ROLE and doctor role override the state;
					// the first match wins. Example: message "0", F.ROLE 2, role 3 first draws
					// state 1, then becomes 4, so the badge hides and the row shows.
					if ((F.ROLE == 0) || (F.ROLE == 5)) {
						memberState = 3;
					}

					else if ((F.ROLE == 1) && (role == 2)) {
						memberState = 3;
					}

					else if ((F.ROLE == 2) && (role == 3)) {
						memberState = 4;
					}

					else if ((F.ROLE == 3) && ((role == 3) || (role == 9))) {
						memberState = 4;
					}

					else if ((F.ROLE == 9) && (role == 3)) {
						memberState = 3;
					}

					else if ((F.ROLE == 9) && (role == 9)) {
						memberState = 4;
					}

					// Checked last, so the viewer's own profile always ends in state 0, with no
					// badge.
					if (getIntent().getStringExtra("id").equals(F.USERID)) {
						memberState = 0;
					}

					showMemberState(memberState);
				} else {
					ToastShow.Toast(this, Json.message);
				}
			}
			if (son.mgetmethod.equals("ColMyDoctor")) {

				AcademicApplyforJson academicApplyforJson = (AcademicApplyforJson) son.build;
				if (academicApplyforJson.code.equals("200")) {
					// Toast and icon are chosen from the old flag before it is flipped. Example:
					// isCol false shows the success toast and shoucang1, then isCol becomes true,
					// which matches selectDoctorInfo mapping true to shoucang1.
					ToastShow.Toast(this, isCol ? "取消收藏" : "收藏成功");
					doctor_detail_info2_h.setRightClick(isCol ? R.drawable.shoucang
							: R.drawable.shoucang1, this);
					isCol = !isCol;
				} else {
					ToastShow.Toast(this, academicApplyforJson.message);
				}
			}
			if (son.mgetmethod.equals("selectDoctorInfo")) {

				LCollectionDoctorInfoJson lCollectionDoctorInfoJson = (LCollectionDoctorInfoJson) son.build;
				if (lCollectionDoctorInfoJson.code.equals("200")) {
					// Any value other than "1" counts as not collected.
					isCol = lCollectionDoctorInfoJson.data.isCol.equals("1");
					doctor_detail_info2_h.setRightClick(isCol ? R.drawable.shoucang1
							: R.drawable.shoucang, this);
				} else {
					ToastShow.Toast(this, lCollectionDoctorInfoJson.message);
				}
			}

			if (son.mgetmethod.equals("getConsultOrOperatePoint")) {

				final GetConsultPointJson json = (GetConsultPointJson) son.build;
				if (json.code.equals("200")) {

					// Asks the viewer to confirm the point cost in json.data; cancelling does
					// nothing. Confirming stores the doctor's image, name, role and points under
					// the p1_ keys and doctorId_gp, then opens ActWriterCase with consultPoint.
					XMessage.confirm(this, "此次咨询需要消费" + json.data + "积分", "取消",
							new XCallbackListener() {

								@Override
								protected void callback(Object... obj) {
								}
							}, "确定", new XCallbackListener() {

								@Override
								protected void callback(Object... obj) {
									GlobalUtil.sharedPreferencesSaveOrUpdate(
											ActFamousDoctorDetailInfo2.this, "p1_img", headImg);
									GlobalUtil.sharedPreferencesSaveOrUpdate(
											ActFamousDoctorDetailInfo2.this, "p1_name", name);
									GlobalUtil.sharedPreferencesSaveOrUpdate(
											ActFamousDoctorDetailInfo2.this, "p1_type", role + "");
									GlobalUtil.sharedPreferencesSaveOrUpdate(
											ActFamousDoctorDetailInfo2.this, "p1_jifen", json.data);

									Intent i2 = new Intent();
									i2.setClass(ActFamousDoctorDetailInfo2.this,
											ActWriterCase.class);
									i2.putExtra("consultPoint", json.data);

									GlobalUtil.sharedPreferencesSaveOrUpdate(
											ActFamousDoctorDetailInfo2.this, "doctorId_gp",
											doctorId);
									i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(i2);

								}
							});


				} else {
					ToastShow.Toast(this, json.message);
				}
			}

			if (son.mgetmethod.equals("selectDoctorOpinionInfo")) {
				MyDoctorOpinionJson json = (MyDoctorOpinionJson) son.build;
				if (json.code.equals("200")) {
					// Caches the opinion list for getDoctorOpinData and shows the opinion count on
					// the case tab.
					doctorOpinData = json.data.opinion;
					doctor2_case_num.setText(json.data.opinionNum);
				} else {
					ToastShow.Toast(this, json.message);
				}
			}

		}
	}

	@Override
	public void onClick(View v) {

		// Handles the tab switches, navigation and the badge; the collection toggle comes in
		// through the header's right action.
		switch (v.getId()) {
		case R.id.doctor2_basic_info:

			Intent info = new Intent();
			info.setClass(this, ActFamousDoctorDetailInfo.class);
			info.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			info.putExtra("id", doctorId);
			info.putExtra("headImg", headImg);
			info.putExtra("name", name);
			info.putExtra("role", role);
			info.putExtra("hospital", hospital);
			info.putExtra("departmentName", departmentName);
			info.putExtra("titleName", titleName);
			info.putExtra("brief", brief);
			info.putExtra("skilledFields", skilledFields);
			info.putExtra("isCol", isCol);
			startActivity(info);
			break;
		// Marks the study tab as selected with white text and the case tab with pale text, and
		// swaps the indicator images, before replacing the fragment.
		case R.id.doctor2_hospital_study:
			doctor2_case_txt.setTextColor(Color.parseColor("#adc6ed"));
			doctor2_case_num.setTextColor(Color.parseColor("#adc6ed"));
			doctor2_case_view.setVisibility(View.VISIBLE);
			hospital_study_txt.setTextColor(Color.parseColor("#ffffff"));
			doctor2_hospital_study_num.setTextColor(Color.parseColor("#ffffff"));
			doctor2_case_view2.setVisibility(View.GONE);
			switchRole(1);
			break;
		// Mirror of the study-tab branch, with the case tab shown as selected.
		case R.id.doctor2_case:
			doctor2_case_txt.setTextColor(Color.parseColor("#ffffff"));
			doctor2_case_num.setTextColor(Color.parseColor("#ffffff"));
			doctor2_case_view.setVisibility(View.GONE);
			hospital_study_txt.setTextColor(Color.parseColor("#adc6ed"));
			doctor2_hospital_study_num.setTextColor(Color.parseColor("#adc6ed"));
			doctor2_case_view2.setVisibility(View.VISIBLE);
			switchRole(2);
			break;
		// Opens the apply screen with only the identity extras; brief, skilledFields and isCol are
		// not passed here.
		case R.id.doc2_detail_apply:
			Intent i = new Intent();
			i.setClass(this, ActFamousDoctorDetailInfo3.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("id", doctorId);
			i.putExtra("headImg", headImg);
			i.putExtra("name", name);
			i.putExtra("role", role);
			i.putExtra("hospital", hospital);
			i.putExtra("departmentName", departmentName);
			i.putExtra("titleName", titleName);
			startActivity(i);
			break;
		case R.id.doc2_detail_case:

			// Resets these stored keys to empty strings and saves doctorId_gp before opening
			// ActWriterCase.
			GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo2.this, "ks_value", "");
			GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo2.this, "name", "");
			GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo2.this, "sex", "");
			GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo2.this, "age", "");
			GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo2.this, "info", "");

			Intent i2 = new Intent();
			i2.setClass(this, ActWriterCase.class);

			GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo2.this, "doctorId_gp", doctorId);
			i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i2);

			break;
		case R.id.iv_state:

			// Branches on the state last set by the isMyStudent reply; states 0 and 4 do nothing.
			switch (memberState) {
			case 1:
				// Each check stops a disallowed viewer and doctor pairing with a toast. Example:
				// F.ROLE 3 viewing role 2 returns before the apply screen opens.
				if (F.ROLE == 2 && role != 3) {
					ToastShow.Toast(this, "您目前只能对HIM医生进行学员申请");
					return;
				}

				if (F.ROLE == 3 && role == 2) {
					ToastShow.Toast(this, "您目前只能对HIM医生和大专家进行学员申请");
					return;
				}

				if (F.ROLE == 9 && role != 9) {
					ToastShow.Toast(this, "您目前只能对大专家进行学员申请");
					return;
				}

				i = new Intent();
				i.setClass(this, ActFamousDoctorDetailInfo3.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("id", doctorId);
				i.putExtra("headImg", headImg);
				i.putExtra("name", name);
				i.putExtra("role", role);
				i.putExtra("hospital", hospital);
				i.putExtra("departmentName", departmentName);
				i.putExtra("titleName", titleName);
				startActivity(i);
				break;

			case 2:
				ToastShow.Toast(this, "导师审核中,请耐心等待");
				break;
			case 3:

				// When the viewer's F.ROLE is 0 or 5 and the doctor's role is 3 or 9, the point
				// cost is fetched first, and ActWriterCase opens only after the confirm dialog in
				// disposeMessage. Any other pairing opens it straight away.
				if (!(((F.ROLE == 0) || (F.ROLE == 5)) && ((role == 3) || (role == 9)))) {
					GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo2.this, "ks_value",
							"");
					GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo2.this, "name", "");
					GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo2.this, "sex", "");
					GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo2.this, "age", "");
					GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo2.this, "info", "");

					i2 = new Intent();
					i2.setClass(this, ActWriterCase.class);

					GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo2.this,
							"doctorId_gp", doctorId);
					i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i2);
				} else {
					dataLoad(4);
				}

				break;
			}

			break;

		case R.id.item_head_img_records:
			// Sends the collection toggle request.
			dataLoad(2);
			break;
		}

	}

	/**
	 * Creates a new fragment on each call and replaces what is in doctor2_fl;
	 * commitAllowingStateLoss lets the commit go ahead even after the activity state is saved. Any
	 * value other than 1 or 2 commits an empty transaction.
	 */
	private void switchRole(int i) {

		FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
		switch (i) {
		case 1:// 学员
			FragDoctorAnswerStudy fragDoctorAnswerReceive = new FragDoctorAnswerStudy();
			fragmentTransaction.replace(R.id.doctor2_fl, fragDoctorAnswerReceive);
			break;
		case 2:// 会诊案例
			FragDoctorAnswerCase fragDoctorAnswerSend = new FragDoctorAnswerCase();
			fragmentTransaction.replace(R.id.doctor2_fl, fragDoctorAnswerSend);
			break;
		}
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Trimmed text from the popup, sent as the attachInfo parameter by dataLoad(1).
	 */
	String attachInfo;

	@Override
	public void SalutationPopupWindowOnclick(String id, int position) {
		// Empty input only shows a toast and sends no request.
		if (TextUtils.isEmpty(id)) {
			Toast.makeText(ActFamousDoctorDetailInfo2.this, "请输入内容", Toast.LENGTH_LONG).show();
		} else {
			attachInfo = id.trim();
			dataLoad(1);
		}

	}

	@Override
	public void SalutationPopupWindowOnclick2(String time, int timepos, String other,
			int mediapos) {
	}

	/**
	 * Lets other code set the count shown on the study tab.
	 */
	public void setDoctorData(String data) {
		doctor2_hospital_study_num.setText(data);
	}

	/**
	 * The selectDoctorOpinionInfo reply writes the same view, so the count shown is whichever
	 * write came last.
	 */
	public void setDoctorAnswerCase(String data) {
		doctor2_case_num.setText(data);
	}

	@Override
	public void SalutationPopupWindowOnclick3(String time, int timepos, String other,
			int mediapos, String sex) {
	}

	/**
	 * Null until a successful selectDoctorOpinionInfo reply arrives.
	 */
	public List<MyDoctorOpinionJson.Opinion> getDoctorOpinData() {
		return doctorOpinData;
	}
}
