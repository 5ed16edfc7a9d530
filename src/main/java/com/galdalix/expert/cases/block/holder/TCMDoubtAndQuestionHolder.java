/*
 * Fills one case item from a single CaseDetail with three things: the case's appended materials,
 * the asker's numbered doubt questions and the ask time. bindData rebuilds the appended rows
 * inside append_ll and wires each image grid to showBigImage for a full preview. It then builds
 * one row per doubt inside the container layout and formats the created time. Rows stay in their
 * parent layouts between calls, so both lists compare child counts to decide whether to build
 * again.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.model.cases.BigImgBean;
import com.common.base.model.cases.CaseAppendReportFromSingleInterface;
import com.common.base.model.cases.CaseDetail;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.PhotoShowView;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

import me.nereo.multi_image_selector.utils.ImagePreviewUtils;

/**
 * Description :中医病例的追加资料与疑问
 */
public class TCMDoubtAndQuestionHolder extends BaseViewHolder<CaseDetail> {
    public TCMDoubtAndQuestionHolder(Context context, ViewGroup root) {
        super(R.layout.case_item_doubt_and_question, root, context);
    }

    @Override
    public void bindData(CaseDetail caseInfo) {
        LinearLayout containerView = (LinearLayout) findView(R.id.container);
        LinearLayout appendLl = (LinearLayout) findView(R.id.append_ll);
        // 医学追加
        if (!ListUtils.isEmpty(caseInfo.caseAppendReportFromSingleInterfaces) && appendLl.getChildCount() != caseInfo.caseAppendReportFromSingleInterfaces.size()) {
            // Rows are rebuilt only when the number of rows shown differs from the list size. An
            // entry with neither images nor a description adds no row, so while such an entry is
            // present the counts never match and the rows are rebuilt on every bind.
            setViewVisibility(R.id.append_ll, View.VISIBLE);
            // Clearing first keeps a rebuild from stacking a second copy of each row.
            appendLl.removeAllViews();
            for (CaseAppendReportFromSingleInterface caseAppendReportFromSingleInterface : caseInfo.caseAppendReportFromSingleInterfaces) {
                if (!ListUtils.isEmpty(caseAppendReportFromSingleInterface.appendReport) || !TextUtils.isEmpty(caseAppendReportFromSingleInterface.appendDescription)) {
                    // With a null parent the row root's layout_ attributes are not applied, and
                    // addView below gives the row the parent's default layout parameters.
                    View appendReportView = LayoutInflater.from(context).inflate(R.layout.case_record_append_patient_special_show, null);

                    LinearLayout infoLl = (LinearLayout) appendReportView.findViewById(R.id.info_ll);
                    LinearLayout imageLl = (LinearLayout) appendReportView.findViewById(R.id.image_ll);
                    TextView tvOther = appendReportView.findViewById(R.id.tv_other_disease_info);
                    TextView tvCheck = appendReportView.findViewById(R.id.tv_check_info);

                    // The check label's visibility follows appendReportDescription, but its text
                    // is set only in the image branch below. With a description and no images, the
                    // label stays visible with the layout's own text.
                    if (TextUtils.isEmpty(caseAppendReportFromSingleInterface.appendReportDescription)) {
                        tvCheck.setVisibility(View.GONE);
                    } else {
                        tvCheck.setVisibility(View.VISIBLE);
                    }
                    PhotoShowView psImage = appendReportView.findViewById(R.id.ps_image);
                    TextView tvAppendTime = appendReportView.findViewById(R.id.tv_append_time);

                    // 时间
                    if (!TextUtils.isEmpty(caseAppendReportFromSingleInterface.createTime)) {
                        // Formatted with DEFAULT_FORMAT and placed into append_time_format; with
                        // no createTime the label keeps its layout text.
                        String time = DateUtils.formatDate(caseAppendReportFromSingleInterface.createTime, DateUtils.DEFAULT_FORMAT);
                        tvAppendTime.setText(String.format(context.getString(R.string.append_time_format), time));
                    }
                    if (!TextUtils.isEmpty(caseAppendReportFromSingleInterface.appendDescription)) {
                        infoLl.setVisibility(View.VISIBLE);
                        tvOther.setText(caseAppendReportFromSingleInterface.appendDescription);
                    } else {
                        infoLl.setVisibility(View.GONE);
                    }
                    if (!ListUtils.isEmpty(caseAppendReportFromSingleInterface.appendReport)) {
                        imageLl.setVisibility(View.VISIBLE);
                        // A tapped photo's BigImgBean carries the whole image list and the tapped
                        // position to showBigImage.
                        psImage.setImageList(caseAppendReportFromSingleInterface.appendReport).showPhotos(bean -> {
                            showBigImage(bean);
                        });
                        tvCheck.setText(caseAppendReportFromSingleInterface.appendReportDescription);
                    } else {
                        imageLl.setVisibility(View.GONE);
                    }
                    appendLl.addView(appendReportView);
                }
            }
        } else if (ListUtils.isEmpty(caseInfo.caseAppendReportFromSingleInterfaces)) {
            // Reached only when the list is empty. Rows already built for this list are kept as they are.
            setViewVisibility(R.id.append_ll, View.GONE);
        }
        if (caseInfo.doubtPart != null && !ListUtils.isEmpty(caseInfo.doubtPart.getDoubts())) {
            itemView.setVisibility(View.VISIBLE);
            // Doubt rows are built only while the container is empty, so a later bind with a
            // changed doubt list keeps the first rows.
            if (containerView.getChildCount() == 0) {
                for (int i = 0; i < caseInfo.doubtPart.getDoubts().size(); i++) {
                    View doubtView = LayoutInflater.from(context).inflate(R.layout.case_item_doubt_question_show_view_v4, null);
                    TextView tvDoubtTitle = (TextView) doubtView.findViewById(R.id.tv_doubt_question_title);
                    TextView tvDoubtContent = (TextView) doubtView.findViewById(R.id.tv_doubt_question_content);
                    if (!TextUtils.isEmpty(caseInfo.doubtPart.getDoubts().get(i).getDoubtX())) {
                        // Titles number from one: the doubt at index 2 gets common_question_n
                        // followed by 3. A doubt with empty text still gets a row, with the
                        // layout's own text.
                        TextViewUtils.setText(tvDoubtTitle, context.getString(R.string.common_question_n) + (i + 1));
                        TextViewUtils.setText(tvDoubtContent, caseInfo.doubtPart.getDoubts().get(i).getDoubtX());
                    }
                    containerView.addView(doubtView);
                }
            }
        } else {
            // With no doubts the list, tv_title and bottom_view are hidden, and the item keeps its
            // current visibility.
            containerView.setVisibility(View.GONE);
            setViewVisibility(R.id.tv_title, View.GONE);
            setViewVisibility(R.id.bottom_view, View.GONE);
        }
        // The ask time is the case's own created time, not an appended entry's time.
        if (!TextUtils.isEmpty(caseInfo.getCreatedTime())) {
            setViewVisibility(R.id.tv_ask_time, View.VISIBLE);
            setViewText(R.id.tv_ask_time, String.format(context.getString(R.string.ask_time_format), DateUtils.formatDate(caseInfo.getCreatedTime(), DateUtils.DEFAULT_FORMAT)));
        } else {
            setViewVisibility(R.id.tv_ask_time, View.GONE);
        }
    }

    /**
     * The preview opens on bean.position within bean.absolutelyImgList.
     */
    private void showBigImage(BigImgBean bean) {
        ImagePreviewUtils.preview(context, bean.absolutelyImgList, bean.position);
    }
}
