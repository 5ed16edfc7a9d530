/*
 * Shows Message items as rows of item_system_message with a title, a body and a formatted creation
 * time. The type string given at construction decides where a tap goes: "Case" opens the case
 * detail screen for the message's entityId, and any other type opens the points details screen.
 */
package com.galdalix.expert.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.medicalcenter.ActNewCaseDetail;
import com.galdalix.expert.activity.payment.ActPointDetails;
import com.galdalix.expert.http.response.Message;
import com.galdalix.expert.utils.StringUtil;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

public class AdaMessageDetail extends MAdapter<Message> {

	/**
	 * This adapter's own reference to the data; getCount and getItem read this field, so the list
	 * passed to setList is the one displayed. It must be non-null, since getCount calls size()
	 * without a check.
	 */
	private List<Message> list;
	private LayoutInflater inflater;
	private String type;
	private Context context;

	public AdaMessageDetail(Context context, List<Message> list, String type) {
		super(context, list);
		this.list = list;
		this.context=context;
		inflater = LayoutInflater.from(context);
		this.type = type;
	}

	public void setList(List<Message> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Message getItem(int position) {
		return list.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_system_message,
					null);
			viewHolder = new ViewHolder();

			viewHolder.tv_get = (TextView) convertView
					.findViewById(R.id.tv_get);
			viewHolder.tv_title = (TextView) convertView
					.findViewById(R.id.tv_msg_title);
			viewHolder.tv_content = (TextView) convertView
					.findViewById(R.id.tv_msg_content);
			viewHolder.tv_time = (TextView) convertView
					.findViewById(R.id.tv_msg_time);
			viewHolder.rl_see_detail = (RelativeLayout) convertView
					.findViewById(R.id.rl_see_details);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final Message message = getItem(position);
		viewHolder.tv_title.setText(message.getTitle());
		// tv_get is hidden on every bind, so it never appears in these rows, including recycled
		// ones.
		viewHolder.tv_get.setVisibility(View.GONE);
		viewHolder.tv_content.setText(message.getBody());
		// Formats the creation time with the pattern yyyy-MM-dd HH:mm before display.
		String time=StringUtil.getFormatforString(message.getCreatedTime(), "yyyy-MM-dd HH:mm");
		viewHolder.tv_time.setText(time);

		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
				// which is not set here, so a tap in any other context does nothing.
				if(context instanceof Activity){
					// type must be non-null because equals is called on it; any value other than
					// "Case" falls through to the points screen.
					if(type.equals("Case")){
						context.startActivity(new Intent(context,ActNewCaseDetail.class).putExtra("caseId", message.getEntityId()));
					}else{
						context.startActivity(new Intent(context,ActPointDetails.class));
					}
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView tv_title;
		TextView tv_time;
		TextView tv_content;
		TextView tv_get;
		RelativeLayout rl_see_detail;
	}
}
