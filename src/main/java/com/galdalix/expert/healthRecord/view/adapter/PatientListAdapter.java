/*
 * A list adapter that shows patients as rows with an avatar, name, gender and age, and can
 * highlight one patient by user id. Each bind fills a recycled row from the patient at that
 * position, then sets the highlight or restores the row's original background. It also records the
 * screen position of the last touch on any row, which the host can read back after a click or long
 * click.
 */
package com.galdalix.expert.healthRecord.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.util.ImageLoader;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.healthRecord.R;

import java.util.List;

public class PatientListAdapter extends BaseRecyclerViewAdapter<SignedPatientInfo> {
    public PatientListAdapter(Context context, @NonNull List<SignedPatientInfo> list) {
        super(context, list);
    }

    /**
     * Raw screen coordinates of the most recent touch on any row. They are shared across all rows
     * and stay 0 until the first touch.
     */
    private int touchRawX;
    private int touchRawY;

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_item_patient;
    }

    /**
     * User id of the row to highlight. It is set from outside and is read on each bind, so a
     * change shows only on rows bound afterwards.
     */
    private String selectedUserId;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new PatientViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder1, final int position) {
        PatientViewHolder holder = (PatientViewHolder) holder1;
        // Skips binding when the position is past the end of the list, so a stale position cannot
        // throw.
        if (this.list.size() > position) {
            SignedPatientInfo patientInfo = list.get(position);
            // Holders are recycled, so the else branch must put back the layout's own background;
            // otherwise a highlight would stay on a row reused for another patient.
            if (selectedUserId != null
                    && TextUtils.equals(selectedUserId, patientInfo.userId)){
                holder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.common_ebebeb));
            } else {
                holder.contentLayout.setBackground(holder.defaultBackground);
            }

            ImageLoader.loadCircleAvatarByGender(context, patientInfo.headImg, holder.profileImage, patientInfo.gender);
            TextViewUtils.setText(holder.nameText, patientInfo.name);
            TextViewUtils.setText(holder.genderText, StringUtils.getGenderText(patientInfo.gender));
            String age = patientInfo.age;
            // A null age shows as an empty string; any other age is formatted together with its
            // unit.
            age = age == null ? "" : StringUtils.formatAge(age, patientInfo.ageUnit);
            TextViewUtils.setText(holder.ageText, age);

            // Remember the last touch position on screen
            holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    touchRawX = (int) event.getRawX();
                    touchRawY = (int) event.getRawY();
                    // Returning false leaves the event unconsumed, so the click and long-click
                    // handlers set below still fire after the position is recorded.
                    return false;
                }
            });

            setOnItemClick(position, holder.itemView);
            setOnItemLongClick(position, holder.itemView);
        }
    }


    public int getTouchX() {
        return touchRawX;
    }

    public int getTouchY() {
        return touchRawY;
    }

    /**
     * Affects only rows bound after this call; it does not refresh rows already on screen.
     */
    public void setSelectedUserId(String selectedUserId) {
        this.selectedUserId = selectedUserId;
    }

    static class PatientViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentLayout;
        ImageView profileImage;
        TextView nameText;
        TextView genderText;
        TextView ageText;
        View dividerLine;
        Drawable defaultBackground;

        PatientViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.rl_content);
            // Captures the background from the inflated layout once, so onBindView can restore it
            // after a highlight.
            defaultBackground = contentLayout.getBackground();
            profileImage = itemView.findViewById(R.id.iv_profile);
            nameText = itemView.findViewById(R.id.tv_name);
            genderText = itemView.findViewById(R.id.tv_gender);
            ageText = itemView.findViewById(R.id.tv_age);
            dividerLine = itemView.findViewById(R.id.v_line);
        }
    }
}
