/*
 * Feeds a grid with doctor records from a list it keeps by reference: getCount and getItem read it
 * directly, and getView builds each cell in code as a fixed-size round photo above a centred name.
 * Every getView call builds a new cell, and convertView is never reused.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.json.RecommendeDoctorJson;
import com.galdalix.expert.widget.RoundImageView;

import java.util.List;

/** The recommended doctors in one row: each one's photo above the name. */
public class MyDoctorGridAdapter extends BaseAdapter {
    private final List<RecommendeDoctorJson.DoctorInfos> doctors;
    private final Context context;

    public MyDoctorGridAdapter(List<RecommendeDoctorJson.DoctorInfos> doctors, Context context) {
        this.doctors = doctors;
        this.context = context;
    }

    @Override
    public int getCount() {
        return doctors.size();
    }

    @Override
    public RecommendeDoctorJson.DoctorInfos getItem(int position) {
        return doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This is 56 dp in pixels, truncated by the cast: density 3.0 gives 168, density 1.5 gives
        // 84.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        // Created with null attributes because no XML backs it.
        RoundImageView photo = new RoundImageView(context, null);
        cell.addView(photo, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        cell.addView(name);
        RecommendeDoctorJson.DoctorInfos doctor = getItem(position);
        // The URL is F.imgUrl, then "download/", then headImg; a null headImg becomes the text
        // "null".
        photo.setUrlObj(F.imgUrl + "download/" + doctor.headImg);
        name.setText(doctor.name);
        return cell;
    }
}
