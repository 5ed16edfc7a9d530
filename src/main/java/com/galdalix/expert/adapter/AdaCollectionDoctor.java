/*
 * Shows doctor records in the shared doctor-row layout and lets the user pick one. getView caches
 * child views in a holder stored as the row's tag and fills the name, a role label from
 * StringUtil.getDoctorType, the hospital, department and job title, and the avatar. Department and
 * job title collapse when empty. Tapping a row puts that DoctorInfo in a result intent, sets
 * result code 98 on the hosting activity and finishes it, so the context given to the constructor
 * must be an Activity.
 */
package com.galdalix.expert.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.javabean.DoctorInfo;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

public class AdaCollectionDoctor extends MAdapter<DoctorInfo> {
    private Context context;
    private List<DoctorInfo> personsItems;
    /**
     * Chosen at construction; shows or collapses the iv_type icon on every row.
     */
    private boolean isVisImg;
    private LayoutInflater mLayoutInflater;

    public AdaCollectionDoctor(Context context, List<DoctorInfo> data, boolean isVisImg) {
        super(context, data);
        this.context = context;
        this.personsItems = data;
        this.isVisImg = isVisImg;
        // Created once here so each new row inflates without looking the inflater up again.
        mLayoutInflater = LayoutInflater.from(context);
    }

    @SuppressWarnings("null")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder myHolder;

        if (convertView == null) {
            // Inflated with a null parent, so the root takes no layout params from the list at
            // this point.
            View view = mLayoutInflater.inflate(R.layout.item_famous_doctor, null);
            myHolder = new ViewHolder();
            myHolder.stu_applyfor2_name = (TextView) view.findViewById(R.id.stu_applyfor2_name);
            myHolder.stu_applyfor2_name_type = (TextView) view.findViewById(R.id.stu_applyfor2_name_type);
            myHolder.stu_applyfor2_adept = (TextView) view.findViewById(R.id.stu_applyfor2_adept);
            myHolder.stu_applyfor2_hospiter = (TextView) view.findViewById(R.id.stu_applyfor2_hospiter);
            myHolder.stu_applyfor2_project = (TextView) view.findViewById(R.id.stu_applyfor2_project);
            myHolder.mheadImg = (RoundImageView) view.findViewById(R.id.myinfo_headImg);
            myHolder.iv_type = (ImageView) view.findViewById(R.id.iv_type);
            view.setTag(myHolder);
            // The new view becomes convertView so the binding and listener code below treats new
            // and recycled rows the same way.
            convertView = view;
        } else {
            myHolder = (ViewHolder) convertView.getTag();
        }
        DoctorInfo baseBean = getItem(position);
        // Each field is read through getItem(position) from the MAdapter base class.
        myHolder.stu_applyfor2_name.setText(getItem(position).getName());
        myHolder.stu_applyfor2_name_type.setText(StringUtil.getDoctorType(getItem(position).getUserType()));
        myHolder.iv_type.setVisibility(isVisImg ? View.VISIBLE : View.GONE);
        // An empty hospital name only clears the text and the view stays visible, unlike
        // department and job title, which are hidden when empty.
        if (!TextUtils.isEmpty(getItem(position).getHospitalName())) {
            myHolder.stu_applyfor2_adept.setText(getItem(position).getHospitalName());
        } else {
            myHolder.stu_applyfor2_adept.setText("");
        }
        if (!TextUtils.isEmpty(getItem(position).getMedicalBranchName())) {
            myHolder.stu_applyfor2_hospiter.setVisibility(View.VISIBLE);
            myHolder.stu_applyfor2_hospiter.setText(getItem(position).getMedicalBranchName());
        } else {
            myHolder.stu_applyfor2_hospiter.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(getItem(position).getJobTitle())) {
            myHolder.stu_applyfor2_project.setVisibility(View.VISIBLE);
            myHolder.stu_applyfor2_project.setText(getItem(position).getJobTitle());
        } else {
            myHolder.stu_applyfor2_project.setVisibility(View.GONE);
        }
        // With no profile image the drawable is set to null so a recycled row does not keep the
        // previous doctor's photo.
        if (!TextUtils.isEmpty(getItem(position).getProfileImage())) {
            myHolder.mheadImg.setUrlObj(F.imgUrl + "download/" + getItem(position).getProfileImage());
        } else {
            myHolder.mheadImg.setImageDrawable(null);
        }


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // putExtra only accepts an object here if DoctorInfo is Serializable or
                // Parcelable, so the caller can read it back under the key "doctor".
                intent.putExtra("doctor", getItem(position));
                Activity activity = (Activity) context;
                // The caller tells this pick apart from other results by result code 98 and then
                // reads the "doctor" extra.
                activity.setResult(98, intent);
                activity.finish();
            }
        });

        return convertView;
    }


    /**
     * Child views of one row, created once per inflated view and reused via its tag.
     */
    class ViewHolder {
        private RoundImageView mheadImg;
        private TextView stu_applyfor2_name;
        private TextView stu_applyfor2_name_type;
        private TextView stu_applyfor2_adept;
        private TextView stu_applyfor2_hospiter;
        private TextView stu_applyfor2_project;
        private ImageView iv_type;
    }
}
