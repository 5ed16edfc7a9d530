/*
 * Lists provinces with one row marked as selected. getView labels each row with its place name,
 * gives the row whose position equals selectedPosition a white background and a visible marker,
 * and gives every other row the background color with the marker hidden. selectedPosition starts
 * at 0, so the first row is marked until setSelectedPosition changes it; the setter does not
 * refresh, so callers must redraw the list afterwards.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.json.ProvinceCity;

import java.util.List;

public class AdaNewChooseProvice extends BaseAdapter{

	List<ProvinceCity> list;
	private Context context;
	/**
	 * Defaults to 0, the first row.
	 */
	private int selectedPosition;
	public AdaNewChooseProvice(Context context,List<ProvinceCity> list) {
		this.context = context;
		this.list = list;
	}
	
	/**
	 * 设置选中项
	 * @param position
	 */
	public void setSelectedPosition(int position){
		selectedPosition = position;
	}
	
	@Override
	public int getCount() {
		// The list must be non-null; there is no null guard.
		return list.size();
	}

	@Override
	public ProvinceCity getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder = null;
		if(convertView == null){
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.choose_provice, null);
			holder.item_addname = (TextView) convertView.findViewById(R.id.item_addname);
			holder.choose_p_ll = (RelativeLayout) convertView.findViewById(R.id.choose_p_ll);
			holder.choose_p_img = (ImageView) convertView.findViewById(R.id.choose_p_img);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		ProvinceCity cityBean = getItem(position);
		holder.item_addname.setText(cityBean.getPlace_name());
		// Both branches set background and marker so a recycled row never keeps an old highlight.
		if(selectedPosition == position){
			holder.choose_p_ll.setBackgroundResource(R.color.white);
			holder.choose_p_img.setVisibility(View.VISIBLE);
		}else{
			holder.choose_p_ll.setBackgroundResource(R.color.background);
			holder.choose_p_img.setVisibility(View.GONE);
		}
		return convertView;
	}

	class Holder{
		
		public TextView item_addname;
		public RelativeLayout choose_p_ll;
		public ImageView choose_p_img;
	}
}
