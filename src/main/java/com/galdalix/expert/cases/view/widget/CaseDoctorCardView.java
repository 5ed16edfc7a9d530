/*
 * A FrameLayout card that shows who answered a case: their name, job title, hospital, avatar, an
 * answer-type label and the solve time. setType has to be called before bindData, because bindData
 * reads answerType to pick the label. The type starts as the doctor answer.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.init.AppConfigStore;
import com.common.base.util.TextViewUtils;
import com.common.base.util.ImageLoader;
import com.galbetra.android.lib.util.DateUtils;
import com.galdalix.expert.cases.R;

/**
 * 展示医生回复的名片
 */
public class CaseDoctorCardView extends FrameLayout {

    /**
     * The two type strings that bindData checks for; setType itself accepts any non-null string.
     */
    public static final String DOCTOR_ANSWER_TYPE = "TYPE_DOCTOR_ANSWER";
    public static final String EXPERT_ANSWER_TYPE = "TYPE_EXPERT_ANSWER";
    private String answerType = DOCTOR_ANSWER_TYPE;

    static class CardViewHolder {

        TextView tvType, tvName, tvJobTitle, tvHospital,  tvDoctorCardTime;
        ImageView ivProfile;

        CardViewHolder(View v) {
            tvType = v.findViewById(R.id.tv_type);
            ivProfile = v.findViewById(R.id.iv_profile);
            tvName = v.findViewById(R.id.tv_name);
            tvJobTitle = v.findViewById(R.id.tv_job_title);
            tvHospital = v.findViewById(R.id.tv_hospital);
            tvDoctorCardTime = v.findViewById(R.id.tv_doctor_card_time);
        }

    }

    private CardViewHolder viewHolder;

    public CaseDoctorCardView(@NonNull Context context) {
        this(context, null);
    }

    public CaseDoctorCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseDoctorCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_view_doctor_card, this);
        viewHolder = new CardViewHolder(view);
    }

    /**
     * The text fields and avatar are set directly from the arguments, while the type label and
     * time line depend on the type set before this call.
     */
    public void bindData(String name, String jobTitle, String hospital, String profileImage, String solveTime) {
        TextViewUtils.setText(viewHolder.tvName, name);
        TextViewUtils.setText(viewHolder.tvJobTitle, jobTitle);
        TextViewUtils.setText(viewHolder.tvHospital, hospital);
        ImageLoader.loadImageDefault(getContext(), profileImage, viewHolder.ivProfile);
        String typeName;
        String timeName;
        // The doctor type gets the doctor_answer label, while the expert type and any other string
        // get expert_answer. Every branch uses the same common_solve_time label.
        if (DOCTOR_ANSWER_TYPE.equals(answerType)) {
            typeName = AppConfigStore.getInstance().getResString(R.string.doctor_answer);
            timeName = AppConfigStore.getInstance().getResString(R.string.common_solve_time);
        } else if (EXPERT_ANSWER_TYPE.equals(answerType)) {
            typeName = AppConfigStore.getInstance().getResString(R.string.expert_answer);
            timeName = AppConfigStore.getInstance().getResString(R.string.common_solve_time);
        } else {
            typeName = AppConfigStore.getInstance().getResString(R.string.expert_answer);
            timeName = AppConfigStore.getInstance().getResString(R.string.common_solve_time);
        }
        TextViewUtils.setText(viewHolder.tvType, typeName);
        // Joins the time label and DateUtils.formatTime(solveTime) with a full-width colon.
        String s = timeName + "：" + DateUtils.formatTime(solveTime);
        TextViewUtils.setText(viewHolder.tvDoctorCardTime, s);
    }

    public void setProfileClickListener(View.OnClickListener listener) {
        // Only the avatar receives this listener; the rest of the card has none.
        viewHolder.ivProfile.setOnClickListener(listener);
    }

    /**
     * 设置这条消息的类型
     */
    public void setType(String type) {
        // A null type keeps the current one, which starts as the doctor answer type.
        if (type != null) {
            answerType = type;
        }
    }

}
