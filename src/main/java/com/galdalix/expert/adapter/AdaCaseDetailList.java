/*
 * Feeds a list whose first row shows the submitted case from caseDetail and whose later rows each
 * show one DistributionDiaries entry from list, shifted by one position. getItemViewType picks one
 * of four layouts per row, and getView fills that layout. Doctor names, titles and avatars come
 * from map, which is keyed by user id and supplied through setDoctorList. setList and
 * setDoctorList both refresh the list, so they can be called in either order, but caseDetail must
 * be non-null before row 0 is drawn.
 */
package com.galdalix.expert.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.medicalcenter.ActNewCaseDetail;
import com.galdalix.expert.javabean.CaseDetail;
import com.galdalix.expert.javabean.DistributionDiaries;
import com.galdalix.expert.javabean.DoctorInfo;
import com.galdalix.expert.utils.FileUtil;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.NestGridView;
import com.galdalix.expert.widget.photoview.ImagePagerActivity;
import com.galdalix.expert.widget.photoview.MyGridAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Handler;

public class AdaCaseDetailList extends BaseAdapter {
	Handler handler;
	/**
	 * Set in getView whenever the context is an Activity and read by hideKeyboard. Any Activity
	 * passed as context is expected to be an ActNewCaseDetail, because getView casts it to that
	 * type.
	 */
	ActNewCaseDetail activity = null;
	/**
	 * User id to DoctorInfo lookup, with values cast to DoctorInfo on read. It stays null until
	 * setDoctorList is called, and every lookup checks for null first.
	 */
	private HashMap<String, Object> map;

	private Context context;
	LayoutInflater inflater;
	/**
	 * May be null; getCount then reports only the case row.
	 */
	List<DistributionDiaries> list;
	private CaseDetail caseDetail;
	private int assessmentCount = 0;

	/**
	 * Stores the given references without copying them, so later changes to the caller's list show
	 * up on the next refresh.
	 */
	public AdaCaseDetailList(Context context, List<DistributionDiaries> list, CaseDetail caseDetail, int assessmentCount) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.caseDetail = caseDetail;
		this.assessmentCount = assessmentCount;
	}

	/**
	 * Replaces the entries and the case together and calls notifyDataSetChanged so visible rows
	 * are rebound against the new data.
	 */
	public void setList(List<DistributionDiaries> list, CaseDetail caseDetail, int assessmentCount) {
		this.list = list;
		this.caseDetail = caseDetail;
		this.assessmentCount = assessmentCount;
		this.notifyDataSetChanged();
	}

	/**
	 * Doctor data may arrive after the rows; notifying makes already visible rows look up names
	 * and avatars again.
	 */
	public void setDoctorList(HashMap<String, Object> map) {
		this.map = map;
		this.notifyDataSetChanged();
	}

	/**
	 * One extra row for the case itself, so a list of 3 entries gives 4 rows, and a null list
	 * gives 1.
	 */
	@Override
	public int getCount() {
		return list != null ? list.size() + 1 : 1;
	}

	/**
	 * Row 0 has no entry and returns null; row p maps to list index p - 1, so position 2 returns
	 * list.get(1).
	 */
	@Override
	public Object getItem(int position) {
		return position == 0 ? null : list.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The view type is worked out first because it decides which layout and holder class this
		// row uses.
		final int type = getItemViewType(position);
		Log.e("www", "getview" + position);
		if (context instanceof Activity) {
			activity = (ActNewCaseDetail) context;
		}
		// Null for row 0; only cases 1 to 3 read it.
		DistributionDiaries info = (DistributionDiaries) getItem(position);
		switch (type) {
			// Reuses convertView only when one is passed. Because getViewTypeCount separates the
			// four types, a recycled view here came from type 0, so its tag is a SubmitHolder.
			case 0:// 自己提交的病例
				SubmitHolder sholder;
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.item_write_case_noedit, parent, false);
					sholder = new SubmitHolder();
					sholder.rl_submit_patient_info = (RelativeLayout) convertView
							.findViewById(R.id.rl_submit_patient_info);
					sholder.rl_submit_patient_type = (RelativeLayout) convertView
							.findViewById(R.id.rl_submit_patient_type);
					sholder.rl_submit_patient_hospital = (RelativeLayout) convertView
							.findViewById(R.id.rl_submit_patient_hospital);
					sholder.tv_submit_patient_type = (TextView) convertView.findViewById(R.id.tv_submit_patient_type);
					sholder.tv_submit_patient_info = (TextView) convertView.findViewById(R.id.tv_submit_patient_info);
					sholder.tv_submit_patient_hospital = (TextView) convertView
							.findViewById(R.id.tv_submit_patient_hospital);
					sholder.et_submit_case_describe = (EditText) convertView
							.findViewById(R.id.et_submit_case_describe);
					sholder.et_submit_case_firstcasetype = (EditText) convertView
							.findViewById(R.id.et_submit_case_firstcasetype);
					sholder.et_submit_case_idea = (EditText) convertView.findViewById(R.id.et_submit_case_idea);
					sholder.et_submit_case_question = (EditText) convertView
							.findViewById(R.id.et_submit_case_question);
					sholder.ll_submit_main = (LinearLayout) convertView.findViewById(R.id.ll_submit_main);
					sholder.gv_case_img = (NestGridView) convertView.findViewById(R.id.gv_case_img);
					sholder.tv_submit_case_status = (TextView) convertView.findViewById(R.id.tv_submit_case_status);
					sholder.iv_submit_doctor_avatar = (ImageView) convertView
							.findViewById(R.id.iv_submit_doctor_avatar);
					sholder.tv_submit_doctorname = (TextView) convertView.findViewById(R.id.tv_submit_doctorname);
					sholder.tv_submit_doctortype = (TextView) convertView.findViewById(R.id.tv_submit_doctortype);
					sholder.tv_submit_creattime = (TextView) convertView.findViewById(R.id.tv_submit_creattime);
					convertView.setTag(sholder);
				} else {
					sholder = (SubmitHolder) convertView.getTag();
				}
				// Each field is written only when its value is non-empty, so an empty value leaves
				// whatever text the view already holds.
				if (!StringUtil.isEmpty(caseDetail.getPatientName())) {
					// Joins name, sex text and age, e.g. a 30 year old gives "name,<sex
					// text>,30岁".
					sholder.tv_submit_patient_info.setText(caseDetail.getPatientName() + ","
							+ StringUtil.getSexforString(caseDetail.getGender()) + ","
							+ caseDetail.getAge() + "岁");
				}
				if (!StringUtil.isEmpty(caseDetail.getMedicalBranch())) {
					sholder.tv_submit_patient_type.setText(caseDetail.getMedicalBranch());
				}
				if (!StringUtil.isEmpty(caseDetail.getTreatmentInstitution())) {
					sholder.tv_submit_patient_hospital.setText(caseDetail.getTreatmentInstitution());
				}
				if (!StringUtil.isEmpty(caseDetail.getDiseaseName())) {
					sholder.et_submit_case_firstcasetype.setText(caseDetail.getDiseaseName());
				}
				if (!StringUtil.isEmpty(caseDetail.getSymptoms())) {
					sholder.et_submit_case_describe.setText(caseDetail.getSymptoms());
				}
				if (!StringUtil.isEmpty(caseDetail.getDoubt())) {
					sholder.et_submit_case_question.setText(caseDetail.getDoubt());
				}
				if (!StringUtil.isEmpty(caseDetail.getFirstDiagnosis())) {
					sholder.et_submit_case_idea.setText(caseDetail.getFirstDiagnosis());
				}
				String text = StringUtil.getStatus(caseDetail.getStatus());
				sholder.tv_submit_case_status.setText(text);
				// getAttachments must not return null, since its length is read directly. Each
				// stored name becomes F.imgUrl + "download/" + name, e.g. "a.jpg" gives F.imgUrl
				// followed by "download/a.jpg".
				String[] imgs = caseDetail.getAttachments();
				final List<String> lists = new ArrayList<String>();
				for (int i = 0; i < imgs.length; i++) {
					lists.add(F.imgUrl + "download/" + new String(imgs[i]));
				}
				// A new grid adapter is built on every bind, so the thumbnails always match the
				// current attachment list.
				MyGridAdapter imgAdapter = new MyGridAdapter(lists, context);
				sholder.gv_case_img.setAdapter(imgAdapter);
				// Tapping a thumbnail opens ImagePagerActivity with every image URL and the tapped
				// index i, so the pager starts on that image. The final lists is captured by the
				// listener.
				sholder.gv_case_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
						Intent intent = new Intent(context, ImagePagerActivity.class);
						// The cast succeeds because lists was created as an ArrayList.
						intent.putStringArrayListExtra("image_urls", (ArrayList<String>) lists);
						intent.putExtra("image_index", i);
						context.startActivity(intent);
					}
				});
				// The creator's details are filled only when the map exists and contains the
				// createdBy id; otherwise these views are left untouched.
				if (map != null && map.get(caseDetail.getCreatedBy()) != null) {
					DoctorInfo doctorInfo = (DoctorInfo) map.get(caseDetail.getCreatedBy());
					sholder.tv_submit_doctorname.setText(StringUtil.isEmptyToString(doctorInfo.getName()));
					sholder.tv_submit_doctortype.setText(StringUtil.getDoctorType(StringUtil
							.isEmptyToString(doctorInfo.getUserType())));
					sholder.tv_submit_creattime.setText(StringUtil.getFormatforString(
							StringUtil.isEmptyToString(caseDetail.getCreatedTime()),
							"yyyy-MM-dd HH:mm"));
					// Loads the avatar asynchronously with round display options, using the
					// touxiang drawable as the fallback image.
					ImageLoader.getInstance().displayImage(
							F.imgUrl + "download/" + doctorInfo.getProfileImage(), sholder.iv_submit_doctor_avatar,
							FileUtil.getRoundOptions(R.drawable.touxiang, 360));
				}

				break;
			case 1:// 未回复的咨询
				// This type always inflates a fresh view and never sets a tag, so convertView is
				// ignored and the holder only groups the lookups for this call.
				convertView = inflater.inflate(R.layout.item_referral_case_noeidt, parent, false);
				ReferralHolder rholder = new ReferralHolder();
				rholder.rl_referral_doubt_casetype = (RelativeLayout) convertView
						.findViewById(R.id.rl_referral_doubt_casetype);
				rholder.rl_referral_doubt_type = (RelativeLayout) convertView
						.findViewById(R.id.rl_referral_doubt_type);
				rholder.tv_referral_type = (TextView) convertView.findViewById(R.id.tv_referral_type);
				rholder.tv_referal_casetype = (TextView) convertView.findViewById(R.id.tv_referal_casetype);
				rholder.tv_referal_deal_suggest = (TextView) convertView.findViewById(R.id.tv_referal_deal_suggest);
				rholder.tv_referal_idea = (TextView) convertView.findViewById(R.id.tv_referal_idea);
				rholder.ll_referral_main = (LinearLayout) convertView.findViewById(R.id.ll_refferral_main);
				rholder.iv_referral_doctor_avatar = (ImageView) convertView.findViewById(R.id.iv_referral_doctor_avatar);
				rholder.tv_referral_doctorname = (TextView) convertView.findViewById(R.id.tv_referral_doctorname);
				rholder.tv_referral_doctortype = (TextView) convertView.findViewById(R.id.tv_referral_doctortype);
				rholder.tv_referral_creattime = (TextView) convertView.findViewById(R.id.tv_referral_creattime);
				rholder.ll_responseout_time = (LinearLayout) convertView.findViewById(R.id.ll_responseout_time);
				// getDiagnosis is safe to dereference here, because getItemViewType returns 1 only
				// for an unanswered entry whose diagnosis is non-null.
				if (!StringUtil.isEmpty(info.getDiagnosis().getBranchAdvice())) {
					rholder.tv_referral_type.setText(info.getDiagnosis().getBranchAdvice());
				}
				if (!StringUtil.isEmpty(info.getDiagnosis().getDiseaseName())) {// 病种
					rholder.tv_referal_casetype.setText(info.getDiagnosis().getDiseaseName());
				}
				if (!StringUtil.isEmpty(info.getDiagnosis().getDiagnosisAdvice())) {
					rholder.tv_referal_idea.setText(info.getDiagnosis().getDiagnosisAdvice());
				}
				if (!StringUtil.isEmpty(info.getDiagnosis().getTreatmentAdvice())) {
					rholder.tv_referal_deal_suggest.setText(info.getDiagnosis().getTreatmentAdvice());
				}
				// Only switches the timeout notice on; since the view is freshly inflated, its
				// layout default applies when there is no timeout.
				if(info.isResponseTimeout()){
					rholder.ll_responseout_time.setVisibility(View.VISIBLE);
				}
				// The diagnosing doctor's id selects the DoctorInfo. When it is missing, the
				// doctor views keep their layout defaults.
				if (map != null && map.get(info.getDiagnosis().getDoctorId()) != null) {
					DoctorInfo doctorInfo = (DoctorInfo) map.get(info.getDiagnosis().getDoctorId());
					rholder.tv_referral_doctorname.setText(doctorInfo.getName());
					rholder.tv_referral_doctortype.setText(StringUtil.getDoctorType(doctorInfo.getUserType()));
					// The diagnosis time is shown when a diagnosis exists; otherwise the
					// distribution time is used.
					if (info.getDiagnosis() != null) {
						rholder.tv_referral_creattime.setText(StringUtil.getFormatforString(
								info.getDiagnosis().getDiagnosisTime(), "yyyy-MM-dd HH:mm"));
					} else {
						rholder.tv_referral_creattime.setText(StringUtil.getFormatforString(
								info.getDistributionTime(), "yyyy-MM-dd HH:mm"));
					}
					ImageLoader.getInstance().displayImage(
							F.imgUrl + "download/" + doctorInfo.getProfileImage(), rholder.iv_referral_doctor_avatar,
							FileUtil.getRoundOptions(R.drawable.touxiang, 360));
				}
				break;
			// Type 2 covers every answered entry, and getDiagnosis is dereferenced without a
			// check, so answered entries must carry a diagnosis.
			case 2:// 已回复的病历
				SolveHolder slholder;
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.item_solve_case_noedit, parent, false);
					slholder = new SolveHolder();
					slholder.rl_solve_type = (RelativeLayout) convertView.findViewById(R.id.rl_solve_type);
					slholder.tv_solve_type = (TextView) convertView.findViewById(R.id.tv_solve_type);
					slholder.tv_solve_diseasetype = (TextView) convertView.findViewById(R.id.tv_solve_diseasetype);
					slholder.tv_solve_idea = (TextView) convertView.findViewById(R.id.tv_solve_idea);
					slholder.tv_solve_cureSuggest = (TextView) convertView.findViewById(R.id.tv_solve_cureSuggest);
					slholder.tv_solve_pointsmedical = (TextView) convertView.findViewById(R.id.tv_solve_pointsmedical);
					slholder.iv_solve_doctor_avatar = (ImageView) convertView.findViewById(R.id.iv_solve_doctor_avatar);
					slholder.tv_solve_doctorname = (TextView) convertView.findViewById(R.id.tv_solve_doctorname);
					slholder.tv_solve_doctortype = (TextView) convertView.findViewById(R.id.tv_solve_doctortype);
					slholder.tv_solve_creattime = (TextView) convertView.findViewById(R.id.tv_solve_creattime);

					//点评
					slholder.tv_assessments_doctorname = (TextView) convertView.findViewById(R.id.tv_assessments_doctorname);
					slholder.tv_assessments_doctortype = (TextView) convertView.findViewById(R.id.tv_assessments_doctortype);
					slholder.tv_assessments_creattime = (TextView) convertView.findViewById(R.id.tv_assessments_creattime);
					slholder.iv_assessments_doctor_avatar = (ImageView) convertView.findViewById(R.id.iv_assessments_doctor_avatar);
					slholder.tv_assessments_content = (TextView) convertView.findViewById(R.id.tv_assessments_content);
					slholder.ll_assessments = (LinearLayout) convertView.findViewById(R.id.ll_assessments);

					convertView.setTag(slholder);
				} else {
					slholder = (SolveHolder) convertView.getTag();
				}
				// Registers a listener that does nothing. This makes the row clickable, so taps on
				// it are taken there.
				slholder.rl_solve_type.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});
				// Each field is cleared when empty, unlike case 0. Type 2 views are recycled, and
				// without clearing, text from a previously bound entry would remain.
				if (!StringUtil.isEmpty(info.getDiagnosis().getBranchAdvice())) {
					slholder.tv_solve_type.setText(info.getDiagnosis().getBranchAdvice());
				} else {
					slholder.tv_solve_type.setText("");
				}
				if (!StringUtil.isEmpty(info.getDiagnosis().getDiagnosisAdvice())) {
					slholder.tv_solve_idea.setText(info.getDiagnosis().getDiagnosisAdvice());
				} else {
					slholder.tv_solve_idea.setText("");
				}
				if (!StringUtil.isEmpty(info.getDiagnosis().getEssentialPoint())) {
					slholder.tv_solve_pointsmedical.setText(info.getDiagnosis().getEssentialPoint());
				} else {
					slholder.tv_solve_pointsmedical.setText("");
				}
				if (!StringUtil.isEmpty(info.getDiagnosis().getTreatmentAdvice())) {
					slholder.tv_solve_cureSuggest.setText(info.getDiagnosis().getTreatmentAdvice());
				} else {
					slholder.tv_solve_cureSuggest.setText("");
				}
				if (!StringUtil.isEmpty(info.getDiagnosis().getDiseaseName())) {
					slholder.tv_solve_diseasetype.setText(info.getDiagnosis().getDiseaseName());
				} else {
					slholder.tv_solve_diseasetype.setText("");
				}
				// Fills the responding doctor's name, title, response time and avatar when the map
				// knows the diagnosing doctor's id.
				if (map != null && map.get(info.getDiagnosis().getDoctorId()) != null) {
					DoctorInfo doctorInfo = (DoctorInfo) map.get(info.getDiagnosis().getDoctorId());
					slholder.tv_solve_doctorname.setText(StringUtil.isEmptyToString(doctorInfo.getName()));
					slholder.tv_solve_doctortype.setText(StringUtil.getDoctorType(StringUtil.isEmptyToString(doctorInfo
							.getUserType())));
					slholder.tv_solve_creattime.setText(StringUtil.getFormatforString(
							StringUtil.isEmptyToString(info.getResponseTime()), "yyyy-MM-dd HH:mm"));
					ImageLoader.getInstance().displayImage(
							F.imgUrl + "download/" + doctorInfo.getProfileImage(), slholder.iv_solve_doctor_avatar,
							FileUtil.getRoundOptions(R.drawable.touxiang, 360));
				} else {
					// Blanks the doctor fields and cancels any pending avatar load on this
					// ImageView before showing the placeholder. This stops an image requested for
					// a previously bound entry from landing in the reused view.
					slholder.tv_solve_doctorname.setText("");
					slholder.tv_solve_doctortype.setText("");
					slholder.tv_solve_creattime.setText("");
					ImageLoader.getInstance().cancelDisplayTask(slholder.iv_solve_doctor_avatar);
					slholder.iv_solve_doctor_avatar.setImageResource(R.drawable.touxiang);
				}

				//点评
				if (info.getAssessments() != null) {
					// The review block appears only when the entry has assessments and is set to
					// GONE otherwise, so a recycled row never shows another entry's review.
					slholder.ll_assessments.setVisibility(View.VISIBLE);
					slholder.tv_assessments_content.setText(info.getAssessments().getAssessment());
					// The reviewer's details come from the map entry for assessBy; without a match
					// only the review text is updated.
					if (map != null && map.get(info.getAssessments().getAssessBy()) != null) {
						DoctorInfo doctorInfo = (DoctorInfo) map.get(info.getAssessments().getAssessBy());
						slholder.tv_assessments_doctorname.setText(StringUtil.isEmptyToString(doctorInfo.getName()));
						slholder.tv_assessments_doctortype.setText(StringUtil.getDoctorType(StringUtil.isEmptyToString(doctorInfo.getUserType())));
						slholder.tv_assessments_creattime.setText(StringUtil.getFormatforString(
								StringUtil.isEmptyToString(info.getAssessments().getAssessTime()), "yyyy-MM-dd HH:mm"));
						ImageLoader.getInstance().displayImage(
								F.imgUrl + "download/" + doctorInfo.getProfileImage(), slholder.iv_assessments_doctor_avatar,
								FileUtil.getRoundOptions(R.drawable.touxiang, 360));
					}
				} else {
					slholder.ll_assessments.setVisibility(View.GONE);
				}
				break;
			case 3:// 转诊记录
				// Inflated fresh each time with no parent, and not reused. It shows a single
				// transfer line built from the map.
				convertView = inflater.inflate(R.layout.item_reffral_log, null);
				TextView textView = (TextView) convertView.findViewById(R.id.tv_referral_log);
				String str = "";
				// The line is built only when the map holds the receiver; otherwise str stays
				// empty and the row shows no text.
				if (map != null && !map.isEmpty() && map.get(info.getReceiverId()) != null) {
					DoctorInfo doctorIn = (DoctorInfo) map.get(info.getReceiverId());
					if (map.get(info.getDistributorId()) != null) {
						DoctorInfo doctorInfo = (DoctorInfo) map.get(info.getDistributorId());
						// Reads "<distributor> 在 <time> 把病历转给 <receiver>", with the time formatted
						// as yyyy-MM-dd HH:mm.
						str = doctorInfo.getName()
								+ "在"
								+ StringUtil.getFormatforString(info.getDistributionTime(), "yyyy-MM-dd HH:mm")
								+ "把病历转给" + doctorIn.getName();

					} else {
						// When the distributor id is not in the map, "平台" takes its place as the
						// sender.
						str = "平台" + "在"
								+ StringUtil.getFormatforString(info.getDistributionTime(), "yyyy-MM-dd HH:mm") + "把病历转给"
								+ doctorIn.getName();
					}

				}
				textView.setText(str);

				break;
		}
		// For cases 1 and 3 this is the newly inflated view, not the recycled one.
		return convertView;
	}

	/**
	 * Row 0 is checked first, so the null item from getItem(0) is never dereferenced. After that:
	 * not answered with no diagnosis gives 3, not answered with a diagnosis gives 1, and answered
	 * gives 2.
	 */
	@Override
	public int getItemViewType(int position) {
		DistributionDiaries distributionDiaries = (DistributionDiaries) getItem(position);
		return position == 0 ? 0 : (!distributionDiaries.isAnswer() && distributionDiaries.getDiagnosis() == null) ? 3
				: !distributionDiaries.isAnswer() ? 1 : 2;
	}

	/**
	 * Must match the four type values 0 to 3 returned by getItemViewType; ListView keeps a
	 * separate recycle pool for each type.
	 */
	@Override
	public int getViewTypeCount() {
		return 4;
	}


	/**
	 * Returns false when the input method is not active for editText. Otherwise it requests focus
	 * on the Activity's currently focused view, hides the soft keyboard through that view's window
	 * token with HIDE_NOT_ALWAYS, and returns true. This requires activity to have been set by
	 * getView and a focused view to exist.
	 */
	private boolean hideKeyboard(EditText editText) {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager.isActive(editText)) {
			activity.getCurrentFocus().requestFocus();
			inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Holds the case row's views and is stored as the view tag, so recycled row-0 views skip
	 * findViewById.
	 */
	class SubmitHolder { // 自己提交的病例
		RelativeLayout rl_submit_patient_info;
		RelativeLayout rl_submit_patient_type;
		RelativeLayout rl_submit_patient_hospital;
		TextView tv_submit_patient_info;
		TextView tv_submit_patient_type;
		TextView tv_submit_patient_hospital;
		EditText et_submit_case_describe;
		EditText et_submit_case_firstcasetype;
		EditText et_submit_case_idea;
		EditText et_submit_case_question;
		LinearLayout ll_submit_main;
		NestGridView gv_case_img;
		TextView tv_submit_case_status;

		ImageView iv_submit_doctor_avatar;
		TextView tv_submit_doctorname;
		TextView tv_submit_doctortype;
		TextView tv_submit_creattime;
	}

	/**
	 * Built again on every bind for type 1 rows and never stored as a tag.
	 */
	class ReferralHolder {// 未回复的转诊
		RelativeLayout rl_referral_doubt_casetype;
		RelativeLayout rl_referral_doubt_type;
		TextView tv_referral_type;
		TextView tv_referal_casetype;
		TextView tv_referal_deal_suggest;
		TextView tv_referal_idea;
		LinearLayout ll_referral_main;

		ImageView iv_referral_doctor_avatar;
		TextView tv_referral_doctorname;
		TextView tv_referral_doctortype;
		TextView tv_referral_creattime;

		LinearLayout ll_responseout_time;
	}

	/**
	 * Stored as the tag of type 2 rows and also holds the review block views, which are toggled
	 * per entry.
	 */
	class SolveHolder {// 已回复的转诊
		RelativeLayout rl_solve_type;
		TextView tv_solve_type;
		TextView tv_solve_diseasetype;
		TextView tv_solve_idea;
		TextView tv_solve_cureSuggest;
		TextView tv_solve_pointsmedical;

		ImageView iv_solve_doctor_avatar;
		TextView tv_solve_doctorname;
		TextView tv_solve_doctortype;
		TextView tv_solve_creattime;

		/**
		 * 点评
		 */
		TextView tv_assessments_doctorname;
		ImageView iv_assessments_doctor_avatar;
		TextView tv_assessments_doctortype;
		TextView tv_assessments_creattime;
		TextView tv_assessments_content;
		LinearLayout ll_assessments;

	}

}
