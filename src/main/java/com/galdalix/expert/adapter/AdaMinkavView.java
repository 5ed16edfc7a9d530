/*
 * Binds ArticleInfo items to minkave_item rows on top of MAdapter, showing the author's avatar,
 * the title, department, points cost and counts. Each bind refreshes the text and visibility and
 * attaches two click listeners. A tap on the row opens the article in ActWebInfo2 with its state
 * as extras. A tap on the avatar passes the author's userId to the hosting ActMedicineSuccinctMain
 * through turnOn. setList swaps the list and the image URL and asks the list view to redraw.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo2;
import com.galdalix.expert.activity.medicinesuccinct.ActMedicineSuccinctMain;
import com.galdalix.expert.json.LArticleInfoJson.ArticleInfo;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.mdx.mobile.adapter.MAdapter;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

public class AdaMinkavView extends MAdapter<ArticleInfo> {
	private Context context;
	private LayoutInflater mLayoutInflater;
	/**
	 * Read by getCount; null gives zero rows.
	 */
	private List<ArticleInfo> list;
	private String imgUrl;

	public AdaMinkavView(Context context, List<ArticleInfo> personsItems,
			String imgUrl) {
		super(context, personsItems);
		this.context = context;
		this.list = personsItems;
		this.imgUrl = imgUrl;
		this.mLayoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the data and calls notifyDataSetChanged, so the attached list view rebinds its
	 * visible rows.
	 */
	public void setList(List<ArticleInfo> list, String imgUrl) {
		this.list = list;
		this.imgUrl = imgUrl;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates the layout and looks up the children only for a new view; a recycled view gets
		// its holder back from the tag.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.minkave_item, null);
			holder = new ViewHolder();
			holder.autoGallery = (ImageView) convertView
					.findViewById(R.id.autoGallery);
			holder.jc_img = (RoundImageView) convertView
					.findViewById(R.id.jc_img);
			holder.jc_title = (TextView) convertView.findViewById(R.id.jc_title);
			holder.jc_department = (TextView) convertView
					.findViewById(R.id.jc_department);
			holder.jc_score = (TextView) convertView.findViewById(R.id.jc_score);
			holder.jc_time = (TextView) convertView.findViewById(R.id.jc_time);
			holder.jc_content = (TextView) convertView
					.findViewById(R.id.jc_content);
			holder.jc_name = (TextView) convertView.findViewById(R.id.jc_name);
			holder.jc_jobTitle = (TextView) convertView
					.findViewById(R.id.jc_jobTitle);
			holder.jc_colNum = (TextView) convertView
					.findViewById(R.id.jc_colNum);
			holder.jc_redNum = (TextView) convertView
					.findViewById(R.id.jc_redNum);
			holder.index_ck2 = (TextView) convertView
					.findViewById(R.id.index_ck2);
			holder.jc_big_img = (ImageView) convertView
					.findViewById(R.id.jc_big_img);
			holder.ll_all = (LinearLayout) convertView
					.findViewById(R.id.ll_all);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Declared final so the two listeners below capture this row's item, and they are
		// reattached on each bind.
		final ArticleInfo person = getItem(position);

		ImageSize mImageSize = new ImageSize(35, 35);

		holder.jc_img.setUrlObj(F.imgUrl + "download/" + person.imgUrl,
				mImageSize);
		holder.jc_title.setText(person.title);
		holder.jc_department.setText(person.department);
		// A score of "0" shows the jc_big_img badge and hides the points label; any other score
		// hides the badge. The badge's visibility is set in both branches, so a recycled row
		// cannot keep a stale state.
		if (person.score.equals("0")) {
			holder.jc_score.setVisibility(View.GONE);
			holder.jc_big_img.setVisibility(View.VISIBLE);
		} else {
			holder.jc_big_img.setVisibility(View.GONE);
		}
		holder.jc_department.setText(person.department);
		// Sets the points label in both branches: score "0" hides it, and e.g. score "15" shows it
		// with the text 需15积分. score must be non-null because equals is called on it.
		if (person.score.equals("0")) {
			holder.jc_score.setVisibility(View.GONE);
		}else {
			holder.jc_score.setVisibility(View.VISIBLE);
			holder.jc_score.setText("需"+person.score+"积分");
		}
		holder.jc_time.setText(person.createTime);
		holder.jc_content.setText(person.info);
		holder.jc_name.setText(person.name);
		holder.jc_jobTitle.setText(StringUtil.getDoctorType(person.role));

		// Concatenating with "" passes a String to setText; jc_colNum displays agreeNum.
		holder.jc_colNum.setText(""+person.agreeNum);
		holder.jc_redNum.setText(""+person.redNum);
		// index_ck2 is set twice and the later call wins, so it ends up showing colNum.
		holder.index_ck2.setText(""+person.redNum);
		holder.index_ck2.setText(""+person.colNum);
		
	
		holder.ll_all.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Carries the same extras as the row tap in AdaMedicineSuccinc: url is F.htmlUrl
				// followed by articleId, plus the flags, score, author and attachment.
				Intent i = new Intent(); 
				i.setClass(context, ActWebInfo2.class);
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
		holder.jc_img.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Casts context to ActMedicineSuccinctMain, so this listener requires the adapter
				// to be created with that activity; with any other context the tap throws
				// ClassCastException.
				ActMedicineSuccinctMain act = (ActMedicineSuccinctMain) context;
				act.turnOn(person.userId);

			}
		});

		return convertView;
	}

	class ViewHolder {
		private TextView jc_title;
		private RoundImageView jc_img;
		private ImageView autoGallery;
		private ImageView jc_big_img;
		private TextView jc_content;
		private TextView jc_redNum;
		private TextView jc_colNum;
		private TextView jc_jobTitle;
		private TextView jc_name;
		private TextView jc_department;
		private TextView jc_time;
		private TextView jc_score;
		private TextView index_ck2;
		private LinearLayout ll_all;
	}

	/**
	 * Returns the text before the first space, e.g. "day time" gives "day". If time is null, the
	 * exception is caught and str keeps its initial value.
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

}
