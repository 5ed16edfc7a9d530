/*
 * Feeds a PinnedSectionListView with a flat list that mixes section headers (type 1) and doctor
 * rows (any other type). Both kinds use one inflated layout: a header hides the doctor body and
 * shows a title, and a doctor row does the reverse. The value passed to the constructor picks the
 * mode, where 1 hides header titles and the case_translate_id text. Doctors with role 0 or 5 get a
 * compact layout with an orange badge, and the others show hospital, job title and section.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.model.file.PinnedSectionListViewBean;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.PinnedSectionListView;
import com.galdalix.expert.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class AdaStuOrTeacher extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
	private Context context;
    /**
     * Never null once setList has run, which the constructor does first.
     */
    private List<PinnedSectionListViewBean> list;

	public List<PinnedSectionListViewBean> getList() {
		return list;
	}

	/**
	 * A null list is swapped for an empty one so getCount and refresh work on it.
	 */
	public void setList(List<PinnedSectionListViewBean> list) {
		if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<PinnedSectionListViewBean>();
        }
	}

	private LayoutInflater mInflater;
	/**
	 * Mode flag: 1 hides header titles and case_translate_id, and any other value shows them.
	 */
	private int value;

	public AdaStuOrTeacher(Context context, List<PinnedSectionListViewBean> list, int value) {
		setList(list);
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.value = value;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only header rows (type 1) are pinned at the top while scrolling.
		return viewType == 1;
	}

	@Override
	public int getViewTypeCount() {
		// ListView needs getItemViewType to return values in 0..1 to match this count, so each
		// bean's type must be 0 or 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return ((PinnedSectionListViewBean) getItem(position)).type;
	}

	public void refresh(final List<PinnedSectionListViewBean> arr) {
		setList(arr);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.student_manager_item2, null);
            holder = new Holder();
            holder.stu_manager_img = (RoundImageView) convertView.findViewById(R.id.stu_manager_img);
            holder.stu_manager_name = (TextView) convertView.findViewById(R.id.stu_manager_name);
            holder.stu_manager_name_type = (TextView) convertView.findViewById(R.id.stu_manager_name_type);
			holder.stu_manager_hospiter = (TextView) convertView.findViewById(R.id.stu_manager_hospiter);
			holder.stu_manager_project = (TextView) convertView.findViewById(R.id.stu_manager_project);
			holder.stu_manager_adept = (TextView) convertView.findViewById(R.id.stu_manager_adept);
			holder.ll_all = (RelativeLayout) convertView.findViewById(R.id.ll_all);
			holder.tv_titel = (TextView) convertView.findViewById(R.id.tv_title);
			holder.ll_name=(LinearLayout)convertView.findViewById(R.id.ll_name);
			holder.case_translate_id=(TextView)convertView.findViewById(R.id.case_translate_id);
			// The layout's own params for ll_name are saved once at inflation so they can be
			// restored after the role 0/5 branch replaces them.
			holder.ll_name_params = holder.ll_name.getLayoutParams();
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        PinnedSectionListViewBean bean = (PinnedSectionListViewBean)getItem(position);
		// A header row hides the doctor body; the title text is set even when mode 1 hides it.
		if (bean.type == 1) {
            holder.ll_all.setVisibility(View.GONE);
			if (value == 1) {
				holder.tv_titel.setVisibility(View.GONE);
			} else {
				holder.tv_titel.setVisibility(View.VISIBLE);
			}
			holder.tv_titel.setText(bean.title);
		} else {
			if (value == 1) {
				holder.case_translate_id.setVisibility(View.GONE);
			} else {
				holder.case_translate_id.setVisibility(View.VISIBLE);
			}
			holder.ll_all.setVisibility(View.VISIBLE);
			holder.tv_titel.setVisibility(View.GONE);
			// The avatar URL is the image host plus "download/" plus headImg, and no target size
			// is passed here.
			holder.stu_manager_img.setUrlObj(F.imgUrl + "download/" + bean.mDoctorInfo.headImg);
			holder.stu_manager_name.setText(bean.mDoctorInfo.name);
			holder.stu_manager_name_type.setText(StringUtil.getDoctorType(bean.mDoctorInfo.role));
			holder.stu_manager_hospiter.setText(StringUtil.getText(bean.mDoctorInfo.hospital));
			holder.stu_manager_project.setText(StringUtil.getText(bean.mDoctorInfo.jobTitle));
			holder.stu_manager_adept.setText(StringUtil.getText(bean.mDoctorInfo.section));
			// Roles 0 and 5 get an orange badge, a 60-pixel top margin on ll_name (setMargins
			// takes pixels) and no hospital, job title or section lines.
			if (bean.mDoctorInfo.role == 0 || bean.mDoctorInfo.role == 5) {
				holder.stu_manager_name_type.setBackgroundResource(R.drawable.ble_cancel_orange2);
				LinearLayout.LayoutParams linear=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				linear.setMargins(0,60,0,0);
				holder.ll_name.setLayoutParams(linear);
				holder.stu_manager_hospiter.setVisibility(View.GONE);
				holder.stu_manager_project.setVisibility(View.GONE);
				holder.stu_manager_adept.setVisibility(View.GONE);
			} else {
				holder.stu_manager_name_type.setBackgroundResource(R.drawable.num2_shape_blue_t1);
				// Restoring the saved params removes the top margin a recycled row may still carry
				// from the role 0/5 branch.
				holder.ll_name.setLayoutParams(holder.ll_name_params);
				holder.stu_manager_hospiter.setVisibility(View.VISIBLE);
				holder.stu_manager_project.setVisibility(View.VISIBLE);
				holder.stu_manager_adept.setVisibility(View.VISIBLE);
			}
		}
        return convertView;
    }

    class Holder {
		private RoundImageView stu_manager_img;
		private TextView stu_manager_name;
		private TextView stu_manager_name_type;
		private TextView stu_manager_hospiter;
		private TextView stu_manager_project;
		private TextView stu_manager_adept;
		private LinearLayout ll_name;
		/**
		 * Set once at inflation and reused on every later bind of this row.
		 */
		private ViewGroup.LayoutParams ll_name_params;
		TextView case_translate_id;
		private RelativeLayout ll_all;
		private TextView tv_titel;
	}
}
