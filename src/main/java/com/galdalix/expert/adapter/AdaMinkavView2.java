/*
 * Binds article items to rows of the minkave_item2 layout and opens the article page when a row is
 * tapped. getView inflates a row once, caches its child views in a ViewHolder stored as the row's
 * tag, and on every call fills them from getItem. getItem reads the list field, which setList
 * swaps before asking the list to redraw. The tap handler copies the article's fields into Intent
 * extras for ActWebInfo2.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo2;
import com.galdalix.expert.json.LArticleInfoJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.mdx.mobile.adapter.MAdapter;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

/**
 * 医路Item新
 *
 *
 */
public class AdaMinkavView2 extends MAdapter<LArticleInfoJson.ArticleInfo> {

	/**
	 * Source for getCount and getItem; when null the list shows zero rows.
	 */
	private List<LArticleInfoJson.ArticleInfo> list;
	private LayoutInflater mLayoutInflater;
	/**
	 * Kept so the row click handler can start ActWebInfo2.
	 */
	private Context context;

	/**
	 * The list is kept here as well as in MAdapter. getCount and getItem read this field, which
	 * setList replaces.
	 */
	public AdaMinkavView2(Context context, List<LArticleInfoJson.ArticleInfo> personsItems) {
		super(context, personsItems);
		this.context = context;
		list = personsItems;
		mLayoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Only this field changes, then the list redraws from the new items.
	 */
	public void setList(List<LArticleInfoJson.ArticleInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public LArticleInfoJson.ArticleInfo getItem(int position) {
		// No bounds check; the list view passes positions below getCount.
		return list.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A fresh row is inflated and its views looked up once; a recycled row gets them back from
		// its tag, so findViewById is not repeated on every bind.
		if (convertView == null) {
			// Inflated without a parent, so the item root's layout parameters are not resolved
			// against the list.
			convertView = mLayoutInflater.inflate(R.layout.minkave_item2, null);
			viewHolder = new ViewHolder();
			viewHolder.jc_img = (RoundImageView) convertView.findViewById(R.id.jc_img);
			viewHolder.jc_title = (TextView) convertView.findViewById(R.id.jc_title);
			viewHolder.jc_department = (TextView) convertView.findViewById(R.id.jc_department);
			viewHolder.jc_score = (TextView) convertView.findViewById(R.id.jc_score);
			viewHolder.jc_time = (TextView) convertView.findViewById(R.id.jc_time);
			viewHolder.jc_content = (TextView) convertView.findViewById(R.id.jc_content);
			viewHolder.jc_name = (TextView) convertView.findViewById(R.id.jc_name);
			viewHolder.jc_jobTitle = (TextView) convertView.findViewById(R.id.jc_jobTitle);
			viewHolder.jc_colNum = (TextView) convertView.findViewById(R.id.jc_colNum);
			viewHolder.jc_redNum = (TextView) convertView.findViewById(R.id.jc_redNum);
			viewHolder.index_ck2 = (TextView) convertView.findViewById(R.id.index_ck2);
			viewHolder.jc_big_img = (ImageView) convertView.findViewById(R.id.jc_big_img);
			viewHolder.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Final so the click listener below captures this row's article.
		final LArticleInfoJson.ArticleInfo person = getItem(position);
		// The big image shows only when academic is non-empty and not "0"; both other cases hide
		// it. Each branch sets visibility because a recycled row may still carry an earlier
		// article's state.
		if(!StringUtil.isEmpty(person.academic)){
		if(!person.academic.equals("0")){
			viewHolder.jc_big_img.setVisibility(View.VISIBLE);
		}else{
			viewHolder.jc_big_img.setVisibility(View.GONE);
		}
		}else{
			viewHolder.jc_big_img.setVisibility(View.GONE);
		}
		// Avatar is loaded at 35 by 35 from the image base plus "download/" plus the article's
		// imgUrl.
		ImageSize imageSize = new ImageSize(35, 35);
		viewHolder.jc_img.setUrlObj(F.imgUrl + "download/" + person.imgUrl, imageSize);
		viewHolder.jc_title.setText(person.title);
		viewHolder.jc_department.setText(person.department);
		// A score of "0" hides the label; any other value shows it, so score "5" displays 需5积分.
		if(person.score.equals("0")){
			viewHolder.jc_score.setVisibility(View.GONE);
		}else{
			viewHolder.jc_score.setVisibility(View.VISIBLE);
			viewHolder.jc_score.setText("需" + person.score + "积分");
		}
		viewHolder.jc_time.setText(person.createTime);
		viewHolder.jc_content.setText(person.info);
		viewHolder.jc_name.setText(person.name);
		viewHolder.jc_jobTitle.setText(StringUtil.getDoctorType(person.role));
		// Concatenating with an empty string turns the count into text; an int passed straight to
		// setText would be read as a string resource id.
		viewHolder.jc_colNum.setText("" + person.colNum);
		viewHolder.jc_redNum.setText("" + person.redNum);
		// index_ck2 also shows the collect count.
		viewHolder.index_ck2.setText("" + person.colNum);
		// A new listener is set on every bind so a recycled row opens its current article, not the
		// one it first showed.
		viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(context, ActWebInfo2.class);
				// The page URL is F.htmlUrl followed by the article id; the other extras pass the
				// article's state, with the article's userId sent as createUser.
				i.putExtra("url", F.htmlUrl + person.articleId);
				i.putExtra("from", "health");
				i.putExtra("articleId", person.articleId);
				i.putExtra("isCol", person.isCol);
				i.putExtra("isAgree", person.isAgree);
				i.putExtra("isRead", person.isRead);
				i.putExtra("academic", person.academic);
				i.putExtra("score", person.score);
				i.putExtra("ispay", person.ispay);
				i.putExtra("createUser", person.userId);
				i.putExtra("title", person.title);
				i.putExtra("attachmentId", person.attachmentId);
				context.startActivity(i);
			}
		});
		return convertView;
	}

	/**
	 * Returns the text before the first space, so "a b" gives "a"; a null time makes split throw
	 * and the method returns "".
	 */
	private String getTime(String time) {
		String str = "";
		try {
			str = time.split(" ")[0];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	/****
	 * 提升加载速度的容器
	 */
	class ViewHolder {
		private RoundImageView jc_img;
		private TextView jc_title;
		private TextView jc_department;
		private TextView jc_score;// 扣除积分数
		private TextView jc_time;// 时间
		private TextView jc_content;// 内容
		private TextView jc_name;// 医生姓名
		private TextView jc_jobTitle;//医生身份
		private TextView jc_colNum;//收藏数量
		private TextView jc_redNum;//浏览数量
		/**
		 * Second view bound to the collect count.
		 */
		private TextView index_ck2;
		private ImageView jc_big_img;
		/**
		 * Row container that receives the click.
		 */
		private LinearLayout ll_all;
		
	}
}
