/*
 * Lists video materials in rows that alternate between two layouts, a left one for even positions
 * and a right one for odd positions. The list recycles each layout separately through
 * getItemViewType and getViewTypeCount. For each position, getView takes or creates the holder of
 * that type, fills the title, info and image, and sets a click listener that opens the item's
 * material page in ActWebInfo.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.json.MaterialListJson;
import com.mdx.mobile.adapter.MAdapter;
import com.mdx.mobile.widget.MImageView;

import java.util.List;

public class AdaIndexColumVideo extends MAdapter<MaterialListJson.Catagory> {
	private List<MaterialListJson.Catagory>	personsItems;
	private LayoutInflater	mLayoutInflater;
	private Context			context;

	public AdaIndexColumVideo(Context context,List<MaterialListJson.Catagory> personsItems) {
		super(context, personsItems);
		this.context = context;
		this.personsItems = personsItems;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemViewType(int position) {
		return position % 2;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only the holder matching this position's type is assigned; the other one stays null and
		// is never read below.
		ViewHolderLeft viewHolderLeft = null;
		ViewHolderRight viewHolderRight = null;

		final int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
			case 0:
				viewHolderLeft = new ViewHolderLeft();
				convertView = mLayoutInflater.inflate(R.layout.item_index_medical_video, null);
				viewHolderLeft.video_name = (TextView) convertView.findViewById(R.id.video_name);
				viewHolderLeft.video_content = (TextView) convertView.findViewById(R.id.video_content);
				viewHolderLeft.video_img = (MImageView) convertView.findViewById(R.id.video_img);
				convertView.setTag(viewHolderLeft);
				break;
			case 1:
				viewHolderRight = new ViewHolderRight();
				convertView = mLayoutInflater.inflate(R.layout.item_index_medical_video_right, null);
				viewHolderRight.video_name = (TextView) convertView.findViewById(R.id.video_name);
				viewHolderRight.video_content = (TextView) convertView.findViewById(R.id.video_content);
				viewHolderRight.video_img = (MImageView) convertView.findViewById(R.id.video_img);
				convertView.setTag(viewHolderRight);
				break;
			}
		} else {
			// The cast on the tag holds because the list passes back only a recycled view of the
			// same type as this position.
			switch (type) {
			case 0:
				viewHolderLeft = (ViewHolderLeft) convertView.getTag();
				break;
			case 1:
				viewHolderRight = (ViewHolderRight) convertView.getTag();
				break;
			}
		}
		final MaterialListJson.Catagory person = getItem(position);
		switch (type) {
		case 0:
			// Appending "" turns a null title or info into the text "null" instead of passing null
			// to setText.
			viewHolderLeft.video_name.setText(person.title + "");
			viewHolderLeft.video_content.setText(person.info + "");
			viewHolderLeft.video_img.setObj(person.imgUrl);
			break;
		case 1:
			viewHolderRight.video_name.setText(person.title + "");
			viewHolderRight.video_content.setText(person.info + "");
			viewHolderRight.video_img.setObj(person.imgUrl);
			break;
		}
		// The listener is the same for both layouts and is reset on each bind so recycled rows
		// follow their current item.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(context, ActWebInfo.class);
				intent.putExtra("title", context.getResources().getString(R.string.fragment_vide));
				// For an id of 8 the page path is
				// "wap.material.do?catagoryId=020001&materialId=8".
				intent.putExtra("url", "wap.material.do?catagoryId=020001&materialId=" + person.id);
				// Here the caller tag is the category id string itself.
				intent.putExtra("from", "020001");
				intent.putExtra("isNeedBackBtn", true);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * The left and right holders have the same fields; each one holds the views of its own layout.
	 */
	class ViewHolderLeft {

		private TextView	video_name;
		private TextView	video_content;
		private MImageView	video_img;
	}

	class ViewHolderRight {
		private TextView	video_name;
		private TextView	video_content;
		private MImageView	video_img;
	}

}
