/*
 * Shows one student's details from a string map as a single list row. getView reads the keys name,
 * type, hos, pro and adept into the row's text views. getItem returns the whole map for any
 * position. A row tap only shows a fixed toast, and a long press is left unhandled.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.widget.RoundImageView;
import com.mdx.mobile.log.ToastShow;

import java.util.Map;

/**
 * 学生管理
 */
public class StudentsManagerAdapter extends BaseAdapter {

    Context context;
    /**
     * Maps fixed field keys to display strings. A missing key yields null, which setText shows as
     * empty text.
     */
    private Map<String, String> list;
    private LayoutInflater mInflater;
    private int mHidePosition = -1;

    public StudentsManagerAdapter(Context context,
                                  Map<String, String> list2) {
        this.context = context;
        this.list = list2;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The map holds one student, read by fixed keys, so it is shown as one row (none when empty).
        return list.isEmpty() ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        // Every position returns the same map, which matches the single-row count.
        return list;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.student_manager_item, null);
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

        // The same keys are read on every bind, so an updated map shows its new values after the
        // adapter is notified.
        holder.stu_manager_name.setText(list.get("name"));
        holder.stu_manager_name_type.setText(list.get("type"));
        holder.stu_manager_hospiter.setText(list.get("hos"));
        holder.stu_manager_project.setText(list.get("pro"));
        holder.stu_manager_adept.setText(list.get("adept"));

        if (position == mHidePosition) {
            convertView.setVisibility(View.INVISIBLE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast text is fixed and carries no data from the map.
                ToastShow.Toast(context, "跳转到医生详情页");
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Returning false leaves the long press unconsumed, so lifting the finger
                // afterwards still triggers the click toast.
                return false;
            }
        });
        return convertView;
    }

    class Holder {
        RoundImageView stu_manager_img;
        TextView stu_manager_name;
        TextView stu_manager_name_type;
        TextView stu_manager_hospiter;
        TextView stu_manager_project;
        TextView stu_manager_adept;

    }

}
