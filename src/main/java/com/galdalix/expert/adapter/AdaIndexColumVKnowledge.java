/*
 * Lists knowledge materials as rows with a name, an info text and an image, and opens ActWebInfo
 * on the matching material page when a row is tapped. Items come from the MAdapter superclass
 * through getItem. Recycled rows keep their ViewHolder in the tag, and each bind resets the text,
 * the image and the click listener.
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

public class AdaIndexColumVKnowledge extends MAdapter<MaterialListJson.Catagory> {
	private List<MaterialListJson.Catagory>	personsItems;
	private LayoutInflater	mLayoutInflater;
	private Context			context;
	public AdaIndexColumVKnowledge(Context context,List<MaterialListJson.Catagory> personsItems) {
		super(context, personsItems);
		this.context = context;
		this.personsItems = personsItems;
		mLayoutInflater = LayoutInflater.from(context);
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflation and the findViewById lookups happen only for a new row; a reused row takes its
		// cached holder from the tag.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_index_medical_konwledge, null);
			viewHolder = new ViewHolder();
			viewHolder.konwledge_name = (TextView) convertView.findViewById(R.id.konwledge_name);
			viewHolder.konwledge_content = (TextView) convertView.findViewById(R.id.konwledge_content);
			viewHolder.konwledge_img = (MImageView) convertView.findViewById(R.id.konwledge_img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final MaterialListJson.Catagory person = getItem(position);
		viewHolder.konwledge_name.setText(person.title);
		viewHolder.konwledge_content.setText(person.info);
		viewHolder.konwledge_img.setObj(person.imgUrl);
		// The listener is set again on every bind so a recycled row opens its current item rather
		// than an earlier one.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(context, ActWebInfo.class);
				// The title comes from the knowledge section's string resource, so every item
				// shows the same heading.
				intent.putExtra("title", context.getResources().getString(R.string.fragment_knowledge));
				// Only the category id differs from the other material adapters; for an id of 12
				// the path is "wap.material.do?catagoryId=020002&materialId=12".
				intent.putExtra("url", "wap.material.do?catagoryId=020002&materialId=" + person.id);
				intent.putExtra("from", "ada_knowledge");
				intent.putExtra("isNeedBackBtn", true);
				context.startActivity(intent);
			}
		});

		return convertView;
	}
	class ViewHolder {
		private TextView	konwledge_name;
		private TextView	konwledge_content;
		private MImageView	konwledge_img;
	}
}
