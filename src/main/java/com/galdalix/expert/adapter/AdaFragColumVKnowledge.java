/*
 * Shows MaterialListJson.Catagory entries as knowledge rows with a title, a summary, a creation
 * time and a discussion count. Tapping a row opens ActWebInfo on that entry's page. Row views are
 * cached in a ViewHolder in the tag. A new click listener is bound each time a row is filled, so
 * the listener always matches the current entry.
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

import java.util.List;

/**
 * 专栏-知识列表
 */
public class AdaFragColumVKnowledge extends MAdapter<MaterialListJson.Catagory>{

	private Context context;
	private List<MaterialListJson.Catagory> personsItems;
	private LayoutInflater mLayoutInflater;

	public AdaFragColumVKnowledge(Context context, List<MaterialListJson.Catagory> personsItems) {
		super(context, personsItems);
		this.context = context;
		this.personsItems = personsItems;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_medical_konwledge,
					null);
			viewHolder = new ViewHolder();
			viewHolder.konwledge_name = (TextView) convertView
					.findViewById(R.id.konwledge_name);
			viewHolder.konwledge_content = (TextView) convertView
					.findViewById(R.id.konwledge_content);
			viewHolder.konwledge_time = (TextView) convertView
					.findViewById(R.id.konwledge_time);
			viewHolder.konwledge_comment = (TextView) convertView
					.findViewById(R.id.konwledge_comment);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		// Declared final so the click listener can capture the entry this row now shows.
		final MaterialListJson.Catagory person = getItem(position);
		viewHolder.konwledge_name.setText(person.title);
		viewHolder.konwledge_content.setText(person.info);
		// Concatenating with "" turns each value into a String for setText, whatever its type. If
		// the field is a reference type and null, the row shows the text "null".
		viewHolder.konwledge_time.setText(person.createTime+"");
		viewHolder.konwledge_comment.setText(person.discussCnt+"");	
		
		// Rebound on every call because a recycled row would otherwise open the entry it showed
		// before.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, ActWebInfo.class);
				intent.putExtra("title", 	context.getResources().getString(R.string.fragment_knowledge));
				// The URL has the same shape as in the hospital list but uses this list's own
				// catagoryId, e.g. id 12 gives wap.material.do?catagoryId=020002&materialId=12.
				// The from extra is "ada_knowledge".
				intent.putExtra("url", "wap.material.do?"+"catagoryId=020002"+"&materialId="+person.id);
				intent.putExtra("from", "ada_knowledge");
				intent.putExtra("isNeedBackBtn", true);
				context.startActivity(intent);					
			}
		});
		
		return convertView;
	}

	/**
	 * Caches the four text views of one row so they are looked up only at inflation.
	 */
	class ViewHolder {	
		private TextView konwledge_name;
		private TextView konwledge_content;
		private TextView konwledge_time;
		private TextView konwledge_comment;
	}
}
