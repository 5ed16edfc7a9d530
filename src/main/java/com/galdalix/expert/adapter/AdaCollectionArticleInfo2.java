/*
 * Binds article records into list rows in the same way as the first-layout adapter, with the same
 * holder caching, avatar URL, count fields, badge rule and score rule, but uses a second row
 * layout. It writes the collection count into tv_message. Each bind also attaches a click listener
 * that opens ActWebInfo2 for that row's article, passing the article page URL and the item's flags
 * as intent extras.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo2;
import com.galdalix.expert.json.LArticleInfoJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

public class AdaCollectionArticleInfo2 extends BaseAdapter{
	private List<LArticleInfoJson.ArticleInfo> list;
	private Context context;
	private boolean isVis;
	public AdaCollectionArticleInfo2(Context context, List<LArticleInfoJson.ArticleInfo> list ,boolean isVis){
		this.list = list;
		this.context = context;
		this.isVis = isVis;
	}
	@Override
	public int getCount() {
		// A null list is reported as zero rows.
		return list == null ?0 : list.size();
	}
	@Override
	public Object getItem(int position) {
		// No bounds check; callers stay below getCount.
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflation and view lookup happen only for a new row view; recycled ones take the cached
		// holder from their tag.
		if(convertView == null){
			convertView = View.inflate(context, R.layout.act_ada_medicine_succinc2, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			viewHolder.tv_disease_label = (TextView) convertView.findViewById(R.id.tv_disease_label);
			viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			viewHolder.tv_doctor_name = (TextView) convertView.findViewById(R.id.tv_doctor_name);
			viewHolder.tv_doctor_type = (TextView) convertView.findViewById(R.id.tv_doctor_type);
			viewHolder.tv_praise = (TextView) convertView.findViewById(R.id.tv_praise);
			viewHolder.tv_look = (TextView) convertView.findViewById(R.id.tv_look);
			viewHolder.tv_message = (TextView) convertView.findViewById(R.id.tv_message);
			viewHolder.ll_buttom = (LinearLayout) convertView.findViewById(R.id.ll_buttom);
			viewHolder.ll_compile = (LinearLayout) convertView.findViewById(R.id.ll_compile);
			viewHolder.ll_cademic_exchange = (LinearLayout) convertView.findViewById(R.id.ll_cademic_exchange);
			viewHolder.re_medical_img = (RoundImageView) convertView.findViewById(R.id.re_medical_img);
			viewHolder.ll_praise = (LinearLayout) convertView.findViewById(R.id.ll_praise);
			viewHolder.ll_look = (LinearLayout) convertView.findViewById(R.id.ll_look);
			viewHolder.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
			viewHolder.jc_big_img = (ImageView) convertView.findViewById(R.id.jc_big_img);
			viewHolder.ll_buttom_all = (LinearLayout) convertView.findViewById(R.id.ll_buttom);
			viewHolder.jc_score = (TextView) convertView.findViewById(R.id.jc_score);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Declared final because the anonymous click listener below captures it and reads it when
		// the row is tapped.
		final LArticleInfoJson.ArticleInfo articleInfo = list.get(position);
		ImageSize targetSize = new ImageSize(35, 35);
		// Avatar URL is F.imgUrl, then "download/", then imgUrl, requested at a 35x35 target size.
		viewHolder.re_medical_img.setUrlObj(F.imgUrl + "download/" +articleInfo.imgUrl,targetSize);

		viewHolder.tv_title.setText(articleInfo.title);
		viewHolder.tv_disease_label.setText(articleInfo.department);
		viewHolder.tv_time.setText(articleInfo.createTime);
		viewHolder.tv_content.setText(articleInfo.info);
		viewHolder.tv_doctor_name.setText(articleInfo.name);
		viewHolder.tv_doctor_type.setText(StringUtil.getDoctorType(articleInfo.role));
		// Concatenating with "" keeps setText on its text overload rather than the int resource-id
		// one.
		viewHolder.tv_praise.setText("" +articleInfo.agreeNum);
		viewHolder.tv_look.setText("" +articleInfo.redNum);
		viewHolder.tv_message.setText("" +articleInfo.colNum);
		// applyState "2" shows the badge at 270x270 px with a -315 left margin; any other state
		// hides it, resetting recycled rows.
		if(articleInfo.applyState.equals("2")){
			viewHolder.jc_big_img.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(270, 270);
			linearParams.setMargins(-315,10,0,0);
			viewHolder.jc_big_img.setLayoutParams(linearParams);
		}else {
			viewHolder.jc_big_img.setVisibility(View.GONE);
		}
		// Only the exact string "0" hides the score; any other value is shown inside the fixed
		// surrounding text.
		if(articleInfo.score.equals("0")) {
			viewHolder.jc_score.setVisibility(View.GONE);
		}else {
			viewHolder.jc_score.setVisibility(View.VISIBLE);
			viewHolder.jc_score.setText("需"+ articleInfo.score+"积分");
		}

		/**
		 * 收藏文章
		 */
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View mView) {
				// A new listener is set on every bind and replaces the one from the row's previous
				// item, so a recycled row always opens the article it currently shows.
				Intent intent2 = new Intent();
				intent2.setClass(context, ActWebInfo2.class);
				// The page URL is F.htmlUrl with articleId appended directly, with no separator
				// added here.
				intent2.putExtra("url", F.htmlUrl+articleInfo.articleId);
				intent2.putExtra("from", "health");
				intent2.putExtra("articleId", articleInfo.articleId);
				intent2.putExtra("isCol", articleInfo.isCol);
				intent2.putExtra("isAgree", articleInfo.isAgree);
				intent2.putExtra("isRead", articleInfo.isRead);
				intent2.putExtra("academic", articleInfo.academic);
				intent2.putExtra("score", articleInfo.score);
				intent2.putExtra("ispay", articleInfo.ispay);
				// The item's userId travels under the key "createUser", so the receiving screen
				// must read that key rather than "userId".
				intent2.putExtra("createUser", articleInfo.userId);
				intent2.putExtra("title", articleInfo.title);
				intent2.putExtra("attachmentId", articleInfo.attachmentId);
				context.startActivity(intent2);
			}
		});

		return convertView;
	}
	/**
	 * Cached child views for one row, kept in the row's tag.
	 */
	class ViewHolder{
		public TextView tv_title;
		public TextView tv_disease_label;
		public TextView tv_time;
		public TextView tv_content;
		public TextView tv_doctor_name;
		public TextView tv_doctor_type;
		public TextView tv_praise;
		public TextView tv_look;
		public TextView tv_message;
		public TextView jc_score;
		public LinearLayout ll_buttom;
		public LinearLayout ll_compile;
		public LinearLayout ll_cademic_exchange;
		public RoundImageView re_medical_img;
		public LinearLayout ll_praise;
		public LinearLayout ll_look;
		public LinearLayout ll_all;
		public ImageView jc_big_img;
		public LinearLayout ll_buttom_all;
	}
}
