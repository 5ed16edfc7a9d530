/*
 * Renders one physician referral entry of a case as a collapsible card. bindData uses the holder's
 * adapter position to pick a DistributionDiaries record through findDiariesByIndex, and hides the
 * item when none matches. Otherwise it fills suspected-disease tags, solution and treatment
 * advice, the response time and, through fillDoctorInfo, the receiving doctor's details taken from
 * CaseDetail's doctors map. An icon toggles the expand container with showView and hideView. The
 * doctor row gets a click handler passing the doctor's accountCode to DeepLinkUtil.openWebUrl only
 * for ANSWER_ACCEPTED cases when AppConfig enables it.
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

import com.common.base.model.AccountInfo;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DistributionDiaries;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.AppConfig;
import com.common.base.util.ImageLoader;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.example.utils.DiseaseTagHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.galdalix.expert.cases.block.common.BlockActionListener;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Description : 医师转诊block
 */
public class ReferralHolder extends BaseViewHolder<CaseDetail> {
    public ReferralHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_clinical_referral, parent, context);
    }

    /**
     * Writes the doctor's name and the referral_advice title formatted with that name. It loads
     * the avatar through ImageLoader.loadCircleAvatarByGender with the doctor's gender name, then
     * sets optional tags and the hospital. A null doctor writes nothing, so the views keep what
     * they already show.
     */
    private void fillDoctorInfo(final AccountInfo doctor) {
        if (doctor != null) {
            setText(R.id.tv_consult_doctor_name, doctor.name);
            setText(R.id.tv_consult_title, String.format(context.getString(R.string.referral_advice), doctor.name));
            ImageLoader.loadCircleAvatarByGender(context, doctor.profilePhoto, (ImageView) findView(R.id.iv_consult_doctor_header), UserInfoUtils.getGenderNameOf(doctor));

            // The level view is shown only when doctorInfoResVo exists and its tags string is
            // non-empty. Otherwise it is set GONE, so no old tags remain.
            if (doctor.doctorInfoResVo != null && !TextUtils.isEmpty(doctor.doctorInfoResVo.tags)) {
                setViewVisibility(R.id.tv_consult_doctor_level, View.VISIBLE);
                TextViewUtils.showTags(context, (TextView) findView(R.id.tv_consult_doctor_level), doctor.doctorInfoResVo.tags);
            } else {
                setViewVisibility(R.id.tv_consult_doctor_level, View.GONE);
            }
            // The hospital falls back to an empty string when doctorInfoResVo is absent.
            setText(R.id.tv_consult_doctor_hospital, doctor.doctorInfoResVo != null ? doctor.doctorInfoResVo.hospitalName : "");
        }
    }

    /**
     * Scans every diary and returns the one whose itemIndex equals the given index, or null for an
     * empty list or no match. The loop does not stop at a hit, so with duplicates the last match
     * wins: for entries with itemIndex 2, 5 and 2, index 2 returns the third entry.
     */
    private DistributionDiaries findDiariesByIndex(int itemIndex, CaseDetail data) {
        DistributionDiaries target = null;
        if (!ListUtils.isEmpty(data.getDistributionDiaries())) {
            for (DistributionDiaries diary :
                    data.getDistributionDiaries()) {
                if (diary != null && diary.getItemIndex() == itemIndex) {
                    target = diary;
                }
            }
        }
        return target;
    }
    @Override
    public void bindData(CaseDetail data) {
        // The adapter position serves both as the diary itemIndex to look up and as the row's
        // place in data.positionIndex.
        final int realIndex = getAdapterPosition();

        final DistributionDiaries diaries = findDiariesByIndex(getAdapterPosition(), data);

        final LinearLayout expandContainer = (LinearLayout) findView(R.id.expand_container_ll);
        final ImageView imageView = (ImageView) findView(R.id.iv_option);
        // Tapping toggles the expand container. Collapsing runs through hideView, whose callback
        // scrolls to the first position stored under itemControl key 150. The icon is reset on
        // every collapse. The toggle does not change diaries.isExpand, so the next
        // bind restores the diary's state.
        findView(R.id.iv_option).setOnClickListener(v -> {
            // The container's visibility at tap time decides the direction, not the diary's
            // isExpand flag.
            if (expandContainer.getVisibility() == View.VISIBLE) {
                hideView(expandContainer, new BlockActionListener() {
                    @Override
                    public void onAction() {
                        if (!ListUtils.isEmpty(data.itemControl.get(150))) {
                            recyclerView.scrollToPosition(data.itemControl.get(150).get(0));
                        }
                        imageView.setImageResource(R.drawable.case_expand);
                    }
                });
            } else {
                showView(expandContainer);
                imageView.setImageResource(R.drawable.case_close);
            }
        });


        // 设置margin
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) ((LinearLayout) findView(R.id.container)).getLayoutParams();
        // Only the row whose position equals positionIndex.size() - 1 gets a bottom margin. With
        // five positions, row 4 gets 10dp on all sides, while rows 0 to 3 get 10dp on left, top
        // and right and 0 below.
        if (realIndex == data.positionIndex.size() - 1) {
            containerParams.setMargins(ScreenUtil.dpToPx(context, 10.0F), ScreenUtil.dpToPx(context, 10.0F), ScreenUtil.dpToPx(context, 10.0F), ScreenUtil.dpToPx(context, 10.0F));
        } else {
            containerParams.setMargins(ScreenUtil.dpToPx(context, 10.0F), ScreenUtil.dpToPx(context, 10.0F), ScreenUtil.dpToPx(context, 10.0F), 0);
        }

        // When no diary matches this position, the whole item is hidden; the listener and margins
        // above are still set.
        if (diaries != null) {
            itemView.setVisibility(View.VISIBLE);
            // 展开or收起
            setViewVisibility(R.id.expand_container_ll, diaries.isExpand() ? View.VISIBLE : View.GONE);
            imageView.setImageResource(diaries.isExpand() ? R.drawable.case_close : R.drawable.case_expand);

            // 疑似病症 tag
            if (diaries.getDiagnosis() != null && !ListUtils.isEmpty(diaries.getDiagnosis().diseasePartInfos)) {
                setViewVisibility(R.id.doubt_disease_type_ll, View.VISIBLE);
                DiseaseTagHelper.showDiseaseTags(context, (TagFlowLayout) findView(R.id.tf_doubt_disease_type), diaries.getDiagnosis().diseasePartInfos);
            } else {
                setViewVisibility(R.id.doubt_disease_type_ll, View.GONE);
            }

            // 解决思路
            if (diaries.getDiagnosis() != null && !TextUtils.isEmpty(diaries.getDiagnosis().getDiagnosisAdvice())) {
                setText(R.id.tv_solve_idea_content, diaries.getDiagnosis().getDiagnosisAdvice());
                setViewVisibility(R.id.direction_advice_ll, View.VISIBLE);
            } else {
                setViewVisibility(R.id.direction_advice_ll, View.GONE);
            }
            // 处置意见
            if (diaries.getDiagnosis() != null && !TextUtils.isEmpty(diaries.getDiagnosis().getTreatmentAdvice())) {
                setText(R.id.tv_disease_deal_content, diaries.getDiagnosis().getTreatmentAdvice());
                setViewVisibility(R.id.disease_deal_ll, View.VISIBLE);
            } else {
                setViewVisibility(R.id.disease_deal_ll, View.GONE);
            }

            // 时间
            if (!TextUtils.isEmpty(diaries.getResponseTime())) {
                // The response time is reformatted with DateUtils.DEFAULT_PATTERN and inserted
                // into the consult_time_format string.
                setText(R.id.tv_consult_time, String.format(context.getString(R.string.consult_time_format),
                        DateUtils.formatDate(diaries.getResponseTime(), DateUtils.DEFAULT_PATTERN)));
                setViewVisibility(R.id.tv_consult_time, View.VISIBLE);
            } else {
                setViewVisibility(R.id.tv_consult_time, View.GONE);
            }

            // Clearing the listener first means the row is clickable only when the conditions
            // below hold for this bind.
            findView(R.id.doctor_ll).setOnClickListener(null);
            if (!TextUtils.isEmpty(diaries.getReceiverId()) && data.getDoctorsMap() != null) {
                // 填充医生的头像等信息
                final AccountInfo accountInfo = data.getDoctorsMap().get(diaries.getReceiverId());
                fillDoctorInfo(accountInfo);
                // 当前端处在病历已采纳的状态才需要显示跳转按钮
                if (accountInfo != null && "ANSWER_ACCEPTED".equalsIgnoreCase(data.getStatus())) {
                    boolean doctorCaseEnabled = AppConfig.getInstance().doctorCaseEnabled;
                    //控制跳转是否开启判断
                    if (doctorCaseEnabled) {
                        findView(R.id.doctor_ll).setOnClickListener(v -> {
                            copyAccountCode(accountInfo, v);
                        });
                    }
                }
            }

        } else {
            itemView.setVisibility(View.GONE);
        }

    }

    private void copyAccountCode(final AccountInfo accountInfo, View v) {
        // Passes the doctor's accountCode to DeepLinkUtil.openWebUrl with this holder's context.
        DeepLinkUtil.openWebUrl(context ,accountInfo.accountCode);
    }

}
