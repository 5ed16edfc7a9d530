/*
 * Renders one answer block of a case. The holder's adapter position picks a distribution diary;
 * its receiver id selects a doctor from the doctors map, and its distribution id selects an answer
 * assessment. From these, bindData fills the consult header, the feedback and medical review rows
 * and the response time, picking the receive or plain variant of each row by a flag. The option
 * icon toggles an expand container, and collapsing hands an ExpandCallback to hideView. The
 * expandToggled flag lives across binds of the same holder and overrides the diary's own expanded
 * state.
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
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.galdalix.expert.cases.utils.CaseItemIndexer;

import java.util.List;

public class BaseAnswerHolder extends BaseViewHolder<CaseDetail> {
    /**
     * Reassigned on every bind: the diary whose itemIndex matches this position, and its
     * diagnosis, each null when no diary matches.
     */
    protected Diagnosis diagnosis = null;
    protected DistributionDiaries distributionDiaries = null;
    /**
     * Reset to null in each bind and filled only when a diary exists; the feedback and review rows
     * are driven from it.
     */
    protected AnswerAssessments answerAssessments = null;
    /**
     * Set true by the first tap on the option icon, and nothing in this class sets it back; from
     * then on every bind of this holder starts with the container collapsed.
     */
    private boolean expandToggled ;
    public BaseAnswerHolder(Context context, int res, ViewGroup parent) {
        super(res, parent, context);
    }

    /**
     * Inflates one question view per doubt, in list order, and appends it without clearing the
     * container, so two calls on the same container give two sets of rows. Numbering is 1-based:
     * the third doubt gets common_question_n followed by 3. A doubt with an empty question keeps
     * the layout's own title and content text, and an empty answer hides its answer row.
     */
    protected void addDoubtViews(LinearLayout ll_doubt_container,List<CaseDetail.DoubtPartBean.DoubtsBean>doubts){
        for (int j = 0; j <doubts.size(); j++) {
            View doubtQuetionView = LayoutInflater.from(context).inflate(R.layout.case_item_doubt_question_show_view_with_indicator, null);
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
        // The adapter position serves as the diary's itemIndex: a holder at position 5 takes the
        // diary whose getItemIndex() returns 5.
        distributionDiaries = findDistributionDiaries(getAdapterPosition(), t);
        diagnosis = distributionDiaries != null ? distributionDiaries.getDiagnosis() : null;
        // This index comes from CaseItemIndexer, not from the adapter position, and is only handed
        // on to ExpandCallback for its itemControl lookup.
        int itemIndex = CaseItemIndexer.templateTypeCode(t);
        LinearLayout expandLayout = (LinearLayout)findView(R.id.expand_container_ll);
        ImageView ivOption = (ImageView)findView(R.id.iv_option);
        // The lambda captures this bind's CaseDetail, index and views, so each rebind replaces it.
        findView(R.id.iv_option).setOnClickListener(
                v -> onExpandClick(expandLayout, t,itemIndex,ivOption,v));
        DistributionDiaries distributionDiaries = findDistributionDiaries(this.getAdapterPosition(), t);
        // Cleared up front so a reused holder has no click unless this bind finds a doctor and the
        // case qualifies below.
        findView(R.id.doctor_ll).setOnClickListener(null);
        if (distributionDiaries != null&&!TextUtils.isEmpty(distributionDiaries.getReceiverId())&&t.getDoctorsMap() != null) {
            AccountInfo doctor = t.doctorsMap.get(distributionDiaries.getReceiverId());
            // bindDoctorInfo does nothing for a null doctor, so the header keeps its earlier
            // content in that case.
            bindDoctorInfo(doctor);
            if (doctor!=null && "ANSWER_ACCEPTED".equalsIgnoreCase(t.getStatus()) && AppConfig.getInstance().doctorActionEnabled) {
                findView(R.id.doctor_ll).setOnClickListener(v -> copyAccountCode(doctor,v));
            }
        }

        answerAssessments = null;
        if(distributionDiaries!=null) {
            // Open only when the diary asks for it and the icon has never been tapped on this
            // holder; the icon uses the same test, showing case_close when open and case_expand
            // when closed.
            setViewVisibility(R.id.expand_container_ll, !expandToggled&&distributionDiaries.isExpand() ?View.VISIBLE:View.GONE);
            ivOption.setImageResource(!expandToggled&&distributionDiaries.isExpand()? R.drawable.case_close:R.drawable.case_expand);
            // The lookup also hides tv_no_dis, and the lines below then set that view again from
            // the result.
            answerAssessments = findAnswerAssessments(t, distributionDiaries);
        }
        // tv_no_dis ends up visible only when an assessment was found; no assessment or no
        // matching diary hides it.
        if (answerAssessments == null) {
            setViewVisibility(R.id.tv_no_dis, View.GONE);
        }else {
            setViewVisibility(R.id.tv_no_dis, View.VISIBLE);
        }
        // With assessment text, an accepted diagnosis shows feedback_receive_ll with the text and
        // hides feedback_ll, and a rejected one does the reverse. With no diagnosis, feedback_ll
        // stays visible with no text set and feedback_receive_ll keeps its prior visibility.
        if(answerAssessments != null && !TextUtils.isEmpty(answerAssessments.getAssessment())){
            setViewVisibility(R.id.feedback_ll, View.VISIBLE);
            setViewVisibility(R.id.bottom_view_time, View.VISIBLE);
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
        // The review row is picked by the inverse of acceptAssess: false shows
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

        // The response time is reformatted with DateUtils.DEFAULT_FORMAT and placed into
        // solve_time_format. Without it, tv_consult_time is cleared.
        if(distributionDiaries!=null&&!TextUtils.isEmpty(distributionDiaries.getResponseTime())){
            setText(R.id.tv_consult_time, String.format(context.getString(R.string.solve_time_format),DateUtils.formatTime(distributionDiaries.getResponseTime(),DateUtils.DEFAULT_FORMAT)));
        } else {
            setText(R.id.tv_consult_time, "");
        }
    }
    //从上而下查找
    private DistributionDiaries findDistributionDiaries(int nodeIndex, CaseDetail t) {
        // Scans the whole list and keeps the last entry whose itemIndex equals nodeIndex, so among
        // duplicates the later one wins. Null entries are skipped, and an empty list gives null.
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
     * Returns the first assessment whose distribution id matches the diary's, or null when none
     * matches or the list is empty. The diary must be non-null; bindData calls this only after
     * checking it.
     */
    private AnswerAssessments findAnswerAssessments(CaseDetail t, DistributionDiaries mDistributionDiaries) {
        setViewVisibility(R.id.tv_no_dis, View.GONE);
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
     * Fills the consult header: name, round avatar by gender, a tag line hidden when there are no
     * tags, a hospital that becomes empty text when doctorInfoResVo is missing, and a title made
     * by putting the name into solve_title_format. A null account leaves every header view
     * unchanged.
     */
    private void bindDoctorInfo(AccountInfo info) {
        if (null != info) {
            setText(R.id.tv_consult_doctor_name, info.name);
            ImageLoader.loadCircleAvatarByGender(context, info.profilePhoto, (ImageView) findView(R.id.iv_consult_doctor_header), UserInfoUtils.getGenderNameOf(info));
            if (info.doctorInfoResVo != null && !TextUtils.isEmpty(info.doctorInfoResVo.tags)) {
                setViewVisibility(R.id.tv_consult_doctor_level, View.VISIBLE);
                TextViewUtils.showTags(context, ((TextView) findView(R.id.tv_consult_doctor_level)), info.doctorInfoResVo.tags);
            } else {
                setViewVisibility(R.id.tv_consult_doctor_level, View.GONE);
            }
            setText(R.id.tv_consult_doctor_hospital, info.doctorInfoResVo != null ? info.doctorInfoResVo.hospitalName : "");
            String doctorName = String.format(context.getString(R.string.solve_title_format), info.name);
            setText(R.id.tv_consult_title, doctorName);
        }

    }

    /**
     * Toggles by the container's current visibility, not by a stored flag. Opening shows the
     * container and sets the close icon at once. Closing passes hideView an ExpandCallback, which
     * resets the icon to case_expand and may scroll the list. Any tap sets expandToggled, so later
     * binds of this holder start collapsed.
     */
    private void onExpandClick(LinearLayout expandContainer,CaseDetail t,int itemIndex,ImageView ivOption ,View view) {
        expandToggled = true;
        if(expandContainer.getVisibility()==View.VISIBLE){
            hideView(expandContainer, new ExpandCallback(this,t,itemIndex,ivOption));
        }else {
            showView(expandContainer);
            ivOption.setImageResource(R.drawable.case_close);
        }

    }

    /**
     * Passes the doctor's accountCode to DeepLinkUtil.openWebUrl with the holder's context.
     */
    private void copyAccountCode(AccountInfo mAccountInfo, View v) {
        DeepLinkUtil.openWebUrl(context,mAccountInfo.accountCode);
    }
}
