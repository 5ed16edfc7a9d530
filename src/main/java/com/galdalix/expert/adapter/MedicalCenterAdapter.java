/*
 * Lists MedicalCenterJson categories, each row showing the account name, the patient's department
 * and a description. Tapping a row opens ActPatientHeadthRecordsSomebodyDetail for that entry. Row
 * views are recycled with a Holder kept in the tag. The click listener is set again on every bind,
 * so it always refers to the row's current position.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActPatientHeadthRecordsSomebodyDetail;
import com.galdalix.expert.json.MedicalCenterJson;

import java.util.List;

public class MedicalCenterAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<MedicalCenterJson.Catagory> list;
    /**
     * At -1 no position matches, so no row is made invisible.
     */
    private int mHidePosition = -1;

    public MedicalCenterAdapter(Context context,
                                List<MedicalCenterJson.Catagory> departmentItem) {
        this.context = context;
        this.list = departmentItem;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Needs a non-null list; rows are read from it directly by index.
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
            convertView = mInflater.inflate(R.layout.act_medical_center, null);
            holder.medical_id = (TextView) convertView
                    .findViewById(R.id.medical_id);
            holder.medical_kes = (TextView) convertView
                    .findViewById(R.id.medical_kes);
            holder.medical_yis = (TextView) convertView
                    .findViewById(R.id.medical_yis);
            holder.medical_context = (TextView) convertView
                    .findViewById(R.id.medical_context);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both this view and medical_yis show accountName; patientInfo must be non-null for the
        // department line to bind.
        holder.medical_id.setText(list.get(position).accountName);
        holder.medical_kes.setText(list.get(position).patientInfo.dept);
        holder.medical_yis.setText(list.get(position).accountName);
        holder.medical_context.setText(list.get(position).descript);

        if (position == mHidePosition) {
            convertView.setVisibility(View.INVISIBLE);
        }

        // A recycled row gets a new listener here, replacing the one bound to its previous
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setClass(context,
                        ActPatientHeadthRecordsSomebodyDetail.class);
                // The detail screen gets the case id, the creator account, the doctor id and the
                // source tag "receive".
                intent.putExtra("id", list.get(position).id);
                intent.putExtra("createId", list.get(position).createAccount);
                intent.putExtra("doctorId", list.get(position).doctorId);
                intent.putExtra("from", "receive");
                // Only CLEAR_TOP is set, so context must be an Activity; starting from any other
                // context would need FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class Holder {
        TextView medical_id, medical_kes, medical_yis, medical_context;
    }
}
