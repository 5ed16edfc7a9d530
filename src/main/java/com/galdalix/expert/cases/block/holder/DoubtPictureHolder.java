/*
 * Shows the case attachments as a photo grid under a title read from the app config store. Each
 * attachment path is turned into an absolute URL before display, and tapping a photo opens a
 * preview with the image list and tapped position carried by the callback bean. With no
 * attachments the whole picture area is hidden.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.BigImgBean;
import com.common.base.model.cases.CaseDetail;
import com.common.base.util.TextViewUtils;
import com.common.base.util.UrlUtils;
import com.common.base.view.widget.PhotoShowView;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ImagePreviewUtils;

/**
 * Description:疑问图片
 */

public class DoubtPictureHolder extends BaseViewHolder<CaseDetail> {
    public DoubtPictureHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_doubt_picture_holder, parent, context);
    }

    @Override
    public void bindData(CaseDetail caseDetail) {
        TextViewUtils.setText((TextView) findView(R.id.tv_title), AppConfigStore.getInstance().getResString(R.string.question_picture));
        PhotoShowView photoShowView = (PhotoShowView) findView(R.id.photo_show_view);
        if (!ListUtils.isEmpty(caseDetail.getAttachments())) {
            findView(R.id.ll_view).setVisibility(View.VISIBLE);
            List<String> absoluteImgList = caseDetail.getAttachments();
            if (absoluteImgList == null) {
                absoluteImgList = new ArrayList<>();
            }
            List<String> showImgList = new ArrayList<>();
            // Conversion keeps the order, so position i in the shown list matches attachment i,
            // which keeps preview positions aligned.
            for (int i = 0; i < absoluteImgList.size(); i++) {
                showImgList.add(UrlUtils.toAbsoluteUrl(absoluteImgList.get(i)));
            }
            photoShowView.setImageList(showImgList).showPhotos(this::openPreview);
        } else {
            findView(R.id.ll_view).setVisibility(View.GONE);
        }
    }


    /**
     * Passes the list and index carried by the bean straight to the preview, so it opens at the
     * tapped image.
     */
    private void openPreview(BigImgBean bigImgBean) {
        ImagePreviewUtils.preview(context, bigImgBean.absolutelyImgList, bigImgBean.position);
    }
}
