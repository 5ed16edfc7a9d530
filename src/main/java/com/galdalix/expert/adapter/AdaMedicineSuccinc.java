/*
 * Binds a list of ArticleInfo records to rows of the act_ada_medicine_succinc layout. getView
 * inflates a row once, caches its child views in a ViewHolder stored as the view's tag, and on
 * every call refills text, visibility and click listeners from the item at that position. Three
 * tap targets behave differently: the edit area checks the item's applyState and, when editing is
 * allowed, saves the article's fields to shared preferences and opens an edit screen. The
 * academic-exchange area opens one of three screens depending on applyState. The whole row opens a
 * web detail screen with the article's fields passed as extras.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo2;
import com.galdalix.expert.activity.medicinesuccinct.ActMyAcademicApplyfor;
import com.galdalix.expert.activity.medicinesuccinct.ActMyAcademicCredit;
import com.galdalix.expert.activity.medicinesuccinct.ActMyEditSuccinc;
import com.galdalix.expert.activity.personalcenter.ActCheckIn;
import com.galdalix.expert.json.LArticleInfoJson.ArticleInfo;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.mdx.mobile.log.ToastShow;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

/**
 * 医学简称界面adapter
 */

public class AdaMedicineSuccinc extends BaseAdapter {

	/**
	 * Backing data; getCount treats null as zero rows, so getView is not reached for a null list.
	 */
	private List<ArticleInfo> list;
	private Context context;
	private boolean isVis;

	public AdaMedicineSuccinc(Context context, List<ArticleInfo> list,
			boolean isVis) {
		this.list = list;
		this.context = context;
		this.isVis = isVis;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Position must lie in 0..getCount()-1, otherwise list.get throws
		// IndexOutOfBoundsException.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Only a fresh view is inflated and searched with findViewById; a recycled view gets its
		// holder back from the tag, so each lookup runs once per row view rather than once per
		// bind.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.act_ada_medicine_succinc, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_title = (TextView) convertView
					.findViewById(R.id.tv_title);
			viewHolder.tv_disease_label = (TextView) convertView
					.findViewById(R.id.tv_disease_label);
			viewHolder.tv_time = (TextView) convertView
					.findViewById(R.id.tv_time);
			viewHolder.tv_content = (TextView) convertView
					.findViewById(R.id.tv_content);
			viewHolder.tv_doctor_name = (TextView) convertView
					.findViewById(R.id.tv_doctor_name);
			viewHolder.tv_doctor_type = (TextView) convertView
					.findViewById(R.id.tv_doctor_type);
			viewHolder.tv_praise = (TextView) convertView
					.findViewById(R.id.tv_praise);
			viewHolder.tv_look = (TextView) convertView
					.findViewById(R.id.tv_look);
			viewHolder.tv_col_num = (TextView) convertView
					.findViewById(R.id.tv_col_num);
			viewHolder.ll_buttom = (LinearLayout) convertView
					.findViewById(R.id.ll_buttom);
			viewHolder.ll_compile = (LinearLayout) convertView
					.findViewById(R.id.ll_compile);
			viewHolder.ll_cademic_exchange = (LinearLayout) convertView
					.findViewById(R.id.ll_cademic_exchange);
			viewHolder.re_medical_img = (RoundImageView) convertView
					.findViewById(R.id.re_medical_img);
			viewHolder.ll_praise = (LinearLayout) convertView
					.findViewById(R.id.ll_praise);
			viewHolder.ll_look = (LinearLayout) convertView
					.findViewById(R.id.ll_look);
			viewHolder.ll_all = (LinearLayout) convertView
					.findViewById(R.id.ll_all);
			viewHolder.jc_big_img = (ImageView) convertView
					.findViewById(R.id.jc_big_img);
			viewHolder.view_line = convertView.findViewById(R.id.view_line);
			viewHolder.jc_score = (TextView) convertView
					.findViewById(R.id.jc_score);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Declared final so the anonymous listeners below can capture this row's item; the
		// listeners are replaced on every bind, so a recycled view never keeps the previous item's
		// handler.
		final ArticleInfo articleInfo = list.get(position);

		// Requests the avatar with a 35x35 target size; the URL is F.imgUrl, then "download/",
		// then the item's imgUrl.
		ImageSize mImageSize = new ImageSize(35, 35);
		viewHolder.re_medical_img.setUrlObj(F.imgUrl + "download/"
				+ articleInfo.imgUrl, mImageSize);
		viewHolder.tv_title.setText(articleInfo.title);
		viewHolder.tv_disease_label.setText(articleInfo.department);
		viewHolder.tv_time.setText(articleInfo.createTime);
		viewHolder.tv_content.setText(articleInfo.info);
		viewHolder.tv_doctor_name.setText(articleInfo.name);
		viewHolder.tv_doctor_type.setText(StringUtil.getDoctorType(
				articleInfo.role));
		// Concatenating with "" turns each count into a String whatever its declared type, so
		// setText always takes the CharSequence overload.
		viewHolder.tv_praise.setText(""+ articleInfo.agreeNum);
		viewHolder.tv_look.setText(""+articleInfo.redNum);
		viewHolder.tv_col_num.setText(""+articleInfo.colNum);

		viewHolder.ll_compile.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Switch on the String applyState: "0" allows editing, and "1" and "2" only show a
				// toast. Any other value does nothing, and a null applyState throws
				// NullPointerException at the switch.
				switch (articleInfo.applyState) {
				case "0":
					// Copies the article's fields into shared preferences under the mjc* keys and
					// mjScore before startActivity is called, so they are already stored when the
					// edit screen opens.
					GlobalUtil.sharedPreferencesSaveOrUpdate(context,
							"mjcTitle", articleInfo.title);
					GlobalUtil.sharedPreferencesSaveOrUpdate(context,
							"mjcDepartment", articleInfo.department);
					GlobalUtil.sharedPreferencesSaveOrUpdate(context,
							"mjScore", articleInfo.score);
					GlobalUtil.sharedPreferencesSaveOrUpdate(context,
							"mjcOpenState", articleInfo.openState);
					GlobalUtil.sharedPreferencesSaveOrUpdate(context,
							"mjcType", articleInfo.type);
					GlobalUtil.sharedPreferencesSaveOrUpdate(context,
							"mjcArticleId", articleInfo.articleId);
					GlobalUtil.sharedPreferencesSaveOrUpdate(context,
							"mjcTypeId", articleInfo.typeId);
					// mjcXz records whether a score is set: a score of "0" stores "0", and any
					// other score, e.g. "20", stores "1".
					if (articleInfo.score.equals("0")) {
						GlobalUtil.sharedPreferencesSaveOrUpdate(context,
								"mjcXz", "0");
					} else {
						GlobalUtil.sharedPreferencesSaveOrUpdate(context,
								"mjcXz", "1");
					}
					context.startActivity(new Intent(context,
							ActMyEditSuccinc.class));
					break;
				case "1":
					ToastShow.Toast(context, "您的资料正在审核中,不可编辑");
					break;
				case "2":
					ToastShow.Toast(context, "您的资料已成为学术材料,不可编辑");
					break;
				}
			}
		});
		// The badge image is shown only for applyState "2". Both branches set visibility because a
		// recycled row may still carry the previous item's state.
		if (articleInfo.applyState.equals("2")) {
			viewHolder.jc_big_img.setVisibility(View.VISIBLE);
			// LayoutParams(int, int) and setMargins take raw pixels, so the 270x270 size and the
			// -315 left margin are not scaled for screen density; the negative margin pulls the
			// image 315 pixels to the left.
			LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
					270, 270);
			layoutParam.setMargins(-315, 10, 0, 0);
			viewHolder.jc_big_img.setLayoutParams(layoutParam);
		} else {
			viewHolder.jc_big_img.setVisibility(View.GONE);
		}
		// A score of "0" hides the points label; otherwise, e.g. for score "20", it reads 需20积分.
		// score must be non-null because equals is called on it.
		if (articleInfo.score.equals("0")) {
			viewHolder.jc_score.setVisibility(View.GONE);
		}else {
			viewHolder.jc_score.setVisibility(View.VISIBLE);
			viewHolder.jc_score.setText("需"+articleInfo.score+"积分");
		}
		viewHolder.ll_cademic_exchange.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (articleInfo.applyState) {
				// Not yet applied: opens the application screen with the article's counts, its
				// academic value and its articleId.
				case "0":
					Intent iMyAcademicApplyfor = new Intent(context,
							ActMyAcademicApplyfor.class);
					iMyAcademicApplyfor.putExtra("agreeNum", articleInfo.agreeNum);
					iMyAcademicApplyfor.putExtra("colNum", articleInfo.colNum);
					iMyAcademicApplyfor.putExtra("redNum", articleInfo.redNum);
					iMyAcademicApplyfor.putExtra("academic",
							articleInfo.academic);
					iMyAcademicApplyfor.putExtra("articleId",
							articleInfo.articleId);
					context.startActivity(iMyAcademicApplyfor);
					break;
				// Under review: opens ActCheckIn with the title 学术申请 and no article data.
				case "1":
					Intent iMyAcademicBeingReviewed = new Intent(context,
							ActCheckIn.class);
					iMyAcademicBeingReviewed.putExtra("title", "学术申请");
					context.startActivity(iMyAcademicBeingReviewed);
					break;
				// Already academic: opens the credit screen with the counts and the academic value
				// but, unlike case "0", with no articleId.
				case "2":
					Intent iMyAcademicCredit = new Intent(context,
							ActMyAcademicCredit.class);
					iMyAcademicCredit.putExtra("agreeNum", articleInfo.agreeNum);
					iMyAcademicCredit.putExtra("colNum", articleInfo.colNum);
					iMyAcademicCredit.putExtra("redNum", articleInfo.redNum);
					iMyAcademicCredit.putExtra("academic", articleInfo.academic);
					context.startActivity(iMyAcademicCredit);
					break;
				}

			}
		});

		// A tap anywhere on the row opens ActWebInfo2 with url set to F.htmlUrl followed by
		// articleId, plus the article's flags, score, author and attachment as extras.
		viewHolder.ll_all.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i2 = new Intent(context,
						ActWebInfo2.class);
				i2.setClass(context, ActWebInfo2.class);
				i2.putExtra("url", F.htmlUrl + articleInfo.articleId);
				i2.putExtra("from", "health");
				i2.putExtra("articleId", articleInfo.articleId);
				i2.putExtra("isCol", articleInfo.isCol);
				i2.putExtra("isAgree", articleInfo.isAgree);
				i2.putExtra("isRead", articleInfo.isRead);
				i2.putExtra("academic", articleInfo.academic);
				i2.putExtra("score", articleInfo.score);
				i2.putExtra("ispay", articleInfo.ispay);
				i2.putExtra("createUser", articleInfo.userId);
				i2.putExtra("title", articleInfo.title);
				i2.putExtra("attachmentId", articleInfo.attachmentId);
				context.startActivity(i2);
				
			}
		});
	
		return convertView;
	}

	/**
	 * Caches the row's child views so that rebinding a recycled row avoids repeated findViewById
	 * calls.
	 */
	class ViewHolder {
		public ImageView jc_big_img;
		public TextView tv_title;
		public TextView tv_disease_label;
		public TextView tv_time;
		public TextView tv_content;
		public TextView tv_doctor_name;
		public LinearLayout ll_all;
		public TextView tv_doctor_type;
		public TextView tv_praise;
		public TextView tv_look;
		public TextView tv_col_num;
		public TextView jc_score;
		public LinearLayout ll_buttom;
		public LinearLayout ll_look;
		public LinearLayout ll_praise;
		public LinearLayout ll_compile;
		public LinearLayout ll_cademic_exchange;
		public LinearLayout ll_buttom_all;
		public RoundImageView re_medical_img;
		public View view_line;
	}

}
