/*
 * Shows department records as tappable text tiles and lets the user select at most three, marking
 * a selected tile with a blue background and white text. The constructor counts records that
 * arrive already selected. Each tap flips isCheck, restyles the tile, updates that count and
 * reports the name and new count to the listener from setCheck. getContent then joins the names of
 * the selected records.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.json.DepatermentJson;

import java.util.List;

//常用科室的适配器
public class AdaPreferencesSubjectSetting extends BaseAdapter {
	private List<DepatermentJson.Data> list;
	private LayoutInflater mLayoutInflater;
	private Context context;
	public setCheckListener check;
	/**
	 * Number of selected records, seeded by the constructor and kept between 0 and 3 by the click
	 * handler.
	 */
	int temp = 0;
	String content = "";

	public AdaPreferencesSubjectSetting(Context context, List<DepatermentJson.Data> list) {
		this.context = context;
		this.list = list;
		mLayoutInflater = LayoutInflater.from(context);
		// Counting preselected records lets the cap and deselection see the real total: with two
		// records preselected, temp starts at 2 and only one more can be added.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isCheck) {
				temp++;
			}
		}
	}

	@Override
	public int getCount() {
		return list == null ?0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if(convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.ada_preferences_subjectsetting_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_subjects = (TextView) convertView.findViewById(R.id.tv_subjects) ;
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
		final DepatermentJson.Data item = (DepatermentJson.Data) getItem(position);
		// Both branches set background and text colour, since a recycled tile may still carry the
		// other style.
		if (item.isCheck) {
            viewHolder.tv_subjects.setBackgroundResource(R.drawable.ble_cancel_blue);
            viewHolder.tv_subjects.setTextColor(context.getResources().getColor(R.color.white));
			
		} else {
            viewHolder.tv_subjects.setBackgroundResource(R.color.white);
            viewHolder.tv_subjects.setTextColor(context.getResources().getColor(R.color.gray_bg));
		}
        viewHolder.tv_subjects.setText(item.name);
		final ViewHolder holder = viewHolder;
		viewHolder.tv_subjects.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.isCheck) {
					// The guard only blocks deselection when temp is 0, which the constructor's
					// count prevents for a preselected record.
					if (temp != 0) {
						temp--;
						check.getCheck(item.name, temp);
                        item.isCheck = false;
                        holder.tv_subjects.setBackgroundResource(R.color.white);
                        holder.tv_subjects.setTextColor(context.getResources().getColor(R.color.gray_bg));
					}
				} else {
					// A fourth selection is refused with a toast, and the record and tile stay as
					// they are.
					if (temp < 3) {
						temp++;
                        item.isCheck = true;
                        holder.tv_subjects.setBackgroundResource(R.drawable.ble_cancel_blue);
                        holder.tv_subjects.setTextColor(context.getResources().getColor(R.color.white));
						check.getCheck(item.name, temp);
					} else {
						Toast.makeText(context, "最多只能选择三个", Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		private TextView tv_subjects;
	}

	public void setCheck(setCheckListener check) {
		this.check = check;
	}

	public interface setCheckListener {
		public void getCheck(String name, int temp);
	}

	/**
	 * Same join as in the doctor adapter but over names: "A,B," for two selected, or the single
	 * name with no comma when temp is 1.
	 */
	public String getContent() {
		content = "";
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isCheck) {
				if (temp == 1) {
					content = list.get(i).name;
					break;
				}
				content += list.get(i).name + ",";
			}
			
		}
		return content;
	}

}
