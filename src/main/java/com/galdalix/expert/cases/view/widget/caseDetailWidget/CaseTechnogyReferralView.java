/*
 * Collects a technology referral made of advice text and an optional chosen expert, and sends it
 * through OnReferralViewListener. On submit it checks that the trimmed advice has at least
 * minAdviceLength characters and shows a toast with the limit if not. If the check passes, it
 * disables the button and passes on a Diagnosis with the advice and, when a doctor with an id was
 * set, the receiver id. Tapping the invite area forwards to onInviteClick, and setData stores the
 * case.
 */
package com.galdalix.expert.cases.view.widget.caseDetailWidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.model.healthRecord.Academician;
import com.common.base.util.HtmlUtils;
import com.common.base.util.ImageLoader;
import com.common.base.util.business.UserInfoUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;

public class CaseTechnogyReferralView extends FrameLayout implements View.OnClickListener {

    private ViewHolder2 views;
    /**
     * Compared against the trimmed length, so leading and trailing spaces do not count; 9 visible
     * characters fail and 10 pass.
     */
    private int minAdviceLength = 10;// 处置建议 字数限制
    private CaseDetail caseDetail;
    private Academician doctor;

    public CaseTechnogyReferralView(@NonNull Context context) {
        this(context, null);
    }

    public CaseTechnogyReferralView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTechnogyReferralView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.case_technology_referral_view, this);
        views = new ViewHolder2(view);

        views.inviteLayout.setOnClickListener(this);
        views.submitButton.setOnClickListener(this);
    }

    private static class ViewHolder2 {
        ConstraintLayout inviteLayout;
        TextView chooseExpertText;
        Group doctorInfoGroup;
        TextView expertName;
        ImageView expertImage;
        TextView positionText;
        EditText adviceInput;
        TextView submitButton;
        NestedScrollView scrollView;

        ViewHolder2(View view) {
            scrollView = view.findViewById(R.id.nsv);
            inviteLayout = view.findViewById(R.id.cl_invite);
            expertName = view.findViewById(R.id.tv_expert_name);
            expertImage = view.findViewById(R.id.iv_expert_image);
            positionText = view.findViewById(R.id.tv_position);
            chooseExpertText = view.findViewById(R.id.tv_choose_expert);
            doctorInfoGroup = view.findViewById(R.id.group_doctor_info);
            submitButton = view.findViewById(R.id.tv_submit);
            adviceInput = view.findViewById(R.id.et_case_advise);
        }
    }

    /**
     * Returns null after a toast when the advice is too short. Otherwise returns a Diagnosis with
     * the trimmed advice as diagnosis advice and, if available, the doctor's id as receiver.
     */
    private Diagnosis getReferralContent() {
        Diagnosis content = new Diagnosis();
        String advice = views.adviceInput.getText().toString().trim();

        if (advice.length() < minAdviceLength) {
            // The resource string is a format pattern filled with the limit, so it must take one
            // integer argument; with the default of 10 the toast text contains 10.
            String limitTip = String.format(
                    AppConfigStore.getInstance().getResString(R.string.case_referral_advice_must_more_than),
                    minAdviceLength
            );
            ToastUtils.show(getContext(), limitTip);
            return null;
        }
        content.setDiagnosisAdvice(advice);

        // The receiver id is set only for a non-null doctor whose common id is non-empty.
        if (doctor != null && !TextUtils.isEmpty(doctor.getCommonId())) {
            content.setReceiverId(doctor.getCommonId());
        }
        return content;
    }


    /**
     * Null is ignored. Otherwise the doctor is remembered for the receiver id, the info group
     * replaces the choose-expert prompt, the avatar loads as a circle, and the name row hides when
     * the name is empty.
     */
    public void setDoctor(Academician doctor) {
        if (doctor != null) {
            this.doctor = doctor;
            views.doctorInfoGroup.setVisibility(View.VISIBLE);
            views.chooseExpertText.setVisibility(View.GONE);

            ImageLoader.loadCircleAvatar(getContext(), doctor.getCommonAbsProfileImage(), views.expertImage);

            if (TextUtils.isEmpty(doctor.getCommonName())) {
                views.expertName.setVisibility(View.GONE);
            } else {
                views.expertName.setVisibility(View.VISIBLE);
                views.expertName.setText(HtmlUtils.toSpanned(doctor.getCommonName()));
            }

            views.positionText.setText(UserInfoUtils.joinNames(doctor.getCommonTags()));

        }
    }

    public void setInviteVisible(boolean inviteVisible) {
        views.inviteLayout.setVisibility(inviteVisible ? View.VISIBLE : View.GONE);
    }

    private OnReferralViewListener listener;

    public NestedScrollView getScrollView() {
        return views.scrollView;
    }

    public void setOnOutReferralViewListener(OnReferralViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, both taps are dropped before any validation or toast.
        if (listener == null) return;
        if (v.getId() == R.id.cl_invite) {
            listener.onInviteClick();
        } else if (v.getId() == R.id.tv_submit) {
            Diagnosis content = getReferralContent();
            if (content != null) {
                // Disabled before handing off so repeat taps cannot resubmit; this class does not
                // enable it again.
                views.submitButton.setEnabled(false);
                listener.onReferralSubmit(content);
            }
        }
    }

    public void setData(CaseDetail caseDetail) {
        this.caseDetail = caseDetail;
    }


    /**
     * Callbacks for a tap on the invite area and for a referral whose advice passed the length
     * check.
     */
    public interface OnReferralViewListener {
        void onInviteClick();

        void onReferralSubmit(Diagnosis content);
    }


}
