/*
 * Shows a patient's past cases as list rows and opens a case's detail screen on tap. getView
 * reuses a cached ViewHolder from the row's tag or inflates a new row and caches it. It then sets
 * the description, a name line made from the date part of createTime plus the patient's name, the
 * full createTime, and a status icon. The click listener passes the case id, a fixed source value
 * and the doctor id to ActPatientHeadthRecordsSomebodyDetail. getTime extracts the part of the
 * time string before its first space.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActPatientHeadthRecordsSomebodyDetail;
import com.galdalix.expert.json.CaseListJson.PatientCase;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/**
 * @Description 患者历史病历
 */
public class AdaPatientHistroyCase extends MAdapter<PatientCase> {
    private Context context;
    private List<PatientCase> personsItems;
    private LayoutInflater mLayoutInflater;

    public AdaPatientHistroyCase(Context context, List<PatientCase> personsItems) {
        super(context, personsItems);
        this.context = context;
        this.personsItems = personsItems;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The layout is inflated and searched only when the list offers no view to reuse.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_patient_healthyrecords_status, null);
            viewHolder = new ViewHolder();
            viewHolder.item_healthyrecords_name = (TextView) convertView.findViewById(R.id.item_healthyrecords_name);
            viewHolder.item_healthyrecords_content = (TextView) convertView.findViewById(R.id.item_healthyrecords_content);
            viewHolder.item_healthyrecords_time = (TextView) convertView.findViewById(R.id.item_healthyrecords_time);
            viewHolder.status_img = (ImageView) convertView.findViewById(R.id.status_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final PatientCase person = getItem(position);
        viewHolder.item_healthyrecords_content.setText(person.descript);
        // The name line puts the date part of createTime before the patient's name, so patientInfo
        // must be non-null for every item.
        viewHolder.item_healthyrecords_name.setText(getTime(person.createTime) + " " + person.patientInfo.name);
        viewHolder.item_healthyrecords_time.setText(person.createTime);
        // Only statuses 1 to 4 set an icon; any other value leaves the background as it was, so a
        // recycled row keeps the previous row's icon.
        switch (person.status) {
            case 1:
                viewHolder.status_img.setBackgroundResource(R.drawable.ic_case_replied);
                break;
            case 2:
                viewHolder.status_img.setBackgroundResource(R.drawable.ic_case_nodone);
                break;
            case 3:
                viewHolder.status_img.setBackgroundResource(R.drawable.ic_case_done);
                break;
            case 4:
                viewHolder.status_img.setBackgroundResource(R.drawable.ic_case_push);
                break;
        }
        // A new listener is set on every bind so a recycled row opens the case it now shows.
        convertView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, ActPatientHeadthRecordsSomebodyDetail.class);
                intent.putExtra("id", person.id);
                intent.putExtra("from", "histroy");
                intent.putExtra("doctorId", person.doctorId);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the detail activity is already in the task, the
                // activities above it are closed instead of another copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView item_healthyrecords_name;
        private TextView item_healthyrecords_content;
        private TextView item_healthyrecords_time;
        private ImageView status_img;
    }

    /**
     * Returns the text before the first space, so "x y" gives "x" and a string with no space comes
     * back whole. A null input throws inside the try and yields "".
     */
    private String getTime(String str) {
        String time = "";
        try {
            String[] temp = str.split(" ");
            time = temp[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
}
