/*
 * Renders a received-answer block, driven by the distribution diary whose itemIndex equals the
 * holder's adapter position. Without such a diary or its diagnosis, the item view is hidden and
 * nothing else is bound. Otherwise the diary's receiver id picks a doctor from the doctors map for
 * the expert header, and its distribution id picks the assessment behind the feedback and medical
 * review rows. Its response time fills the time line. Unlike BaseAnswerHolder it has no expand
 * container, and its header uses the solve_expert views.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.model.AccountInfo;
import com.common.base.model.cases.AnswerAssessments;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DistributionDiaries;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.util.AppConfig;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.UserInfoUtils;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

import java.util.List;

public class BaseAnswerReceiveHolder extends BaseViewHolder<CaseDetail> {
    /**
     * Reassigned on every bind, to null when no diary matches this position.
     */
    protected DistributionDiaries distributionDiaries;
    /**
     * Set only when the item is shown, so on a hidden item it still holds the previous bind's
     * diagnosis.
     */
    protected Diagnosis diagnosis;
    public BaseAnswerReceiveHolder(int res, ViewGroup parentView, Context context) {
        super(res, parentView, context);
    }

    /**
     * Same per-doubt inflation as BaseAnswerHolder but with the v4 question layout. Rows are
     * appended to whatever the container already holds and numbered from 1, and an empty answer
     * hides its answer row.
     */
    protected void addDoubtViews(LinearLayout ll_doubt_container,List<CaseDetail.DoubtPartBean.DoubtsBean>doubts){
        for (int j = 0; j <doubts.size(); j++) {
            View doubtQuetionView = LayoutInflater.from(context).inflate(R.layout.case_item_doubt_question_show_view_v4, null);
            TextView tv_doubt_question_title = doubtQuetionView.findViewById(R.id.tv_doubt_question_title);
            TextView tv_doubt_question_content = doubtQuetionView.findViewById(R.id.tv_doubt_question_content);
            LinearLayout ll_answer = doubtQuetionView.findViewById(R.id.doubt_answer_ll);
            TextView tv_answer_content = doubtQuetionView.findViewById(R.id.tv_answer_content);
            if (!TextUtils.isEmpty(doubts.get(j).getDoubtX())) {
                TextViewUtils.setText(tv_doubt_question_title,context.getString(R.string.common_question_n ) + (j + 1));
                TextViewUtils.setText(tv_doubt_question_content, doubts.get(j).getDoubtX());
            }
            if (!TextUtils.isEmpty(doubts.get(j).getAnswer())) {
                tv_answer_content.setText(doubts.get(j).getAnswer());
                ll_answer.setVisibility(View.VISIBLE);
            } else {
                ll_answer.setVisibility(View.GONE);
            }
            ll_doubt_container.addView(doubtQuetionView);
        }
    }
    @Override
    public void bindData(CaseDetail t) {
        // Position 2, for example, binds the diary whose itemIndex is 2.
        distributionDiaries = findDistributionDiaries(getAdapterPosition(), t);
        // Returns before any other view is touched, so a hidden item keeps the texts of whatever
        // it showed before. The VISIBLE call below undoes the hiding when the holder is reused for
        // a valid diary.
        if (distributionDiaries == null || distributionDiaries.getDiagnosis() == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        diagnosis = distributionDiaries.getDiagnosis();
        itemView.setVisibility(View.VISIBLE);
        // The doctor header and its click are updated only when the diary names a receiver and the
        // case carries a doctors map.
        if(!TextUtils.isEmpty(distributionDiaries.getReceiverId())&&t.getDoctorsMap() != null) {
            AccountInfo doctor = t.doctorsMap.get(distributionDiaries.getReceiverId());
            bindDoctorInfo(doctor);
            // The click is enabled only for an accepted case with doctor actions on in AppConfig;
            // otherwise it is cleared, since holders are reused.
            if (doctor!=null && "ANSWER_ACCEPTED".equalsIgnoreCase(t.getStatus()) && AppConfig.getInstance().doctorActionEnabled) {
                findView(R.id.doctor_ll).setOnClickListener(v -> copyAccountCode(doctor,v));
            } else {
                findView(R.id.doctor_ll).setOnClickListener(null);
            }
        }
        AnswerAssessments answerAssessments = findAnswerAssessments(t, distributionDiaries);
        if(answerAssessments != null && !TextUtils.isEmpty(answerAssessments.getAssessment())){
            setViewVisibility(R.id.feedback_ll, View.VISIBLE);
            setViewVisibility(R.id.bottom_view_time, View.VISIBLE);
            // diagnosis is the value already checked non-null before the early return. isAccept
            // picks the receive row for an accepted diagnosis and the plain feedback row
            // otherwise.
            if(diagnosis!=null) {
                findView(R.id.feedback_ll).setVisibility(diagnosis.isAccept ? View.GONE : View.VISIBLE);
                findView(R.id.feedback_receive_ll).setVisibility(diagnosis.isAccept ? View.VISIBLE : View.GONE);
                if (diagnosis.isAccept) {
                    setText(R.id.tv_feedback_receive_content, answerAssessments.getAssessment());
                } else {
                    setText(R.id.tv_feedback_content, answerAssessments.getAssessment());
                }
            }
        }else {
            setViewVisibility(R.id.feedback_ll, View.GONE);
            setViewVisibility(R.id.feedback_receive_ll, View.GONE);
            setViewVisibility(R.id.bottom_view_time, View.GONE);
        }
        // An arbitration message selects the review row: acceptAssess false shows
        // medical_review__receive_ll, true shows medical_review_ll; with no message both are
        // hidden.
        if(answerAssessments!=null && answerAssessments.getArbitration()!=null && !TextUtils.isEmpty(answerAssessments.getArbitration().arbitrationMessage)){
            if(!answerAssessments.getArbitration().acceptAssess){
                findView(R.id.medical_review_ll).setVisibility(View.GONE);
                findView(R.id.medical_review__receive_ll).setVisibility(View.VISIBLE);
                setText(R.id.tv_medical_review_receive_content,answerAssessments.getArbitration().arbitrationMessage);
            }else {
                findView(R.id.medical_review_ll).setVisibility(View.VISIBLE);
                findView(R.id.medical_review__receive_ll).setVisibility(View.GONE);
                setText(R.id.tv_medical_review_content,answerAssessments.getArbitration().arbitrationMessage);
            }

        }else {
            setViewVisibility(R.id.medical_review_ll, View.GONE);
            setViewVisibility(R.id.medical_review__receive_ll, View.GONE);
        }
        // The diary needs no null check here because the early return already ruled that out.
        if(!TextUtils.isEmpty(distributionDiaries.getResponseTime())){
            setText(R.id.tv_consult_time, String.format(context.getString(R.string.solve_time_format),DateUtils.formatTime(distributionDiaries.getResponseTime(),DateUtils.DEFAULT_FORMAT)));
        } else {
            setText(R.id.tv_consult_time, "");
        }
    }
    //从上而下查找
    private DistributionDiaries findDistributionDiaries(int nodeIndex, CaseDetail t) {
        // Keeps the last entry whose itemIndex matches and skips null entries. An empty list
        // yields null, which hides the whole item in bindData.
        DistributionDiaries mDistributionDiaries = null;
        if (!ListUtils.isEmpty(t.getDistributionDiaries())) {
            for (DistributionDiaries distributionDiaries : t.getDistributionDiaries()) {
                if (null != distributionDiaries && distributionDiaries.getItemIndex() == nodeIndex) {
                    mDistributionDiaries = distributionDiaries;
                }
            }
        }
        return mDistributionDiaries;
    }
    /**
     * Returns the first assessment with the diary's distribution id, or null. The diary must be
     * non-null, which the early return in bindData guarantees.
     */
    private AnswerAssessments findAnswerAssessments(CaseDetail t,DistributionDiaries mDistributionDiaries) {
        if (!ListUtils.isEmpty(t.getAnswerAssessments())) {
            for (AnswerAssessments answer : t.getAnswerAssessments()) {
                if (answer.getDistributionId() == mDistributionDiaries.getDistributionId()) {
                    return answer;
                }
            }
        }
        return null;
    }
    /**
     * Fills the expert header: the name with its width capped at two ninths of the screen (240 px
     * on a 1080 px screen), a round avatar by gender, a tag line hidden when there are no tags,
     * and the hospital as empty text when doctorInfoResVo is missing. A null account changes
     * nothing.
     */
    private void bindDoctorInfo(AccountInfo info) {
        if (null != info) {
            setText(R.id.tv_solve_expert_name, info.name);
            TextView textView = (TextView) findView(R.id.tv_solve_expert_name);
            textView.setMaxWidth(ScreenUtil.getScreenWidth(context) * 2 / 9);
            ImageLoader.loadCircleAvatarByGender(context, info.profilePhoto, (ImageView) findView(R.id.iv_solve_expert_header), UserInfoUtils.getGenderNameOf(info));
            if (info.doctorInfoResVo != null && !TextUtils.isEmpty(info.doctorInfoResVo.tags)) {
                setViewVisibility(R.id.tv_level, View.VISIBLE);
                TextViewUtils.showTags(context, ((TextView) findView(R.id.tv_level)), info.doctorInfoResVo.tags);
            } else {
                setViewVisibility(R.id.tv_level, View.GONE);
            }
            setText(R.id.tv_solve_expert_hospital, info.doctorInfoResVo != null ? info.doctorInfoResVo.hospitalName : "");

        }
    }

    /**
     * Passes the doctor's accountCode to DeepLinkUtil.openWebUrl with the holder's context.
     */
    private void copyAccountCode(AccountInfo mAccountInfo, View v) {
        DeepLinkUtil.openWebUrl(context,mAccountInfo.accountCode);
    }
}
