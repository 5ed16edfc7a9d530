/*
 * Shows MaterialListJson.Catagory entries as video rows: title, keywords, discussion count,
 * creation-time string and a cover image. Tapping a row opens ActWebInfo on that entry's page.
 * Child views are found once per inflated row and reused through the ViewHolder in the tag. The
 * click listener is replaced on each bind so it targets the entry now shown.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.json.MaterialListJson;
import com.mdx.mobile.adapter.MAdapter;
import com.mdx.mobile.widget.MImageView;

import java.util.List;

/**
 * 专栏-视频列表
 */
public class AdaFragColumVideo extends MAdapter<MaterialListJson.Catagory>{

	private Context context;
	private List<MaterialListJson.Catagory> personsItems;
	private LayoutInflater mLayoutInflater;

	public AdaFragColumVideo(Context context, List<MaterialListJson.Catagory> personsItems) {
		super(context, personsItems);
		this.context = context;
		this.personsItems = personsItems;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_medical_video,
					null);
			viewHolder = new ViewHolder();
			viewHolder.video_name = (TextView) convertView
					.findViewById(R.id.video_name);
			viewHolder.video_content = (TextView) convertView
					.findViewById(R.id.video_content);
			viewHolder.video_comment = (TextView) convertView
					.findViewById(R.id.video_comment);
			viewHolder.video_time = (TextView) convertView
					.findViewById(R.id.video_time);
			viewHolder.video_img = (MImageView) convertView
					.findViewById(R.id.video_img);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		final MaterialListJson.Catagory catagory = getItem(position);
		// Prefixing "" makes each value a String for setText, so a null field appears as the text
		// "null" rather than as a blank.
		viewHolder.video_name.setText(""+catagory.title);
		viewHolder.video_content.setText(""+catagory.keywords);
		viewHolder.video_comment.setText(""+catagory.discussCnt);	
		viewHolder.video_time.setText(""+catagory.createTimeStr);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 49);	
		
		// The raw imgUrl goes to setObj without any prefix.
		viewHolder.video_img.setObj(catagory.imgUrl);
		
		// Set on every bind because this row view may be reused for a different entry.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, ActWebInfo.class);
				intent.putExtra("title", context.getResources().getString(R.string.fragment_vide));
				// The URL is built like the other column lists but with this list's catagoryId,
				// e.g. id 8 gives wap.material.do?catagoryId=020001&materialId=8. Here the from
				// extra carries that same category id string rather than an adapter name.
				intent.putExtra("url", "wap.material.do?"+"catagoryId=020001"+"&materialId="+catagory.id);
				intent.putExtra("from", "020001");
				intent.putExtra("isNeedBackBtn", true);
				context.startActivity(intent);					
			}
		});	
		return convertView;
	}

	/**
	 * Caches one row's text and image views between binds.
	 */
	class ViewHolder {	
		private TextView video_name;
		private TextView video_content;
		private MImageView video_img;
		private TextView video_comment;
		private TextView video_time;
	}
}
