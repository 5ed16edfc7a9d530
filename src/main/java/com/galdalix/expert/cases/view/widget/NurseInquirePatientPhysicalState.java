/*
 * Shows a nurse's record of a patient's mental status, physiological state, nursing history and
 * attachment photos, using a layout that every constructor inflates. setView shows each text
 * section only when its string is non-empty and shows the photo strip only for a non-empty list.
 * It hides the outer container when none of the four holds data. Tapping a photo opens a
 * full-screen preview starting at the tapped image.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;

import com.common.base.model.cases.BigImgBean;
import com.common.base.model.cases.CaseDetail;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.PhotoShowView;
import com.galdalix.expert.cases.R;

import java.util.List;

import me.nereo.multi_image_selector.utils.ImagePreviewUtils;

/**
 * 护士问询患者-身体状态
 */
public class NurseInquirePatientPhysicalState extends FrameLayout {


    /**
     * View lookups cached once in initView, so setView does not search the tree on every bind.
     */
    private NursePhysicalStateHolder views;

    public NurseInquirePatientPhysicalState(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Passing this as parent attaches the inflated layout directly under the FrameLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_nurse_inquire_show_part_1, this);

        views = new NursePhysicalStateHolder(view);
    }

    /**
     * Passed to showPhotos as the tap handler. It previews the bean's full image list opened at
     * the bean's position.
     */
    private void showBigImages(BigImgBean bigImgBean) {
        ImagePreviewUtils.preview(
                getContext(),
                bigImgBean.absolutelyImgList,
                bigImgBean.position
        );
    }

    /**
     * content must be non-null. Each call overwrites the visibility of every section, so a view
     * can be rebound to another record.
     */
    public void setView(CaseDetail content) {
        // Becomes true if any one of the four sections has data; it decides the outer container's
        // visibility.
        boolean haveData = false;


        // An empty string hides the row, so stale text from an earlier bind is never visible.
        if (StringUtils.isEmpty(content.mentalStatus)) {
            views.mentalStatusLayout.setVisibility(GONE);
        } else {
            haveData = true;
            TextViewUtils.setText(views.mentalStatusText, content.mentalStatus);
            views.mentalStatusLayout.setVisibility(VISIBLE);
        }

        if (StringUtils.isEmpty(content.physiologicalState)) {
            views.physiologicalStateLayout.setVisibility(GONE);
        } else {
            haveData = true;
            TextViewUtils.setText(views.physiologicalStateText, content.physiologicalState);
            views.physiologicalStateLayout.setVisibility(VISIBLE);
        }

        if (StringUtils.isEmpty(content.nursingHistory)) {
            views.nursingHistoryLayout.setVisibility(GONE);
        } else {
            haveData = true;
            TextViewUtils.setText(views.nursingHistoryText, content.nursingHistory);
            views.nursingHistoryLayout.setVisibility(VISIBLE);
        }

        // A null or empty list hides the attachment view. Only a non-empty list sets it visible
        // here.
        List<String> attachments = content.nursingAttachments;
        if (attachments != null && attachments.size() > 0) {
            haveData = true;
            views.attachmentView.setVisibility(VISIBLE);
            views.attachmentView.setImageList(content.nursingAttachments)
                    .showPhotos(this::showBigImages);
        } else {
            views.attachmentView.setVisibility(GONE);
        }

        // Example: only nursingHistory set gives haveData true, so the container shows with one
        // visible row.
        if (haveData) {
            views.physicalStateLayout.setVisibility(VISIBLE);
        } else {
            views.physicalStateLayout.setVisibility(GONE);
        }
    }


    /**
     * Finds every section's text and layout views once, from the inflated layout.
     */
    static class NursePhysicalStateHolder {
        LinearLayout mentalStatusLayout, physiologicalStateLayout, nursingHistoryLayout;
        TextView mentalStatusText, physiologicalStateText, nursingHistoryText;
        PhotoShowView attachmentView;
        /**
         * Outer container that wraps all sections.
         */
        LinearLayout physicalStateLayout;

        NursePhysicalStateHolder(View view) {
            mentalStatusText = view.findViewById(R.id.tv_mental_status);
            mentalStatusLayout = view.findViewById(R.id.ll_mental_status);

            physiologicalStateText = view.findViewById(R.id.tv_physiological_state);
            physiologicalStateLayout = view.findViewById(R.id.ll_physiological_state);

            nursingHistoryText = view.findViewById(R.id.tv_nursing_history);
            nursingHistoryLayout = view.findViewById(R.id.ll_nursing_history);

            attachmentView = view.findViewById(R.id.photo_show_view);
            physicalStateLayout = view.findViewById(R.id.ll_item_nurse_physical_state);
        }
    }

    public NurseInquirePatientPhysicalState(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NurseInquirePatientPhysicalState(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NurseInquirePatientPhysicalState(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
