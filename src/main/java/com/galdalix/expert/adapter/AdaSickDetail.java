/*
 * Shows detail entries as rows with a title, body text and an icon picked by row position. The
 * first eight rows, positions 0 to 7, get the icons bk1 to bk8 in order and keep sick_detail_v
 * hidden. Every later row gets bk9 and shows sick_detail_v.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.json.SickDetailJson;

import java.util.List;

public class AdaSickDetail extends BaseAdapter {
	List<SickDetailJson.Data> list;
	private Context context;

	public AdaSickDetail(Context context, List<SickDetailJson.Data> list) {
		this.context = context;
		this.list = list;

	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public SickDetailJson.Data getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the positions themselves.
		return position;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder ;
        if (convertView == null) {
            holder = new Holder();
            // With a null parent the root layout parameters written in the row XML are not applied
            // to the inflated row.
            convertView = LayoutInflater.from(context).inflate(R.layout.sick_detail_item, null);
            holder.sick_detail_item_img = (ImageView) convertView.findViewById(R.id.sick_detail_item_img);
            holder.sick_detail_item_name = (TextView) convertView.findViewById(R.id.sick_detail_item_name);
            holder.sick_detail_item_txt = (TextView) convertView.findViewById(R.id.sick_detail_item_txt);
            holder.sick_detail_v = convertView.findViewById(R.id.sick_detail_v);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        SickDetailJson.Data cityBean = getItem(position);
            holder.sick_detail_item_name.setText(cityBean.title);
            holder.sick_detail_item_txt.setText(cityBean.detail);
            // Every branch sets both the icon and the visibility of sick_detail_v, because a
            // recycled row keeps whatever its last bind set. Example: position 3 gets bk4 with the
            // view hidden, position 9 gets bk9 with it shown.
            if(position == 0){
                holder.sick_detail_item_img.setBackgroundResource(R.drawable.bk1);
                holder.sick_detail_v.setVisibility(View.GONE);
            }else if(position == 1){
                holder.sick_detail_item_img.setBackgroundResource(R.drawable.bk2);
                holder.sick_detail_v.setVisibility(View.GONE);
            }else if(position == 2){
                holder.sick_detail_item_img.setBackgroundResource(R.drawable.bk3);
                holder.sick_detail_v.setVisibility(View.GONE);
            }else if(position == 3){
                holder.sick_detail_item_img.setBackgroundResource(R.drawable.bk4);
                holder.sick_detail_v.setVisibility(View.GONE);
            }else if(position == 4){
                holder.sick_detail_item_img.setBackgroundResource(R.drawable.bk5);
                holder.sick_detail_v.setVisibility(View.GONE);
            }else  if(position == 5){
                holder.sick_detail_item_img.setBackgroundResource(R.drawable.bk6);
                holder.sick_detail_v.setVisibility(View.GONE);
            }else  if(position == 6){
                holder.sick_detail_item_img.setBackgroundResource(R.drawable.bk7);
                holder.sick_detail_v.setVisibility(View.GONE);
            }else  if(position == 7){
                holder.sick_detail_item_img.setBackgroundResource(R.drawable.bk8);
                holder.sick_detail_v.setVisibility(View.GONE);
            }else {
                holder.sick_detail_item_img.setBackgroundResource(R.drawable.bk9);
                holder.sick_detail_v.setVisibility(View.VISIBLE);
            }
		return convertView;
	}

	class Holder {
		public ImageView sick_detail_item_img;
		public TextView sick_detail_item_name;
		public TextView sick_detail_item_txt;
		public View sick_detail_v;
	}

}
