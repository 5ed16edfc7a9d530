/*
 * Shows Docs records in item_famous_doctor rows: name, a role label from StringUtil.getDoctorType,
 * hospital, department, job title and avatar, plus a type icon whose visibility is set by the
 * isVisImg flag given at construction. Empty optional fields are either hidden (department, job
 * title) or given empty text (hospital), so recycled rows do not keep another record's values.
 * getCount reads personsItems, which setList replaces. Tapping a row opens
 * ActFamousDoctorDetailInfo2 with the record's fields as extras, plus an inqueryMode taken from a
 * static field of the context's class when that is ActFamousDoctor or ActPatientMyDoctor.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFamousDoctor;
import com.galdalix.expert.activity.ActFamousDoctorDetailInfo2;
import com.galdalix.expert.activity.ActPatientMyDoctor;
import com.galdalix.expert.json.UserListJson2.Docs;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

public class AdaPerson extends MAdapter<Docs> {

    /**
     * List read by getCount. setList swaps the reference, and a null list makes getCount 0.
     */
    private List<Docs> personsItems;
    //是否显示图标
    private boolean isVisImg;
    private LayoutInflater mLayoutInflater;

    private Context context;

    /**
     * isVisImg is fixed for the adapter's lifetime and applied to the type icon of every row.
     */
    public AdaPerson(Context context, List<Docs> personsItems, boolean isVisImg) {
        super(context, personsItems);
        this.context = context;
        this.personsItems = personsItems;
        this.isVisImg=isVisImg;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list getCount reads and notifies the attached list view so it rebinds.
     */
    public void setList(List<Docs> list) {
        this.personsItems = list;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return personsItems == null ? 0 : personsItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Child views are found only for a newly inflated row and stored as its tag. Recycled rows
        // read them back from the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_famous_doctor,
                    null);
            viewHolder = new ViewHolder();
            viewHolder.stu_applyfor2_name = (TextView) convertView
                    .findViewById(R.id.stu_applyfor2_name);
            viewHolder.stu_applyfor2_name_type = (TextView) convertView
                    .findViewById(R.id.stu_applyfor2_name_type);
            viewHolder.stu_applyfor2_adept = (TextView) convertView
                    .findViewById(R.id.stu_applyfor2_adept);
            viewHolder.stu_applyfor2_hospiter = (TextView) convertView
                    .findViewById(R.id.stu_applyfor2_hospiter);
            viewHolder.stu_applyfor2_project = (TextView) convertView
                    .findViewById(R.id.stu_applyfor2_project);
            viewHolder.mheadImg = (RoundImageView) convertView
                    .findViewById(R.id.myinfo_headImg);
            viewHolder.iv_type = (ImageView) convertView
                    .findViewById(R.id.iv_type);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // person is kept final for the click listener, while the reads below call
        // getItem(position) again for the same item.
        final Docs person = getItem(position);

        viewHolder.stu_applyfor2_name
                .setText(getItem(position).name);

        viewHolder.stu_applyfor2_name_type.setText(StringUtil
                .getDoctorType(getItem(position).role));
        //图标是否显示
        viewHolder.iv_type.setVisibility(isVisImg?View.VISIBLE:View.GONE);

        // An empty or null hospital gets empty text instead of hiding the view, so the row keeps
        // that view's space.
        if (!TextUtils.isEmpty(getItem(position).hospital)) {
            viewHolder.stu_applyfor2_adept
                    .setText(getItem(position).hospital);
        } else {
            viewHolder.stu_applyfor2_adept.setText("");
        }

        // Department and job title views are hidden when their value is empty or null and made
        // visible otherwise. Setting both states matters for recycled rows.
        if (!TextUtils.isEmpty(getItem(position).department)) {
            viewHolder.stu_applyfor2_hospiter.setVisibility(View.VISIBLE);
            viewHolder.stu_applyfor2_hospiter
                    .setText(getItem(position).department);
        } else {
            viewHolder.stu_applyfor2_hospiter.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(getItem(position).jobTitle)) {
            viewHolder.stu_applyfor2_project.setVisibility(View.VISIBLE);
            viewHolder.stu_applyfor2_project
                    .setText(getItem(position).jobTitle);
        } else {
            viewHolder.stu_applyfor2_project.setVisibility(View.GONE);
        }

            // The avatar URL is F.imgUrl plus "download/" plus headImg, and it is built only for a
            // non-empty headImg; otherwise the avatar is cleared.
            if (!TextUtils.isEmpty(getItem(position).headImg)){
                viewHolder.mheadImg.setUrlObj(F.imgUrl + "download/"
                        + getItem(position).headImg);
            } else {
                viewHolder.mheadImg.setImageDrawable(null);
            }
        // The listener is replaced on each bind and copies the captured item's fields into the
        // intent as extras.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, ActFamousDoctorDetailInfo2.class);
                intent.putExtra("id", person.id);
                intent.putExtra("from", "item");
                intent.putExtra("headImg", person.headImg);
                intent.putExtra("name", person.name);
                intent.putExtra("role", person.role);
                intent.putExtra("hospital", person.hospital);
                intent.putExtra("departmentName", person.department);
                intent.putExtra("titleName", person.jobTitle);
                intent.putExtra("brief", person.brief);
                intent.putExtra("isCol", person.isCol);
                intent.putExtra("skilledFields", person.skilledFields);
                // inqueryMode is added only when the context is an ActFamousDoctor or an
                // ActPatientMyDoctor, each value read from that class's static field. From any
                // other context the extra is absent.
                if (context instanceof ActFamousDoctor) {
                    intent.putExtra("inqueryMode", ActFamousDoctor.inqueryMode);
                } else if (context instanceof ActPatientMyDoctor) {
                    intent.putExtra("inqueryMode", ActPatientMyDoctor.inqueryMode);
                }
                // Logs the avatar value under the tag contentView before the detail screen starts.
                Log.d("contentView", "" + person.headImg);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Per-row cache of the views found in getView and stored as the row's tag.
     */
    class ViewHolder {

        private RoundImageView mheadImg;

        private TextView stu_applyfor2_name;

        private TextView stu_applyfor2_name_type;

        private TextView stu_applyfor2_adept;

        private TextView stu_applyfor2_hospiter;

        private TextView stu_applyfor2_project;
        //图标是否可见
        private ImageView iv_type;
    }
}
