/*
 * Shows material entries as rows with a title, summary, discussion count and shortened date,
 * reusing row views through a view holder. A tap on a row opens ActWebInfo with a heading, a
 * relative page URL built from the entry id, an origin tag and a back-button flag. getDate cuts
 * the leading year part from the timestamp text.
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
import com.galdalix.frame.utils.LogUtils;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

public class AdaExpertsChuandao extends MAdapter<MaterialListJson.Catagory> {

	private List<MaterialListJson.Catagory> personsItems;
	private Context context;
	private LayoutInflater mLayoutInflater;

	public AdaExpertsChuandao(Context context, List<MaterialListJson.Catagory> personsItems) {
		super(context, personsItems);
		this.context = context;
		this.personsItems = personsItems;
		mLayoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Stored as the row's tag so that a recycled row can reach its four TextViews without calling
	 * findViewById again.
	 */
	class ViewHolder{
		private TextView item_chuandao_name, item_chuandao_content, item_chuandao_comment, item_chuandao_date;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Every row is created in this branch and tagged here, so a recycled convertView always
		// carries a ViewHolder.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_experts_chuandao,
					null);
			viewHolder = new ViewHolder();
			viewHolder.item_chuandao_name = (TextView) convertView.findViewById(R.id.item_chuandao_name);
			viewHolder.item_chuandao_content = (TextView) convertView.findViewById(R.id.item_chuandao_content);
			viewHolder.item_chuandao_comment = (TextView) convertView.findViewById(R.id.item_chuandao_comment);
			viewHolder.item_chuandao_date = (TextView) convertView.findViewById(R.id.item_chuandao_date);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final MaterialListJson.Catagory catagory = getItem(position);
		// The empty-string prefix turns each field into text, and a null field shows as "null".
		viewHolder.item_chuandao_name.setText(""+catagory.title);
		viewHolder.item_chuandao_content.setText(""+catagory.info);
		viewHolder.item_chuandao_comment.setText(""+catagory.discussCnt);
		viewHolder.item_chuandao_date.setText(""+getDate(catagory.createTimeStr));

		// The listener is replaced on every bind, so a recycled row opens the entry now shown in
		// it rather than an earlier one.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, ActWebInfo.class);
				intent.putExtra("title",context.getResources().getString(R.string.act_index_expert_chuandao));
				// Only the entry id changes from row to row, so an id of 15 gives a URL ending in
				// materialId=15.
				intent.putExtra("url", "wap.material.do?catagoryId=040001&materialId=" + catagory.id);

				intent.putExtra("from","famous_doctor_frag_chuandao");
				intent.putExtra("isNeedBackBtn",true);
				LogUtils.debug("famous_doctor_frag_chuandao: url is wap.material.do?catagoryId=040001&materialId=" + catagory.id);
				context.startActivity(intent);
			}
		});
		
		return convertView;
	}

	// Turns "yyyy-MM-dd..." into "MM-dd...", or "" if the text can't be split
	private String getDate(String time) {
		String date = "";
		try {
			// A value like "yyyy-MM-dd HH:mm" splits into three parts and becomes "MM-dd HH:mm".
			// Anything after a third hyphen is dropped. A null value fails here and also yields
			// "".
			String[] temp = time.split("-");
			date = temp[1] + "-" + temp[2];
		}catch (Exception e){
			e.printStackTrace();
		}
		return date;
	}

}
