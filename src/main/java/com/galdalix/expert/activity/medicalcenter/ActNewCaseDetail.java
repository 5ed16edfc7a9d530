/*
 * Shows one case, whose id comes from the launching intent's "caseId" extra, and lets the current
 * doctor act on it. GetCasesForIdTask loads the case, fills the list adapter, and calls initView
 * to choose action buttons from the case status. It then chains GetDoctorsInfoForCaseIdTask to
 * attach participant info. The referral, solve and assessment buttons each append a form as a list
 * footer and bind the header's right button to validate and POST it. A successful POST reloads the
 * case, which removes the footers and clears the submit button; flag and onlyonce track an open
 * form across these steps.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaCaseDetailList;
import com.galdalix.expert.adapter.AdaDoctorSelector;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.AnswerAssessments;
import com.galdalix.expert.javabean.Branches;
import com.galdalix.expert.javabean.CaseDetail;
import com.galdalix.expert.javabean.Diagnosis;
import com.galdalix.expert.javabean.DistributionDiaries;
import com.galdalix.expert.javabean.DoctorInfo;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.photoview.NoScrollListView;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.galdalix.frame.widget.view.RatingBarView;
import com.galdalix.frame.widget.view.RatingBarView.OnRatingListener;
import com.galdalix.frame.widget.view.SlipButton;
import com.galdalix.frame.widget.view.SlipButton.OnSwitchListener;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 病历详情
 * 
 */
public class ActNewCaseDetail extends BaseAvtivity implements OnClickListener {
	/**
	 * Request code for the department picker; onActivityResult only acts on results carrying this
	 * code.
	 */
	public static final int CHOOSE_SECTION = 0X61;
	@ViewInject(R.id.xhl_cases_detail)
	private XItemHeadLayout xhl_cases_detail;
	/**
	 * Every request URL in this class is built from this id.
	 */
	private String caseId;
	@ViewInject(R.id.bt_case_talk)
	private Button bt_case_talk;
	@ViewInject(R.id.bt_case_referral)
	private Button bt_case_referral;
	@ViewInject(R.id.bt_case_solve)
	private Button bt_case_solve;
	@ViewInject(R.id.bt_case_publish)
	private Button bt_case_publish;
	@ViewInject(R.id.bt_case_solve_assessments)
	private Button bt_case_solve_assessments;
	@ViewInject(R.id.bt_case_reception)
	private Button bt_case_reception;
	@ViewInject(R.id.ll_case_menu)
	private LinearLayout ll_case_menu;
	@ViewInject(R.id.lv_case_detail)
	private ListView lv_case_detail;
	@ViewInject(R.id.ll_main)
	private LinearLayout ll_main;
	/**
	 * Filled from the loaded case; initView compares the last entry's receiver with F.USERID to
	 * decide who may refer, solve or publish.
	 */
	private List<DistributionDiaries> distributionDiaries;
	private AdaCaseDetailList adapter;
	private CaseDetail caseDetail;// 大病历数据
	/**
	 * Both stay null until their form is inflated, so onActivityResult null-checks them before
	 * writing the chosen branch.
	 */
	private TextView tv_referral_branch, tv_solve_branch;
	/**
	 * Replaced by a fresh object each time the referral or solve form opens; form fields, the
	 * department picker and the doctor selection all write into it, and its branch advice code
	 * filters the doctor list.
	 */
	private Diagnosis diagnosis;
	/**
	 * Mirrors the referral form's doctor switch; while true, onResume refetches the doctor list.
	 */
	public boolean isSwitchOn;
	/**
	 * Last fetched selectable doctors; referral list clicks index into it by position.
	 */
	List<DoctorInfo> mdoctors;
	private AdaDoctorSelector adapters;
	private NoScrollListView lv_referral_doctors;
	/**
	 * Kept so initView can detach whichever forms were added once the case reloads.
	 */
	private View referralView, solveView, assementsView;
	/**
	 * Minimum character count for the free-text fields; e.g. a 9-character treatment advice is
	 * rejected with a toast.
	 */
	private int length = 10; // 治疗建议，医学要点，诊断方向/建议，诊断思路的最小长度
	/**
	 * True while a referral or solve form is open and not yet submitted; a successful reload
	 * clears it, and while true the back button asks for confirmation.
	 */
	private boolean flag;
	/**
	 * Star score from the assessment form; 0 means nothing chosen, which blocks submission.
	 */
	private int rank;
	/**
	 * Set when any of the three forms opens; nothing in this class sets it back to false, so after
	 * one form is shown no other form can be opened in this activity instance.
	 */
	private boolean onlyonce;// 不能重复发布

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_new_case_detail);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		caseId = this.getIntent().getStringExtra("caseId");
		xhl_cases_detail.setTitle("病历详情");
		// The back arrow only asks for confirmation while a referral or solve form is open;
		// choosing cancel leaves the screen as it is.
		xhl_cases_detail.setBackClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (flag) { // 用户点击了病历处理 回复 等，，但是没有点击 提交
					XMessage.confirm(ActNewCaseDetail.this,
							"确认退出此次编辑吗？", "取消",
							new XCallbackListener() {

								@Override
								protected void callback(Object... objects) {

								}
							}, "确定", new XCallbackListener() {

								@Override
								protected void callback(Object... objects) {
									ActNewCaseDetail.this.finish();
								}
							});
				} else {
					ActNewCaseDetail.this.finish();
				}
			}
		});
		bt_case_referral.setOnClickListener(this);
		bt_case_talk.setOnClickListener(this);
		bt_case_solve.setOnClickListener(this);
		bt_case_solve_assessments.setOnClickListener(this);
		bt_case_publish.setOnClickListener(this);
		bt_case_reception.setOnClickListener(this);// 首次接诊
		// First load; the same task runs again after every successful action.
		new GetCasesForIdTask().execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_case_talk:// 病历回复
			Intent intent = new Intent(this, ActCaseTalk.class);
			intent.putExtra("caseId", caseId);
			startActivity(intent);
			break;
		case R.id.bt_case_referral:// 病历转诊
			// Referral and solve exclude each other: opening one disables and greys out the other
			// button, and onlyonce stops the form being added twice.
			if (!onlyonce) {
				flag = true;
				onlyonce = true;
				setReferralSubmit();
				bt_case_solve.setEnabled(false);
				bt_case_solve.setTextColor(getResources().getColor(
						R.color.bg_menu));
			}
			break;
		case R.id.bt_case_solve:// 病历处理
			if (!onlyonce) {
				flag = true;
				onlyonce = true;
				bt_case_referral.setEnabled(false);
				bt_case_referral.setTextColor(getResources().getColor(
						R.color.bg_menu));
				setSolveSubmit();
			}
			break;
		// Unlike referral and solve, this does not set flag, so back leaves without a prompt;
		// setAnswerAssessmentSubmit sets onlyonce itself.
		case R.id.bt_case_solve_assessments:// 评论
			if (!onlyonce) {
				setAnswerAssessmentSubmit();
			}
			break;
		case R.id.bt_case_publish:
			ToastShow.Toast(ActNewCaseDetail.this, "功能未开放");
			break;
		// Accepting the case runs only after the user confirms in the dialog; the negative
		// callback does nothing.
		case R.id.bt_case_reception:
			XMessage.confirm(ActNewCaseDetail.this, "是否解答此份病历？", "否",
					new XCallbackListener() {

						@Override
						protected void callback(Object... objects) {

						}
					}, "是", new XCallbackListener() {

						@Override
						protected void callback(Object... objects) {
							new PickUpCasesTask().execute();
						}
					});
			break;
		default:
			break;
		}
	}

	// 首次接诊
	class PickUpCasesTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shows the loading indicator; onPostExecute hides it whatever the outcome.
			showload();
		}

		@Override
		protected String doInBackground(Void... params) {
			HttpRequester httpRequester = new HttpRequester();
			String url = "https://api.example/csc/cases/" + caseId + "/pickup";
			// POSTs an empty body; the case id in the path is the only input.
			String json = httpRequester.postRequest(url, "");
			if (json == null) {
				json = null;
			}
			return json;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			closeload();
			// A null result means the request produced no body, reported as a network problem;
			// otherwise an empty response code is treated as success, the same rule every task
			// here uses.
			if (result != null) {
				RestResponse re = JSONObject.parseObject(result,
						RestResponse.class);
				if (StringUtil.isEmpty(re.getCode())) {
					new GetCasesForIdTask().execute();
				} else {
					Toast.makeText(ActNewCaseDetail.this,
							re.getMessage() + "", Toast.LENGTH_LONG).show();
				}

			} else {
				ToastShow.Toast(ActNewCaseDetail.this, "请检查网络");
			}
		}
	}

	/**
	 * 病例转诊
	 * */
	private void setReferralSubmit() {
		// Builds the referral form and appends it below the case history as a list footer.
		referralView = View.inflate(this, R.layout.item_referral_case, null);
		RelativeLayout rl_referral_branch = (RelativeLayout) referralView
				.findViewById(R.id.rl_referral_doubt_type);
		tv_referral_branch = (TextView) referralView
				.findViewById(R.id.tv_referral_type);
		final EditText et_referral_disease = (EditText) referralView
				.findViewById(R.id.et_referal_casetype);
		final EditText et_referral_diagnosisAdvice = (EditText) referralView
				.findViewById(R.id.et_referal_deal_suggest);
		final EditText et_referral_treatmentAdvice = (EditText) referralView
				.findViewById(R.id.et_referal_idea);
		SlipButton bt__referral_chosedoctor = (SlipButton) referralView
				.findViewById(R.id.sbt__referral_chosedoctor);
		lv_referral_doctors = (NoScrollListView) referralView
				.findViewById(R.id.lv_referral_doctors);
		rl_referral_branch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectSection();
			}
		});
		// Presets both branch codes from the doctor's own branch by matching names in F.branches;
		// if no name matches, the codes stay unset and the doctor list is fetched without a branch
		// filter.
		diagnosis = new Diagnosis();
		if (F.doctorInfo != null
				&& !StringUtil.isEmpty(F.doctorInfo.getMedicalBranchName())) {
			tv_referral_branch.setText(F.doctorInfo.getMedicalBranchName());
			if (F.branches.size() > 0) {
				for (Branches branch : F.branches) {
					if (branch.getName().equals(
							F.doctorInfo.getMedicalBranchName())) {
						diagnosis.setBranchCodeAdvice(branch.getCode());
						diagnosis.setBranchCode(branch.getCode());
					}
				}
			}
		}
		// Switching on reuses the cached doctor list if it is non-empty and fetches one otherwise;
		// switching off drops the adapter and hides the list.
		bt__referral_chosedoctor
				.setOnSwitchListener(new OnSwitchListener() {

					@Override
					public void onSwitched(boolean isSwitchOn) {
						ActNewCaseDetail.this.isSwitchOn = isSwitchOn;
						if (isSwitchOn) {
							if (mdoctors != null && mdoctors.size() > 0) {
								if (adapters != null) {
									adapters.setList(mdoctors);
									lv_referral_doctors
											.setVisibility(View.VISIBLE);
								} else {
									adapters = new AdaDoctorSelector(
											ActNewCaseDetail.this, mdoctors);
									lv_referral_doctors
											.setVisibility(View.VISIBLE);
									lv_referral_doctors.setAdapter(adapters);
								}
							} else {
								getDoctor();
							}
						} else {
							adapters = null;
							lv_referral_doctors.setAdapter(null);
							lv_referral_doctors.setVisibility(View.GONE);
						}
					}

				});

		// Holds at most one chosen doctor, giving single-choice behaviour: tap A selects A, then
		// tap B deselects A and selects B, then tap B again clears the choice and the receiver id
		// becomes null.
		final List<DoctorInfo> doctorInfos = new ArrayList<>();
		lv_referral_doctors.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				DoctorInfo info = mdoctors.get(position);
				if (doctorInfos.size() == 1) {
					if (doctorInfos.contains(info)) {
						doctorInfos.get(0).setIschoose(false);
						doctorInfos.clear();
					} else {
						doctorInfos.get(0).setIschoose(false);
						doctorInfos.clear();
						info.setIschoose(true);
						doctorInfos.add(info);
					}
				} else {
					info.setIschoose(true);
					doctorInfos.add(info);
				}
				if (doctorInfos.size() > 0) {
					// info is the doctor just tapped, which after a selecting tap is the only
					// element of doctorInfos.
					diagnosis.setReceiverId(info.getUserId());
				} else {
					diagnosis.setReceiverId(null);
				}
				// Redraws the rows so the changed ischoose flags show.
				adapters.notifyDataSetChanged();
			}

		});
		lv_case_detail.addFooterView(referralView);
		// adapter.getCount() counts the case rows only, so selecting that index scrolls to the
		// first footer, the form just added; this needs the case to have loaded.
		lv_case_detail.setSelection(adapter.getCount());
		// Checks run in order and only the first failure is toasted: disease name non-empty, then
		// treatment and diagnosis advice of at least length characters. No essential point is set
		// here, so the task sends the distribute request.
		xhl_cases_detail.setRightClick("提交", new OnClickListener() {

			@Override
			public void onClick(View v) {
				String treatmentAdvice = et_referral_treatmentAdvice.getText()
						.toString();
				String diagnosisAdvice = et_referral_diagnosisAdvice.getText()
						.toString();
				String disease = et_referral_disease.getText().toString();

				if (StringUtil.isEmpty(disease)) {
					ToastShow.Toast(ActNewCaseDetail.this, "疾病名称不能为空");
				} else if (treatmentAdvice.length() < length) {
					ToastShow.Toast(ActNewCaseDetail.this, "病历处理建议在" + length
							+ "以上");
				} else if (diagnosisAdvice.length() < length) {
					ToastShow.Toast(ActNewCaseDetail.this, "诊断方向建议在" + length
							+ "以上");
				} else {
					diagnosis.setTreatmentAdvice(treatmentAdvice);
					diagnosis.setDisease(disease);
					diagnosis.setDiagnosisAdvice(diagnosisAdvice);
					new TranslaterOrSolveCaseTask(diagnosis).execute();
				}
			}
		});
	}

	// 回复评价
	private void setAnswerAssessmentSubmit() {
		// Builds the rating form; assessment text is read only when submit is pressed.
		assementsView = View.inflate(this, R.layout.item_case_anwerassessments,
				null);
		RatingBarView rb_satisfy = (RatingBarView) assementsView
				.findViewById(R.id.rb_satisfy);
		final TextView tv_satisfy = (TextView) assementsView
				.findViewById(R.id.tv_satisfy);
		EditText et_assessments_content = (EditText) assementsView
				.findViewById(R.id.et_assessments_content);

		rb_satisfy.setmClickable(true);// 可以选择星星
		rb_satisfy.setOnRatingListener(new OnRatingListener() {

			@Override
			public void onRating(Object bindObject, int RatingScore) {
				// Scores 1 to 5 map to labels; any other score leaves the label blank, but rank
				// still takes its value.
				rank = RatingScore;
				String msg = "";
				switch (RatingScore) {
				case 1:
					msg = "不采纳";
					break;
				case 2:
					msg = "待提高";
					break;
				case 3:
					msg = "一般";
					break;
				case 4:
					msg = "满意";
					break;
				case 5:
					msg = "非常满意";
					break;
				default:
					break;
				}
				tv_satisfy.setVisibility(View.VISIBLE);
				tv_satisfy.setText(msg);
			}
		});
		lv_case_detail.addFooterView(assementsView);
		lv_case_detail.setSelection(adapter.getCount());
		// Binds the header's submit button to this form before it is marked open.
		initSubmitAssessments(et_assessments_content);
		onlyonce = true;
	}

	/**
	 * 病例处理
	 * */
	private void setSolveSubmit() {
		// Builds the solve form; it shares the department picker and branch preset logic with the
		// referral form.
		solveView = View.inflate(this, R.layout.item_solve_case, null);
		final RelativeLayout rl_solve_type = (RelativeLayout) solveView
				.findViewById(R.id.rl_solve_type);
		tv_solve_branch = (TextView) solveView.findViewById(R.id.tv_solve_type);
		final EditText et_solve_disease_name = (EditText) solveView
				.findViewById(R.id.et_solve_diseasetype);
		final EditText et_solve_idea = (EditText) solveView
				.findViewById(R.id.et_solve_idea);
		final EditText et_solve_cureSuggest = (EditText) solveView
				.findViewById(R.id.et_solve_cureSuggest);
		final EditText et_solve_essentialPoint = (EditText) solveView
				.findViewById(R.id.et_solve_pointsmedical);
		rl_solve_type.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectSection();
			}
		});
		diagnosis = new Diagnosis();
		if (F.doctorInfo != null
				&& !StringUtil.isEmpty(F.doctorInfo.getMedicalBranchName())) {
			tv_solve_branch.setText(F.doctorInfo.getMedicalBranchName());
			if (F.branches.size() > 0) {
				for (Branches branch : F.branches) {
					if (branch.getName().equals(
							F.doctorInfo.getMedicalBranchName())) {
						diagnosis.setBranchCodeAdvice(branch.getCode());
						diagnosis.setBranchCode(branch.getCode());
					}
				}
			}
		}
		lv_case_detail.addFooterView(solveView);
		lv_case_detail.setSelection(adapter.getCount());
		xhl_cases_detail.setRightClick("提交", new OnClickListener() {

			@Override
			public void onClick(View v) {
				String treatment = et_solve_cureSuggest.getText().toString();
				String disease = et_solve_disease_name.getText().toString();
				String essentialPoint = et_solve_essentialPoint.getText()
						.toString();
				String diagnosi = et_solve_idea.getText().toString();
				// Validation order: treatment, disease name, essential point, diagnosis idea; each
				// free-text field needs at least length characters.
				if (treatment.length() < length) {
					ToastShow.Toast(ActNewCaseDetail.this, "治疗建议在" + length
							+ "以上");
				} else if (StringUtil.isEmpty(disease)) {
					ToastShow.Toast(ActNewCaseDetail.this, "疾病名称不能为空");
				} else if (essentialPoint.length() < length) {
					ToastShow.Toast(ActNewCaseDetail.this, "医学要点在" + length
							+ "以上");
				} else if (diagnosi.length() < length) {
					ToastShow.Toast(ActNewCaseDetail.this, "诊断思路在" + length
							+ "以上");
				} else {
					diagnosis.setTreatment(treatment);
					diagnosis.setDiagnosis(diagnosi);
					diagnosis.setDisease(disease);
					// A non-empty essential point is what makes TranslaterOrSolveCaseTask send the
					// solve request instead of the distribute one.
					diagnosis.setEssentiaalPoint(essentialPoint);
					new TranslaterOrSolveCaseTask(diagnosis).execute();
				}
			}
		});
	}

	private void initSubmitAssessments(final EditText et) {
		// One object is reused across submit presses, so a later press overwrites the rank, text
		// and accept flag set by an earlier one.
		final AnswerAssessments answerassessments = new AnswerAssessments(); // 回复评论等的数据结构
		xhl_cases_detail.setRightClick("提交", new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (rank <= 0) {
					ToastShow.Toast(ActNewCaseDetail.this, "请选择评分");
					return;
				}
				answerassessments.setRank(rank);
				answerassessments.setAssessment(et.getText().toString());
				// Low scores (1 or 2) ask whether to consult another doctor before sending; 3 to 5
				// are sent at once as accepted; e.g. 2 stars opens the dialog, 4 stars posts
				// immediately.
				if (rank <= 2) {
					alter(answerassessments);
				} else {
					answerassessments.setAcceptAnswer(true);
					new AnswerAssessmentsTask(answerassessments).execute();
				}
			}

		});
	}

	class AnswerAssessmentsTask extends AsyncTask<Void, Void, String> {
		/**
		 * The assessment posted as the JSON body.
		 */
		private AnswerAssessments assessments;

		public AnswerAssessmentsTask(AnswerAssessments assessments) {
			super();
			this.assessments = assessments;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showload();
		}

		@Override
		protected String doInBackground(Void... params) {
			HttpRequester httpRequester = new HttpRequester();
			String url = "https://api.example/csc/cases/" + caseId + "/answer_assessment";
			String json = httpRequester.postRequest(url,
					JSONObject.toJSONString(assessments));
			if (json == null) {
				json = null;
			}
			return json;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			closeLoad();
			// On a null result nothing is shown apart from hiding the loading indicator.
			if (result != null) {
				RestResponse restResponse = JSONObject.parseObject(result,
						RestResponse.class);
				if (StringUtil.isEmpty(restResponse.getCode())) {
					new GetCasesForIdTask().execute();
				} else {
					ToastShow.Toast(ActNewCaseDetail.this,
							restResponse.getMessage());
				}
			}

		}

	}

	private void alter(final AnswerAssessments answerAssessments) {
		// Choosing to consult another doctor sends acceptAnswer false; declining sends true.
		// Either choice posts the assessment.
		XMessage.confirm(ActNewCaseDetail.this, "是否将该病历再次咨询其他医生",
				"是", new XCallbackListener() {

					@Override
					protected void callback(Object... objects) {
						answerAssessments.setAcceptAnswer(false);
						new AnswerAssessmentsTask(answerAssessments).execute();
					}
				}, "否", new XCallbackListener() {

					@Override
					protected void callback(Object... objects) {
						answerAssessments.setAcceptAnswer(true);
						new AnswerAssessmentsTask(answerAssessments).execute();
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Android delivers onActivityResult before onResume, so after a department is picked the
		// list is refetched with the new branch code as filter.
		if (isSwitchOn) {
			getDoctor();
		}
	}

	// 选择科室
	public void selectSection() {
		// The picker's answer arrives in onActivityResult under CHOOSE_SECTION.
		startActivityForResult(new Intent(this, ActDepartmentList.class),
				CHOOSE_SECTION);
	}

	private void initView(CaseDetail caseDetail) {
		// REJECTED and WAIT_TO_APPROVE hide the whole menu. APPROVED shows only the accept button,
		// and only to someone other than the creator. IN_DISTRIBUTION shows talk, plus referral
		// and solve for the last receiver, with solve hidden when F.ROLE is 2.
		// ANSWER_WAIT_TO_ASSESSMENT gives the creator the assessment button. Any other status
		// shows publish to the last receiver and hides the menu for everyone else.
		if (caseDetail.getStatus().equals("REJECTED")) { // 拒绝
			ll_case_menu.setVisibility(View.GONE);
		} else if (caseDetail.getStatus().equals("APPROVED")) { // 被入选
			bt_case_talk.setVisibility(View.GONE);
			bt_case_solve.setVisibility(View.GONE);
			bt_case_referral.setVisibility(View.GONE);
			bt_case_publish.setVisibility(View.GONE);
			bt_case_solve_assessments.setVisibility(View.GONE);
			if (caseDetail.getCreatedBy().equals(F.USERID)) {
				ll_case_menu.setVisibility(View.GONE);
			} else {
				bt_case_reception.setVisibility(View.VISIBLE);
			}
		} else if (caseDetail.getStatus().equals("WAIT_TO_APPROVE")) {// 待入选
																		// 没有医生功能可选
			ll_case_menu.setVisibility(View.GONE);
		} else if (caseDetail.getStatus().equals("IN_DISTRIBUTION")) {// 分发中
			// 回复病历
			bt_case_talk.setVisibility(View.VISIBLE);
			bt_case_solve_assessments.setVisibility(View.GONE);
			bt_case_reception.setVisibility(View.GONE);
			bt_case_publish.setVisibility(View.GONE);
			// With no diaries, the referral and solve buttons keep whatever visibility they
			// already had.
			if (distributionDiaries != null && distributionDiaries.size() > 0) {
				if (distributionDiaries.get(distributionDiaries.size() - 1)
						.getReceiverId().equals(F.USERID)) {
					bt_case_referral.setVisibility(View.VISIBLE);
					if (F.ROLE == 2) {
						bt_case_solve.setVisibility(View.GONE);
					} else {
						bt_case_solve.setVisibility(View.VISIBLE);
					}
				} else {
					bt_case_solve.setVisibility(View.GONE);
					bt_case_referral.setVisibility(View.GONE);
				}
			}
		} else if (caseDetail.getStatus().equals("ANSWER_WAIT_TO_ASSESSMENT")) {// 处理完后发布者才有评论功能
			bt_case_talk.setVisibility(View.VISIBLE);
			bt_case_solve.setVisibility(View.GONE);
			bt_case_referral.setVisibility(View.GONE);
			bt_case_reception.setVisibility(View.GONE);
			bt_case_publish.setVisibility(View.GONE);
			if (caseDetail.getCreatedBy().equals(F.USERID)) {
				bt_case_solve_assessments.setVisibility(View.VISIBLE);
			} else {
				bt_case_solve_assessments.setVisibility(View.GONE);
			}
		} else {// 其他状态，只有最后接收者可见发布按钮
			bt_case_reception.setVisibility(View.GONE);
			bt_case_talk.setVisibility(View.GONE);
			bt_case_solve.setVisibility(View.GONE);
			bt_case_referral.setVisibility(View.GONE);
			bt_case_solve_assessments.setVisibility(View.GONE);
			if (distributionDiaries != null && distributionDiaries.size() > 0) {
				if (distributionDiaries.get(distributionDiaries.size() - 1)
						.getReceiverId().equals(F.USERID)) {
					bt_case_publish.setVisibility(View.VISIBLE);
				} else {
					ll_case_menu.setVisibility(View.GONE);
				}
			}
		}
		// Runs after every successful reload, so a submitted form disappears and the header loses
		// its submit action.
		removeFooterview(referralView);
		removeFooterview(solveView);
		removeFooterview(assementsView);
	}

	private void removeFooterview(View view) {
		if (view != null) {
			lv_case_detail.removeFooterView(view);
		}
		// Called once per form, so the right button is reset even when no footer was attached.
		xhl_cases_detail.setRightClick(" ", null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case CHOOSE_SECTION:
			// Writes the chosen branch into whichever branch label exists and into all three
			// branch fields of the current diagnosis.
			if (resultCode == RESULT_OK) {
				Branches branch = (Branches) data
						.getSerializableExtra("branch");
				if (branch != null) {
					if (tv_referral_branch != null) {
						tv_referral_branch.setText(branch.getName());
					}
					if (tv_solve_branch != null) {
						tv_solve_branch.setText(branch.getName());
					}
					if (diagnosis != null) {
						diagnosis.setBranchCode(branch.getCode());
						diagnosis.setBranch(branch.getName());
						diagnosis.setBranchCodeAdvice(branch.getCode());
					}
				}
			}
			break;

		default:
			break;
		}
	}

	public void getDoctor() {
		// Each call starts a new request.
		new GetDoctorListTask().execute();
	}

	// 获取可选的医生列表
	class GetDoctorListTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showload();
		}

		@Override
		protected String doInBackground(Void... params) {
			HashMap<String, Object> map = null;
			// Sends branchCode only when the diagnosis has an advice code; otherwise the map stays
			// null and the request carries no query parameters.
			if (!StringUtil.isEmpty(diagnosis.getBranchCodeAdvice())) {
				map = new HashMap<>();
				map.put("branchCode", diagnosis.getBranchCodeAdvice());
			}
			String json = new HttpRequester().getRequest(
					String.format("https://api.example/csc/cases/%s/avaliable_doctors", caseId), map);
			if (json == null) {
				json = null;
			}
			return json;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			closeload();
			if (result != null) {
				RestResponse re = JSONObject.parseObject(result,
						RestResponse.class);
				if (StringUtil.isEmpty(re.getCode())) {
					List<DoctorInfo> doctors = RestResponse.toList(re,
							DoctorInfo.class);
					// Empties the old list in place before any replacement, so an empty or missing
					// result also leaves the cached list empty.
					if (mdoctors != null) {
						mdoctors.clear();
					}
					if (doctors != null && doctors.size() > 0) {
						mdoctors = doctors;
						if (adapters == null) {
							adapters = new AdaDoctorSelector(
									ActNewCaseDetail.this, mdoctors);
							lv_referral_doctors.setVisibility(View.VISIBLE);
							lv_referral_doctors.setAdapter(adapters);
						} else {
							adapters.setList(mdoctors);
						}
					} else {
						// With no doctors returned, the list is hidden and its adapter removed.
						lv_referral_doctors.setVisibility(View.GONE);
						lv_referral_doctors.setAdapter(null);
					}
				} else {
					ToastShow.Toast(ActNewCaseDetail.this, re.getMessage());
				}
			}
		}

	}

	// 转诊或处理病历
	class TranslaterOrSolveCaseTask extends AsyncTask<Void, Void, String> {
		/**
		 * Within this task this name refers to the Diagnosis being sent, not to the activity's
		 * diary list.
		 */
		private Diagnosis distributionDiaries;
		private String json;

		public TranslaterOrSolveCaseTask(Diagnosis distributionDiaries) {
			super();
			this.distributionDiaries = distributionDiaries;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showload();
			// Serialised on the UI thread before the request starts, so edits made afterwards do
			// not reach the body.
			json = JSONObject.toJSONString(distributionDiaries);
		}

		@Override
		protected String doInBackground(Void... params) {
			HttpRequester httpRequester = new HttpRequester();
			String jstring;
			// The solve form always sets a non-empty essential point, while the referral form
			// starts from a new Diagnosis that never has one, so this test tells the two forms
			// apart.
			if (!StringUtil.isEmpty(distributionDiaries.getEssentiaalPoint())) {
				String url = "https://api.example/csc/cases/" + caseId + "/solve";
				jstring = httpRequester.postRequest(url, json);
			} else {
				String url = "https://api.example/csc/cases/" + caseId + "/diagnosis_and_distribute";
				jstring = httpRequester.postRequest(url, json);
			}

			if (jstring == null) {
				jstring = null;
			}
			return jstring;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			closeLoad();
			if (result != null) {
				RestResponse restResponse = JSONObject.parseObject(result,
						RestResponse.class);
				if (StringUtil.isEmpty(restResponse.getCode())) {
					// Success reloads the case; the reload clears flag and removes the form.
					new GetCasesForIdTask().execute();
				} else {
					ToastShow.Toast(ActNewCaseDetail.this,
							restResponse.getMessage());
				}
			}
		}

	}

	class GetCasesForIdTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showload();
		}

		@Override
		protected String doInBackground(Void... params) {
			HttpRequester httpRequester = new HttpRequester();
			String url = "https://api.example/csc/cases/" + caseId;
			String json = httpRequester.getRequest(url, null);
			if (json == null) {
				json = null;
			}
			return json;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			closeload();
			// Unlike the other tasks, an empty body is also skipped here, not only null.
			if (!StringUtil.isEmpty(result)) {
				RestResponse restResponse = JSONObject.parseObject(result,
						RestResponse.class);
				if (StringUtil.isEmpty(restResponse.getCode())) {
					// The pending edit is over once fresh case data arrives.
					flag = false;
					caseDetail = RestResponse.toObject(restResponse,
							CaseDetail.class);
					distributionDiaries = caseDetail.getDistributionDiaries();
					initView(caseDetail);// 初始化按钮
					List<AnswerAssessments> assessments = caseDetail
							.getAnswerAssessments();
					// ranks becomes the number of assessments, but only when there are both
					// diaries and assessments; otherwise it stays 0.
					int ranks = 0;
					if (distributionDiaries != null
							&& distributionDiaries.size() > 0) {
						for (DistributionDiaries dis : distributionDiaries) {
							if (assessments != null && assessments.size() > 0) {
								ranks = assessments.size();
								for (AnswerAssessments assements : assessments) {
									// Each diary gets the assessment whose distributionId matches;
									// if several match, the last one wins.
									if (dis.getDistributionId() == assements
											.getDistributionId()) {
										dis.setAssessments(assements);
									}
								}
							}
						}

						if (adapter != null) {
							adapter.setList(distributionDiaries, caseDetail,
									ranks);
						} else {
							adapter = new AdaCaseDetailList(
									ActNewCaseDetail.this,
									distributionDiaries, caseDetail, ranks);
							lv_case_detail.setAdapter(adapter);
						}
					} else {
						// Without diaries, a new adapter is built on every reload instead of
						// reusing the old one.
						adapter = new AdaCaseDetailList(ActNewCaseDetail.this,
								distributionDiaries, caseDetail, ranks);
						lv_case_detail.setAdapter(adapter);
					}
					// Participant info loads only after the case succeeds, because it needs the
					// adapter created above.
					new GetDoctorsInfoForCaseIdTask().execute();
				} else {
					ToastShow.Toast(ActNewCaseDetail.this,
							restResponse.getMessage());
				}
			}

		}

	}

	class GetDoctorsInfoForCaseIdTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			HttpRequester httpRequester = new HttpRequester();
			String url = "https://api.example/csc/cases/" + caseId + "/userlist";
			String json = httpRequester.getRequest(url, null);
			if (json == null) {
				json = null;
			}
			return json;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Failures here are silent; the case list stays usable without doctor details.
			if (result != null) {
				RestResponse re = JSONObject.parseObject(result,
						RestResponse.class);

				if (StringUtil.isEmpty(re.getCode())) {

					List<DoctorInfo> doctorInfos = RestResponse.toList(re,
							DoctorInfo.class);
					if (adapter != null && doctorInfos != null) {
						HashMap<String, Object> map = new HashMap<>();
						// Keyed by user id, so duplicate ids keep the last DoctorInfo.
						for (DoctorInfo doctorInfo : doctorInfos) {
							map.put(doctorInfo.getUserId(), doctorInfo);
						}
						adapter.setDoctorList(map);
					}
				}

			}

		}

	}

}
