/*
 * Binds a case's detail to a technical-question card: the first subject and first field, one
 * numbered row per doubt, one block per appended report, the ask time and the attachment photos.
 * Rows that bindData adds to the two LinearLayout containers stay across calls. The question
 * container is therefore filled only while it is empty, and the append container is rebuilt only
 * when its child count differs from the list size. Taps on either photo strip go through a method
 * reference to one of the two preview methods, which open ImagePreviewUtils at the tapped
 * position.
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
import com.common.base.util.UrlUtils;
import com.common.base.view.widget.PhotoShowView;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ImagePreviewUtils;

/**
 * 技术疑问holder
 *
 */

public class TechnologyDoubtHolder extends BaseViewHolder<CaseDetail> {

    /**
     * Hands the card layout, parent and context to BaseViewHolder; the context used below for
     * inflating rows and reading strings is the field inherited from it.
     */
    public TechnologyDoubtHolder(Context context, ViewGroup viewGroup) {
        super(R.layout.case_item_technology_doubt, viewGroup, context);
    }

    @Override
    public void bindData(final CaseDetail data) {
        // Only the first subject is shown; with no subjects, the whole subject row is hidden
        // rather than left blank.
        if (!ListUtils.isEmpty(data.getMedicalSubjects())) {
            setText(R.id.tv_question_belong, data.getMedicalSubjects().get(0));
        } else {
            setVisibility(R.id.subject_ll, View.GONE);
        }
        // Fields follow the same rule: only the first entry is shown, and the field row is hidden
        // when the list is empty.
        if (!ListUtils.isEmpty(data.medicalFields)) {
            setText(R.id.tv_field_belong, data.medicalFields.get(0));
        } else {
            setVisibility(R.id.field_ll, View.GONE);
        }
        LinearLayout questions_ll = (LinearLayout) findView(R.id.question_container_ll);
        // The child-count guard stops a second bindData on the same holder from appending the
        // questions again; once filled, the rows are never refreshed.
        if (questions_ll.getChildCount() == 0 && data.doubtPart != null && !ListUtils.isEmpty(data.doubtPart.getDoubts())) {
            for (int i = 0; i < data.doubtPart.getDoubts().size(); i++) {
                // Inflated with a null parent, so the layout params on the row's root element are
                // not applied by the container.
                View partView = LayoutInflater.from(context).inflate(R.layout.case_item_doubt_question_show_view_v4, null);
                TextView tv_title = partView.findViewById(R.id.tv_doubt_question_title);
                TextView tv_content = partView.findViewById(R.id.tv_doubt_question_content);
                // The title is the question_n string followed by the 1-based index, so the third
                // doubt (i = 2) gets the suffix 3. A doubt with empty text still adds its row,
                // showing the layout's default texts.
                if (!TextUtils.isEmpty(data.doubtPart.getDoubts().get(i).getDoubtX())) {
                    TextViewUtils.setText(tv_title, context.getString(R.string.common_question_n) + (i + 1));
                    TextViewUtils.setText(tv_content, data.doubtPart.getDoubts().get(i).getDoubtX());
                }
                questions_ll.addView(partView);

            }
        }
        LinearLayout append_ll = (LinearLayout) findView(R.id.append_ll);
        // Example: with 3 appended items and 3 children already present, the block is left as is;
        // any other count clears it and re-inflates every item that is not skipped.
        if (!ListUtils.isEmpty(data.caseAppendReportFromSingleInterfaces) && append_ll.getChildCount() != data.caseAppendReportFromSingleInterfaces.size()
        ) {
            setVisibility(R.id.append_ll, View.VISIBLE);
            append_ll.removeAllViews();
            for (CaseAppendReportFromSingleInterface item : data.caseAppendReportFromSingleInterfaces) {
                // An item with neither report images nor a description produces no block.
                if (ListUtils.isEmpty(item.appendReport) && TextUtils.isEmpty(item.appendDescription)) {
                    continue;
                }
                View appenpart_view = LayoutInflater.from(context).inflate(R.layout.case_record_append_patient_special_show, null);
                LinearLayout info_ll = appenpart_view.findViewById(R.id.info_ll);
                LinearLayout image_ll = appenpart_view.findViewById(R.id.image_ll);
                TextView tv_other_disease_info = appenpart_view.findViewById(R.id.tv_other_disease_info);
                TextView tv_check_info = appenpart_view.findViewById(R.id.tv_check_info);
                // The visibility of the check caption follows appendReportDescription, but its
                // text is filled in only in the image branch below.
                if (TextUtils.isEmpty(item.appendReportDescription)) {
                    tv_check_info.setVisibility(View.GONE);
                } else {
                    tv_check_info.setVisibility(View.VISIBLE);
                }
                PhotoShowView photoSelectView = appenpart_view.findViewById(R.id.ps_image);
                TextView tv_append_time = appenpart_view.findViewById(R.id.tv_append_time);
                // When createTime is empty, the time label keeps its layout default.
                if (!TextUtils.isEmpty(item.createTime)) {
                    tv_append_time.setText(String.format(context.getString(R.string.append_time_format), DateUtils.format(
                            item.createTime, DateUtils.pattern)));
                }
                if (!TextUtils.isEmpty(item.appendDescription)) {
                    info_ll.setVisibility(View.VISIBLE);
                    tv_other_disease_info.setText(item.appendDescription);
                } else {
                    info_ll.setVisibility(View.GONE);
                }
                if (!ListUtils.isEmpty(item.appendReport)) {
                    image_ll.setVisibility(View.VISIBLE);
                    // Each block's photo strip opens its preview through previewAppendImage.
                    photoSelectView.setImageList(item.appendReport).showPhotos(this::previewAppendImage);
                    tv_check_info.setText(item.appendReportDescription);
                } else {
                    image_ll.setVisibility(View.GONE);
                }
                append_ll.addView(appenpart_view);
            }
        } else if (ListUtils.isEmpty(data.caseAppendReportFromSingleInterfaces)) {
            setVisibility(R.id.append_ll, View.GONE);
        }


        if (!TextUtils.isEmpty(data.getCreatedTime())) {
            setVisibility(R.id.tv_ask_time, View.VISIBLE);
            setText(R.id.tv_ask_time,
                    String.format(context.getString(R.string.ask_time_format),
                            DateUtils.format(data.getCreatedTime(), DateUtils.pattern)));
        } else {
            setVisibility(R.id.tv_ask_time, View.GONE);
        }
        PhotoShowView photoShowView = (PhotoShowView) findView(R.id.photo_show_view);
        // Each attachment is turned into a full URL with UrlUtils.fullUrl and put into a new list
        // before it reaches the photo view, so the model's list is not modified.
        if (!ListUtils.isEmpty(data.getAttachments())) {
            findView(R.id.ll_doubt_picture).setVisibility(View.VISIBLE);
            List<String> attachments = data.getAttachments();
            if (attachments == null) {
                attachments = new ArrayList<>();
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < attachments.size(); i++) {
                list.add(UrlUtils.fullUrl(attachments.get(i)));
            }
            photoShowView.setImageList(list).showPhotos(this::previewAttachmentImage);
        } else {
            findView(R.id.ll_doubt_picture).setVisibility(View.GONE);
        }
    }

    /**
     * Passes the tapped image's list and position on to ImagePreviewUtils.preview.
     */
    private void previewAppendImage(BigImgBean bigImgBean) {
        ImagePreviewUtils.preview(context, bigImgBean.absolutelyImgList, bigImgBean.position);
    }

    /**
     * Makes the same preview call as previewAppendImage; it is used for the question's own
     * attachments.
     */
    private void previewAttachmentImage(BigImgBean bigImgBean) {
        ImagePreviewUtils.preview(context, bigImgBean.absolutelyImgList, bigImgBean.position);
    }
}
