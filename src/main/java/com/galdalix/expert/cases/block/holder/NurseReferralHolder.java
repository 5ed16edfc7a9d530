/*
 * Renders one referral card of a case. It picks the distribution diary whose item index equals the
 * holder's adapter position, then fills in the advice text, the consult time and the answering
 * doctor, who is looked up in the case's doctor map by receiver id. The expand arrow toggles the
 * detail container, and collapsing hands a ScrollToAdviceCallback to hideView. The card is hidden
 * when no diary matches its position.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.model.AccountInfo;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DistributionDiaries;
import com.common.base.util.AppConfig;
import com.common.base.util.TextViewUtils;
import com.common.base.util.ImageLoader;
import com.common.base.util.business.UserInfoUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class NurseReferralHolder extends BaseViewHolder<CaseDetail> {

    public NurseReferralHolder(Context context, ViewGroup root) {
        super(R.layout.case_item_nurse_referral, root, context);
    }

    /**
     * Fills the doctor header from an account, and a null account leaves these views as they were.
     * The tags line shows only when doctorInfoResVo has non-empty tags. The hospital falls back to
     * an empty string when doctorInfoResVo is null.
     */
    private void bindDoctorInfo(AccountInfo accountInfo) {
        if (accountInfo == null) {
            return;
        }
        setText(R.id.tv_consult_doctor_name, accountInfo.name);
        setText(R.id.tv_consult_title, String.format(context.getString(R.string.referral_advice), accountInfo.name));
        ImageLoader.loadCircleAvatarByGender(context, accountInfo.profilePhoto, (ImageView) getView(R.id.iv_consult_doctor_header), UserInfoUtils.getGenderNameOf(accountInfo));
        if (accountInfo.doctorInfoResVo != null && !TextUtils.isEmpty(accountInfo.doctorInfoResVo.tags)) {
            setViewVisibility(R.id.tv_consult_doctor_level, View.VISIBLE);
            TextViewUtils.showTags(context, (TextView) getView(R.id.tv_consult_doctor_level), accountInfo.doctorInfoResVo.tags);
        } else {
            setViewVisibility(R.id.tv_consult_doctor_level, View.GONE);
        }
        setText(R.id.tv_consult_doctor_hospital, accountInfo.doctorInfoResVo != null ? accountInfo.doctorInfoResVo.hospitalName : "");
    }

    /**
     * Scans every diary and keeps the last one whose itemIndex matches, so when indexes repeat,
     * the later entry in list order wins. Null entries are skipped, and an empty or missing list
     * yields null.
     */
    private DistributionDiaries findDiaryByIndex(int index, CaseDetail data) {
        DistributionDiaries diary = null;
        if (!ListUtils.isEmpty(data.getDistributionDiaries())) {
            for (DistributionDiaries dd : data.getDistributionDiaries()) {
                if (dd != null && dd.getItemIndex() == index) {
                    diary = dd;
                }
            }
        }
        return diary;
    }

    /**
     * Toggles by the container's current visibility, not by diary.isExpand, and does not write the
     * flag back, so a later bindData restores the state stored in the diary.
     */
    private void onExpandClick(LinearLayout container, CaseDetail data, ImageView optionImg, View v) {
        if (container.getVisibility() == View.VISIBLE) {
            hideView(container, new ScrollToAdviceCallback(this, data, optionImg));
        } else {
            showView(container);
            optionImg.setImageResource(R.drawable.case_close);
        }
    }

    /**
     * Wired only from bindData after the status and config checks, so doctorInfo is non-null here.
     */
    private void onDoctorClick(AccountInfo doctorInfo, View v) {
        DeepLinkUtil.openWebUrl(context, doctorInfo.accountCode);
    }

    @Override
    public void bindData(CaseDetail data) {
        // The adapter position serves both as the diary index and as the test for the last-card
        // margin.
        final int position = getAdapterPosition();
        DistributionDiaries diary = findDiaryByIndex(getAdapterPosition(), data);
        LinearLayout expandContainer = (LinearLayout) getView(R.id.expand_container_ll);
        ImageView optionImg = (ImageView) getView(R.id.iv_option);
        getView(R.id.iv_option).setOnClickListener(v -> onExpandClick(expandContainer, data, optionImg, v));
        LinearLayout container = (LinearLayout) getView(R.id.container);
        // The cast requires the container's layout params to be FrameLayout params.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Only the last position gets a 10dp bottom margin. With four entries in positionIndex,
        // position 3 gets 10dp on all sides, while positions 0 to 2 get 0 at the bottom.
        if (position == data.positionIndex.size() - 1) {
            lp.setMargins(ScreenUtil.dp2px(context, 10.0F), ScreenUtil.dp2px(context, 10.0F), ScreenUtil.dp2px(context, 10.0F), ScreenUtil.dp2px(context, 10.0F));
        } else {
            lp.setMargins(ScreenUtil.dp2px(context, 10.0F), ScreenUtil.dp2px(context, 10.0F), ScreenUtil.dp2px(context, 10.0F), 0);
        }

        // With no matching diary the whole card is hidden, after the margins and the arrow
        // listener are already set.
        if (diary != null) {
            itemView.setVisibility(View.VISIBLE);
            setViewVisibility(R.id.expand_container_ll, diary.isExpand() ? View.VISIBLE : View.GONE);
            if (diary.isExpand()) {
                optionImg.setImageResource(R.drawable.case_close);
            } else {
                optionImg.setImageResource(R.drawable.case_expand);
            }
            if (diary.getDiagnosis() != null && !TextUtils.isEmpty(
                    diary.getDiagnosis().getDiagnosisAdvice())) {
                setText(R.id.tv_solve_idea_content, diary.getDiagnosis().getDiagnosisAdvice());
                setViewVisibility(R.id.direction_advice_ll, View.VISIBLE);
            } else {
                setViewVisibility(R.id.direction_advice_ll, View.GONE);
            }
            if (!TextUtils.isEmpty(diary.getResponseTime())) {
                setText(R.id.tv_consult_time, String.format(context.getString(R.string.consult_time_format),
                        DateUtils.formatToDisplay(diary.getResponseTime(), DateUtils.DATE_TIME_FORMAT)));
                setViewVisibility(R.id.tv_consult_time, View.VISIBLE);
            } else {
                setViewVisibility(R.id.tv_consult_time, View.GONE);
            }
            // Clears any listener left by an earlier bind of this recycled holder, so the doctor
            // row is clickable only when the check below passes again.
            getView(R.id.doctor_ll).setOnClickListener(null);
            if (!TextUtils.isEmpty(diary.getReceiverId()) && data.getDoctorsMap() != null) {
                AccountInfo doctorInfo = data.getDoctorsMap().get(diary.getReceiverId());
                bindDoctorInfo(doctorInfo);
                // The status match ignores case, and the row opens the doctor's page only when the
                // app config allows viewing doctor details.
                if (doctorInfo != null && "ANSWER_ACCEPTED".equalsIgnoreCase(data.getStatus()) && AppConfig.getInstance().canViewDoctorDetail) {
                    getView(R.id.doctor_ll).setOnClickListener(v -> onDoctorClick(doctorInfo, v));
                }
            }
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
