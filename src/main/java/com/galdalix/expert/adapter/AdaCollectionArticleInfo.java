/*
 * Turns a list of collected-article records into rows of a list view. getView inflates the row
 * layout once per row view and keeps its child views in a ViewHolder stored as the view's tag, so
 * recycled rows skip the lookups. Each bind fills the text fields and requests the author avatar
 * from a URL built on F.imgUrl. It then sets the visibility of the bottom bar, the badge image and
 * the score label from the constructor flag and the item's applyState and score.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.LCollectionArticleInfoJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

public class AdaCollectionArticleInfo extends BaseAdapter{
	private List<LCollectionArticleInfoJson.Data> list;
	private Context context;
	/**
	 * Set once in the constructor; decides on every bind whether the row's bottom bar is shown or
	 * collapsed with GONE.
	 */
	private boolean isVis;
	public AdaCollectionArticleInfo(Context context, List<LCollectionArticleInfoJson.Data> list ,boolean isVis){
		this.list = list;
		this.context = context;
		this.isVis = isVis;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return list == null ?0 : list.size();
	}
	@Override
	public Object getItem(int position) {
		// Reads the list directly with no bounds check; the list view only asks for positions
		// below getCount.
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A fresh row is inflated and its child views looked up here; a recycled row reuses the
		// holder kept in its tag, so the findViewById calls run once per row view rather than once
		// per bind.
		if(convertView == null){
			convertView = View.inflate(context, R.layout.act_ada_medicine_succinc, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			viewHolder.tv_disease_label = (TextView) convertView.findViewById(R.id.tv_disease_label);
			viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			viewHolder.tv_doctor_name = (TextView) convertView.findViewById(R.id.tv_doctor_name);
			viewHolder.tv_doctor_type = (TextView) convertView.findViewById(R.id.tv_doctor_type);
			viewHolder.tv_praise = (TextView) convertView.findViewById(R.id.tv_praise);
			viewHolder.tv_look = (TextView) convertView.findViewById(R.id.tv_look);
			viewHolder.tv_col_num = (TextView) convertView.findViewById(R.id.tv_col_num);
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
			// Storing the holder as the tag is what lets the else branch get it back when this row
			// view is recycled for another position.
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Visibility is set on every bind because a recycled row keeps whatever state the previous
		// item left on it.
		viewHolder.ll_buttom_all.setVisibility(isVis ? View.VISIBLE : View.GONE);
		LCollectionArticleInfoJson.Data articleInfo = list.get(position);
		// Asks the image loader for a 35x35 target so it can decode a small bitmap for the avatar.
		ImageSize targetSize = new ImageSize(35, 35);
		// The URL is F.imgUrl, then "download/", then the item's imgUrl; for a base of "X/" and an
		// imgUrl of "a.png" the request goes to "X/download/a.png".
		viewHolder.re_medical_img.setUrlObj(F.imgUrl + "download/" +articleInfo.imgUrl,targetSize);

		viewHolder.tv_title.setText(articleInfo.title);
		viewHolder.tv_disease_label.setText(articleInfo.department);
		viewHolder.tv_time.setText(articleInfo.createTime);
		viewHolder.tv_content.setText(articleInfo.info);
		viewHolder.tv_doctor_name.setText(articleInfo.name);
		viewHolder.tv_doctor_type.setText(StringUtil.getDoctorType(articleInfo.role));
		// The counts are joined to an empty string so setText gets text; passing a bare int would
		// select the overload that treats it as a string resource id.
		viewHolder.tv_praise.setText("" +articleInfo.agreeNum);
		viewHolder.tv_look.setText("" +articleInfo.redNum);
		viewHolder.tv_col_num.setText("" +articleInfo.colNum);
		// For applyState "2" the badge is shown at 270x270 raw pixels (LinearLayout.LayoutParams
		// takes pixels, not dp) with a -315 left margin that shifts it left. Any other state hides
		// it, which also clears a badge left by a recycled row.
		if(articleInfo.applyState.equals("2")){
			viewHolder.jc_big_img.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(270, 270);
			linearParams.setMargins(-315,10,0,0);
			viewHolder.jc_big_img.setLayoutParams(linearParams);
		}else {
			viewHolder.jc_big_img.setVisibility(View.GONE);
		}
		// The score label is hidden only when score is exactly the string "0"; a value such as "5"
		// is shown between the fixed prefix and suffix text.
		if(articleInfo.score.equals("0")) {
			viewHolder.jc_score.setVisibility(View.GONE);
		}else {
			viewHolder.jc_score.setVisibility(View.VISIBLE);
			viewHolder.jc_score.setText("需"+ articleInfo.score+"积分");
		}
		return convertView;
	}
	/**
	 * One instance per inflated row view, reached through that view's tag.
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
		public TextView tv_col_num;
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
