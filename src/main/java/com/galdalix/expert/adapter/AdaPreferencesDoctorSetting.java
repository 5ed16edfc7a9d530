/*
 * Shows doctor records as rows with avatar, name, department and a role label, and lets the user
 * tick at most three of them. A row tap flips the record's isCheck flag, redraws the tick, moves
 * the running count in temp and reports the name and new count to the listener given through
 * setCheck. getId later walks the same list and joins the ids of the ticked records. setCheck has
 * to be called before any row can be tapped, because the click handler calls the listener without
 * a null test.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.RecommendeDoctorJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

//常用医生的适配器
public class AdaPreferencesDoctorSetting extends BaseAdapter {
	/**
	 * Held by reference: taps write isCheck straight into these records, so the caller's list
	 * carries the selection.
	 */
	private List<RecommendeDoctorJson.DoctorInfos> list;
	private LayoutInflater mLayoutInflater;
	private Context context;
	public setCheckListener check;
	/**
	 * Running count of ticked rows, kept between 0 and 3 by the click handler; it starts at 0 even
	 * when records arrive with isCheck already true.
	 */
	int temp = 0;
	/**
	 * Rebuilt from scratch by every getId call.
	 */
	String content = "";

	public AdaPreferencesDoctorSetting(Context context, List<RecommendeDoctorJson.DoctorInfos> list) {
		this.context = context;
		this.list = list;
		mLayoutInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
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
            convertView = mLayoutInflater.inflate(R.layout.ada_preferences_doctor_setting_item, null);
            viewHolder = new ViewHolder();
            viewHolder.re_medical_img = (RoundImageView) convertView.findViewById(R.id.re_medical_img);
            viewHolder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
            viewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
		// Final so the click listener binds to this position's record; the listener is set again
		// on every bind, so a recycled row always acts on the record it currently shows.
		final RecommendeDoctorJson.DoctorInfos item = (RecommendeDoctorJson.DoctorInfos) getItem(position);
        viewHolder.tv_name.setText(item.name);
		viewHolder.tv_subject.setText(item.department);
		viewHolder.tv_type.setText(StringUtil.getDoctorType(item.role));

		// Target size passed to the image loader with the avatar URL.
		ImageSize imageSize = new ImageSize(68,68);
		viewHolder.re_medical_img.setUrlObj(F.imgUrl + "download/" + item.headImg, imageSize);
        // The tick is redrawn from the record on every bind so a recycled row does not keep the
        // mark of the row it showed before.
        if (item.isCheck) {
            viewHolder.tv_check.setBackgroundResource(R.drawable.tick2);
        } else {
            viewHolder.tv_check.setBackgroundResource(R.drawable.tick);
        }
        final ViewHolder holder = viewHolder;
		viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.isCheck) {
					// A ticked record is unticked only while the count is above zero; if it came
					// in preselected with temp still 0, the tap does nothing.
					if (temp != 0) {
						temp--;
						check.getCheck(item.name, temp);
                        item.isCheck = false;
                        holder.tv_check.setBackgroundResource(R.drawable.tick);
					}
				} else {
					// Example: taps on four unticked rows take temp 0→1→2→3, and the fourth shows
					// the toast and leaves the record and count unchanged.
					if (temp < 3) {
						temp++;
                        item.isCheck = true;
                        holder.tv_check.setBackgroundResource(R.drawable.tick2);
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
		private RoundImageView re_medical_img;
		private TextView tv_check;
		private TextView tv_name;
		private TextView tv_subject;
		private TextView tv_type;
		private LinearLayout ll_all;


	}

	public void setCheck(setCheckListener check) {
		this.check = check;
	}

	public interface setCheckListener {
		public void getCheck(String name, int temp);
	}

	/**
	 * Joins the ids of ticked records in list order, each followed by a comma; with temp 2 and
	 * ticked ids a and b the result is "a,b,". When temp is 1 the first ticked id is returned
	 * alone, with no comma.
	 */
	public String getId() {
		content = "";
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isCheck) {
				if (temp == 1) {
					content = list.get(i).id;
					break;
				}
				content += list.get(i).id + ",";
			}
		}
		return content;
	}
}
