/*
 * Binds one referral entry of a case to a list row. bindData picks the distribution diary whose
 * itemIndex equals the holder's adapter position, and hides the row when none matches. Otherwise
 * it fills the collapsible conclusion (disease tags, diagnosis advice, treatment advice), the
 * response time and the consulting doctor. The doctor comes from the case's doctorsMap, keyed by
 * the diary's receiver id, and bindConsultDoctor draws it. The expand icon toggles the conclusion
 * through onExpandClick, which uses showView, hideView and recyclerView from BaseViewHolder.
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
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.UserInfoUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.example.utils.DiseaseTagHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.galdalix.expert.cases.block.common.BlockActionListener;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Description: 中医会诊转诊信息分发
 */
public class TcmReferralHolder extends BaseViewHolder<CaseDetail> {

    public TcmReferralHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_tcm_referral, parent, context);
    }

    /**
     * Fills the doctor block from one account. A null account returns at once and leaves whatever
     * this recycled row showed before. The consult title puts the doctor's name into the
     * referral_advice format string.
     */
    private void bindConsultDoctor(AccountInfo accountInfo) {
        if (accountInfo == null) {
            return;
        }
        setText(R.id.tv_consult_doctor_name, accountInfo.name);
        setText(R.id.tv_consult_title, String.format(context.getString(R.string.referral_advice), accountInfo.name));
        ImageLoader.loadImageWithDefault(context, accountInfo.profilePhoto, (ImageView) findView(R.id.iv_consult_doctor_header), UserInfoUtils.getDefaultAvatar(accountInfo));
        // The tag line shows only when doctorInfoResVo exists and its tags are non-empty. When
        // doctorInfoResVo is missing, the hospital line below also falls back to an empty string.
        if (accountInfo.doctorInfoResVo != null && !TextUtils.isEmpty(accountInfo.doctorInfoResVo.tags)) {
            setViewVisibility(R.id.tv_consult_doctor_level, View.VISIBLE);
            TextViewUtils.showTags(context, (TextView) findView(R.id.tv_consult_doctor_level), accountInfo.doctorInfoResVo.tags);
        } else {
            setViewVisibility(R.id.tv_consult_doctor_level, View.GONE);
        }
        // 医院名
        setText(R.id.tv_consult_doctor_hospital, accountInfo.doctorInfoResVo != null ? accountInfo.doctorInfoResVo.hospitalName : "");
    }


    /**
     * Scans every diary without stopping at a match, so when several diaries share an itemIndex
     * the last one wins. It returns null for an empty list or when nothing matches. Example:
     * itemIndex values 0, 2, 2 with position 2 give the third diary.
     */
    private DistributionDiaries findDiariesByIndex(int position, CaseDetail caseDetail) {
        DistributionDiaries distributionDiaries = null;
        if (!ListUtils.isEmpty(caseDetail.getDistributionDiaries())) {
            for (DistributionDiaries diaries : caseDetail.getDistributionDiaries()) {
                if (diaries != null && diaries.getItemIndex() == position) {
                    distributionDiaries = diaries;
                }
            }
        }
        return distributionDiaries;
    }

    /**
     * 点击展开或收起分诊结论
     */
    private void onExpandClick(LinearLayout expandLayout, CaseDetail detail, ImageView ivOption, View view) {
        // Collapsing is asynchronous. The icon swap and the scroll run only in hideView's
        // callback. The scroll runs only when itemControl holds a non-empty list under key 151,
        // and goes to the first position in that list.
        if (expandLayout.getVisibility() == View.VISIBLE) {
            hideView(expandLayout, new BlockActionListener() {
                @Override
                public void onAction() {
                    if (!ListUtils.isEmpty(detail.itemControl.get(151))) {
                        recyclerView.scrollToPosition(detail.itemControl.get(151).get(0));
                    }
                    ivOption.setImageResource(R.drawable.case_expand);
                }
            });
        } else {
            // Expanding is immediate: the layout is shown and the icon becomes the close image at
            // once. The branch is chosen by the layout's current visibility, not by the diary's
            // isExpand flag.
            showView(expandLayout);
            ivOption.setImageResource(R.drawable.case_close);
        }
    }

    private void onDoctorClick(final AccountInfo accountInfo, View view) {
        DeepLinkUtil.openWebUrl(context, accountInfo.accountCode);
    }

    @Override
    public void bindData(CaseDetail caseDetail) {
        // The adapter position has two roles: it selects the diary by itemIndex and decides
        // whether this row gets the bottom margin.
        final int positon = getAdapterPosition();
        final DistributionDiaries diaries = findDiariesByIndex(getAdapterPosition(), caseDetail);
        final LinearLayout expandLayout = (LinearLayout) findView(R.id.expand_container_ll);
        final ImageView ivOption = (ImageView) findView(R.id.iv_option);
        findView(R.id.iv_option).setOnClickListener(view -> onExpandClick(expandLayout, caseDetail, ivOption, view));
        // The cast needs the container's parent to be a FrameLayout, and the margins are written
        // into that existing params object. Only the row at positionIndex.size() - 1 gets a 10dp
        // bottom margin. With 4 entries, position 3 gets 10dp and positions 0 to 2 get 0.
        ViewGroup.MarginLayoutParams params = ((FrameLayout.LayoutParams) ((LinearLayout) findView(R.id.container)).getLayoutParams());
        if (positon == caseDetail.positionIndex.size() - 1) {
            params.setMargins(ScreenUtil.dp2px(context, 10), ScreenUtil.dp2px(context, 10), ScreenUtil.dp2px(context, 10), ScreenUtil.dp2px(context, 10));
        } else {
            params.setMargins(ScreenUtil.dp2px(context, 10), ScreenUtil.dp2px(context, 10), ScreenUtil.dp2px(context, 10), 0);
        }
        if (diaries != null) {
            itemView.setVisibility(View.VISIBLE);
            // The starting expanded state comes from the diary, and the icon is set to match it.
            setViewVisibility(R.id.expand_container_ll, diaries.isExpand() ? View.VISIBLE : View.GONE);
            if (diaries.isExpand()) {
                ivOption.setImageResource(R.drawable.case_close);
            } else {
                ivOption.setImageResource(R.drawable.case_expand);
            }
            // The disease section needs a diagnosis and a non-empty tcmDiseaseAndSymptoms list.
            // The diagnosis's diseasePartInfos go to the tag helper with it.
            if (diaries.getDiagnosis() == null || ListUtils.isEmpty(diaries.getDiagnosis().tcmDiseaseAndSymptoms)) {
                findView(R.id.disease_type_ll).setVisibility(View.GONE);
            } else {
                findView(R.id.disease_type_ll).setVisibility(View.VISIBLE);
                DiseaseTagHelper.showTcmDiseaseTags(context, (TagFlowLayout) findView(R.id.tag_flow_main_symptom),
                        diaries.getDiagnosis().tcmDiseaseAndSymptoms, diaries.getDiagnosis().diseasePartInfos);
            }
            if (diaries.getDiagnosis() != null && !TextUtils.isEmpty(diaries.getDiagnosis().getDiagnosisAdvice())) {
                setText(R.id.tv_solve_idea_content, diaries.getDiagnosis().getDiagnosisAdvice());
                setViewVisibility(R.id.direction_advice_ll, View.VISIBLE);
            } else {
                setViewVisibility(R.id.direction_advice_ll, View.GONE);
            }
            if (diaries.getDiagnosis() != null && !TextUtils.isEmpty(diaries.getDiagnosis().getTreatmentAdvice())) {
                setText(R.id.tv_disease_deal_content, diaries.getDiagnosis().getTreatmentAdvice());
                setViewVisibility(R.id.disease_deal_ll, View.VISIBLE);
            } else {
                setViewVisibility(R.id.disease_deal_ll, View.GONE);
            }
            if (!TextUtils.isEmpty(diaries.getResponseTime())) {
                // The response time is reformatted with DateUtils.DATE_TIME_PATTERN before it goes
                // into consult_time_format.
                setText(R.id.tv_consult_time, String.format(context.getString(R.string.consult_time_format), DateUtils.format(diaries.getResponseTime(), DateUtils.DATE_TIME_PATTERN)));
                setViewVisibility(R.id.tv_consult_time, View.VISIBLE);
            } else {
                setViewVisibility(R.id.tv_consult_time, View.GONE);
            }
            // When the receiver id is empty or doctorsMap is null, the doctor views and their
            // click listener are not touched.
            if (!TextUtils.isEmpty(diaries.getReceiverId()) && caseDetail.getDoctorsMap() != null) {
                AccountInfo accountInfo = caseDetail.getDoctorsMap().get(diaries.getReceiverId());
                bindConsultDoctor(accountInfo);
                if (accountInfo != null && "ANSWER_ACCEPTED".equalsIgnoreCase(caseDetail.getStatus())) { // 只有专家接单的状态才可以去专家个人主页
                    // Besides the accepted status, the doctor click also depends on the global
                    // doctorHomeEnabled flag.
                    if (AppConfig.getInstance().doctorHomeEnabled) {
                        findView(R.id.doctor_ll).setOnClickListener(view -> onDoctorClick(accountInfo, view));
                    }
                }
            }

        } else {
            // A row with no diary for its position is hidden entirely.
            itemView.setVisibility(View.GONE);
        }

    }
}
