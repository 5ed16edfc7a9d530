/*
 * Binds a list of DoctorInfo records to item_selector_doctor rows, showing name, role, hospital,
 * job title, avatar and a choice mark. Rows are recycled through a ViewHolder kept in the view's
 * tag, so every branch below writes both the filled and the empty case; otherwise a row would keep
 * values from the doctor it showed before. setList swaps the list that getCount reads and triggers
 * a redraw. The choice mark is only read from each item's isIschoose flag inside getView, so code
 * that changes that flag must call notifyDataSetChanged or setList before the mark updates.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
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

/**
 * 选择专家
 */
public class AdaDoctorSelector extends MAdapter<DoctorInfo> {

    private boolean isVisImg;
    private Context context;
    private List<DoctorInfo> personsItems;
    private LayoutInflater mLayoutInflater;

    public AdaDoctorSelector(Context context, List<DoctorInfo> personsItems) {
        super(context, personsItems);
        this.context = context;
        this.personsItems = personsItems;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list that getCount reads and asks the attached list view to rebind its rows.
     */
    public void setList(List<DoctorInfo> list) {
        this.personsItems = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return personsItems == null ? 0 : personsItems.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Only a fresh row is inflated and searched with findViewById; a recycled row brings its
        // holder back through the tag set below.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_selector_doctor,
                    null);
            viewHolder = new ViewHolder();
            viewHolder.tv_doctor_title = (TextView) convertView
                    .findViewById(R.id.tv_doctor_title);
            viewHolder.tv_doctor_role = (TextView) convertView
                    .findViewById(R.id.tv_doctor_role);

            viewHolder.tv_doctor_name = (TextView) convertView
                    .findViewById(R.id.tv_doctor_name);
            viewHolder.tv_doctor_hospital = (TextView) convertView
                    .findViewById(R.id.tv_doctor_hospital);
            viewHolder.riv_doctor_headImg = (RoundImageView) convertView.findViewById(R.id.riv_doctor_headImg);
            viewHolder.iv_cheakek = (ImageView) convertView.findViewById(R.id.iv_cheakek);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        DoctorInfo person = getItem(position);
        viewHolder.tv_doctor_name.setText(person.getName());
        // The role text is not a field of the record: StringUtil.getDoctorType derives it from the
        // user type.
        viewHolder.tv_doctor_role.setText(StringUtil.getDoctorType(person.getUserType()));
        // An empty hospital only clears the text, so the view keeps its place in the layout; the
        // job title below is removed with GONE instead.
        if (!TextUtils.isEmpty(person.getHospitalName())) {
            viewHolder.tv_doctor_hospital.setText(person.getHospitalName());
        } else {
            viewHolder.tv_doctor_hospital.setText("");
        }
        if (!TextUtils.isEmpty(person.getJobTitle())) {//职称
            viewHolder.tv_doctor_title.setVisibility(View.VISIBLE);
            viewHolder.tv_doctor_title.setText(person.getJobTitle());
        } else {
            viewHolder.tv_doctor_title.setVisibility(View.GONE);
        }
        // With an image name, the avatar URL is F.imgUrl followed by "download/" and that name,
        // e.g. abc.jpg gives F.imgUrl + "download/abc.jpg". Without one, the drawable is cleared
        // so a recycled row does not show the previous doctor's picture.
        if (!TextUtils.isEmpty(person.getProfileImage())) {
            viewHolder.riv_doctor_headImg.setUrlObj(F.imgUrl + "download/" + person.getProfileImage());
        } else {
            viewHolder.riv_doctor_headImg.setImageDrawable(null);
        }
        // Both branches set the mark (fit when chosen, roundlittle otherwise), because a recycled
        // row may still hold the other state.
        if (person.isIschoose()) {
            viewHolder.iv_cheakek.setImageDrawable(context.getResources().getDrawable(R.drawable.fit));
        } else {
            viewHolder.iv_cheakek.setImageDrawable(context.getResources().getDrawable(R.drawable.roundlittle));
        }
        return convertView;
    }

    /**
     * Caches one row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    class ViewHolder {
        private TextView tv_doctor_title;//医生职称
        private TextView tv_doctor_role;//医生角色
        private TextView tv_doctor_name;//医生名字
        private TextView tv_doctor_hospital;//医生所在医院
        private RoundImageView riv_doctor_headImg;
        private ImageView iv_cheakek;
    }
}
