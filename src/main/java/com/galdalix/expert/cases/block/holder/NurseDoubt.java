/*
 * Renders a case's own questions, its appended patient reports and its ask time in one row. The
 * questions become numbered title/content views inside the container and are built only once per
 * holder. The appended reports are rebuilt whenever their count differs from append_ll's child
 * count. Each report shows an optional time, description and photo strip, and a tap on a photo
 * opens a full-size preview through showBigImage. The ask time is formatted from the case's
 * created time, or hidden when there is none.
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

//看护疑问
public class NurseDoubt extends BaseViewHolder<CaseDetail> {
    public NurseDoubt(Context context, ViewGroup parent) {
        super(R.layout.case_item_doubt_and_question_nurse, parent, context);
    }

    /**
     * Opens the image preview at the tapped position within the bean's full image list.
     */
    private void showBigImage(BigImgBean bean) {
        ImagePreviewUtils.preview(context, bean.absolutelyImgList, bean.position);
    }

    @Override
    public void bindData(CaseDetail cases) {
        LinearLayout doubtLayout = findView(R.id.container);
        // This branch makes itemView visible; the else branch hides only the container, title and
        // divider, not itemView.
        if (cases.doubtPart != null && !ListUtils.isEmpty(cases.doubtPart.getDoubts())) {
            itemView.setVisibility(View.VISIBLE);
            doubtLayout.setVisibility(View.VISIBLE);
            setVisibilityById(R.id.tv_title, View.VISIBLE);
            setVisibilityById(R.id.bottom_view, View.VISIBLE);
            // Questions are added only into an empty container, so a reused holder keeps the rows
            // it built first.
            if (doubtLayout.getChildCount() == 0) {
                for (int i = 0; i < cases.doubtPart.getDoubts().size(); i++) {
                    View doubtView = LayoutInflater.from(context).inflate(
                            R.layout.case_item_doubt_question_show_view_v4, null);
                    TextView tvDoubtQuestionTitle = doubtView.findViewById(R.id.tv_doubt_question_title);
                    TextView tvDoubtQuestionContent = doubtView.findViewById(R.id.tv_doubt_question_content);
                    // A question with empty text still gets a row, but its title and content stay
                    // unset. Numbering uses the list index, so the third question is titled with
                    // the common_question_n string followed by 3 even if an earlier question was
                    // blank.
                    if (!TextUtils.isEmpty(cases.doubtPart.getDoubts().get(i).getDoubtX())) {
                        TextViewUtils.setText(tvDoubtQuestionTitle, context.getString(R.string.common_question_n) + (i + 1));
                        TextViewUtils.setText(tvDoubtQuestionContent, cases.doubtPart.getDoubts().get(i).getDoubtX());
                    }
                    doubtLayout.addView(doubtView);
                }
            }
        } else {
            doubtLayout.setVisibility(View.GONE);
            setVisibilityById(R.id.tv_title, View.GONE);
            setVisibilityById(R.id.bottom_view, View.GONE);
        }
        LinearLayout appendLl = findView(R.id.append_ll);
        // Rebuilding is triggered when the child count differs from the number of entries. Entries
        // with neither a report nor a description are skipped when adding, so whenever such an
        // entry exists the counts never match and the list is cleared and rebuilt on every bind.
        if (!ListUtils.isEmpty(cases.caseAppendReportFromSingleInterfaces) &&
                appendLl.getChildCount() != cases.caseAppendReportFromSingleInterfaces.size()) {
            setVisibilityById(R.id.append_ll, View.VISIBLE);
            appendLl.removeAllViews();
            for (CaseAppendReportFromSingleInterface data : cases.caseAppendReportFromSingleInterfaces) {
                // An entry is kept when it has images or a description; only entries lacking both
                // are dropped.
                if (!(ListUtils.isEmpty(data.appendReport) && TextUtils.isEmpty(data.appendDescription))) {
                    // This local itemView shadows the holder's itemView field; every lookup in
                    // this loop uses the inflated entry view.
                    View itemView = LayoutInflater.from(context).inflate(R.layout.case_record_append_patient_special_show, null);
                    LinearLayout ll_info = itemView.findViewById(R.id.info_ll);
                    LinearLayout ll_image = itemView.findViewById(R.id.image_ll);
                    TextView tv_other_disease_info = itemView.findViewById(R.id.tv_other_disease_info);
                    TextView tv_check_info = itemView.findViewById(R.id.tv_check_info);
                    PhotoShowView photoShowView = itemView.findViewById(R.id.ps_image);
                    TextView tvAppendTime = itemView.findViewById(R.id.tv_append_time);
                    if (!TextUtils.isEmpty(data.createTime)) {
                        tvAppendTime.setText(String.format(context.getString(R.string.append_time_format), DateUtils.format(data.createTime, DateUtils.DEFAULT_FORMAT)));
                    }
                    if (!TextUtils.isEmpty(data.appendDescription)) {
                        ll_info.setVisibility(View.VISIBLE);
                        tv_other_disease_info.setText(data.appendDescription);
                    } else {
                        ll_info.setVisibility(View.GONE);
                    }
                    if (!ListUtils.isEmpty(data.appendReport)) {
                        ll_image.setVisibility(View.VISIBLE);
                        // Images go to the PhotoShowView with showBigImage as the tap handler; the
                        // report description text is set only when images exist.
                        photoShowView.setImageList(data.appendReport).showPhotos(this::showBigImage);
                        tv_check_info.setText(data.appendReportDescription);
                    } else {
                        ll_image.setVisibility(View.GONE);
                    }
                    appendLl.addView(itemView);
                }
            }
        } else if (ListUtils.isEmpty(cases.caseAppendReportFromSingleInterfaces)) {
            // Only an empty entry list hides append_ll. When entries exist and the counts already
            // match, the existing views are kept as they are.
            setVisibilityById(R.id.append_ll, View.GONE);
        }
        // The ask time line is shown only for a non-empty created time, formatted with
        // DateUtils.DEFAULT_FORMAT into the ask_time_format string.
        if (!TextUtils.isEmpty(cases.getCreatedTime())) {
            setVisibilityById(R.id.tv_ask_time, View.VISIBLE);
            setTextById(R.id.tv_ask_time, String.format(context.getString(R.string.ask_time_format), DateUtils.format(cases.getCreatedTime(), DateUtils.DEFAULT_FORMAT)));
        } else {
            setVisibilityById(R.id.tv_ask_time, View.GONE);
        }
    }
}
