/*
 * Lists doctor profiles from StuApplyJson entries, showing avatar, name, role label, hospital,
 * section and job title. Tapping a row opens ActFamousDoctorDetailInfo2. getView recycles rows
 * through a Holder kept in the tag and binds the entry at the given position. It then attaches
 * fresh click and long-click listeners that refer to that entry, and the click passes the profile
 * fields to the detail screen as intent extras.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFamousDoctorDetailInfo2;
import com.galdalix.expert.json.StuApplyJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;

import java.util.List;

public class MyTeachersAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<StuApplyJson.Data> list;
    /**
     * -1 matches no position, so every row stays visible.
     */
    private int mHidePosition = -1;
    Context context;

    public MyTeachersAdapter(Context context, List<StuApplyJson.Data> departmentItem) {
        this.context = context;
        this.list = departmentItem;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null; it is read by index directly.
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflated without a parent, so the row root's XML layout params are not applied.
            convertView = mInflater.inflate(R.layout.my_teachers_item,
                    null);
            holder.stu_manager_img = (RoundImageView) convertView
                    .findViewById(R.id.stu_manager_img);
            holder.stu_manager_name = (TextView) convertView
                    .findViewById(R.id.stu_manager_name);
            holder.stu_manager_name_type = (TextView) convertView
                    .findViewById(R.id.stu_manager_name_type);
            holder.stu_manager_hospiter = (TextView) convertView
                    .findViewById(R.id.stu_manager_hospiter);
            holder.stu_manager_project = (TextView) convertView
                    .findViewById(R.id.stu_manager_project);
            holder.stu_manager_adept = (TextView) convertView
                    .findViewById(R.id.stu_manager_adept);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Held final so the listeners below use this row's entry; rebinding a recycled view
        // replaces them with listeners for the new entry.
        final StuApplyJson.Data person = list.get(position);
        // The avatar URL is F.imgUrl, then "download/", then the entry's headImg.
        holder.stu_manager_img.setUrlObj(F.imgUrl + "download/" + person.headImg);

        holder.stu_manager_name.setText(person.name);
        // The role is turned into a display label by StringUtil.getDoctorType, while the raw role
        // goes into the intent.
        holder.stu_manager_name_type.setText(StringUtil.getDoctorType(person.role));
        holder.stu_manager_hospiter.setText(person.hospital);
        holder.stu_manager_project.setText(person.section);
        holder.stu_manager_adept.setText(person.jobTitle);

        if (position == mHidePosition) {
            convertView.setVisibility(View.INVISIBLE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Extras carry the profile: id, the source "item", avatar name, name, role,
                // hospital, section as departmentName, job title as titleName, brief and skilled
                // fields.
                intent.setClass(context, ActFamousDoctorDetailInfo2.class);
                intent.putExtra("id", person.id);
                intent.putExtra("from", "item");
                intent.putExtra("headImg", person.headImg);
                intent.putExtra("name", person.name);
                intent.putExtra("role", person.role);
                intent.putExtra("hospital", person.hospital);
                intent.putExtra("departmentName", person.section);
                intent.putExtra("titleName", person.jobTitle);
                intent.putExtra("brief", person.brief);
                intent.putExtra("skilledFields", person.skilledFields);
                // Only CLEAR_TOP is set, so context needs to be an Activity; a non-Activity
                // context would need FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });


        // Setting this listener makes the row long-clickable. Returning false leaves the long
        // press unconsumed, so lifting the finger after a long press still fires the click
        // listener.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        return convertView;
    }

    class Holder {
        RoundImageView stu_manager_img;
        TextView stu_manager_name, stu_manager_name_type, stu_manager_hospiter, stu_manager_project, stu_manager_adept;
    }
}
