/*
 * Shows the nursing attachment photos of a case in a PhotoShowView and opens a full-screen preview
 * when one is tapped.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.model.cases.BigImgBean;
import com.common.base.model.cases.CaseDetail;
import com.common.base.view.widget.PhotoShowView;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

import me.nereo.multi_image_selector.utils.ImagePreviewUtils;

public class NurseSupportImageHolder extends BaseViewHolder<CaseDetail> {

    public NurseSupportImageHolder(Context context, ViewGroup root) {
        super(R.layout.case_item_nurse_support_image, root, context);
    }

    /**
     * Receives the tapped photo's data from PhotoShowView and previews the whole absolute image
     * list, starting at the tapped position.
     */
    private void openImagePreview(BigImgBean config) {
        ImagePreviewUtils.preview(context, config.absolutelyImgList, config.position);
    }

    @Override
    public void bindData(CaseDetail data) {
        // An empty or missing attachment list skips the photo view entirely.
        if (!ListUtils.isEmpty(data.nursingAttachments)) {
            PhotoShowView showView = (PhotoShowView) getView(R.id.photo_show_view);
            showView.setImageList(data.nursingAttachments).showPhotos(this::openImagePreview);
        }
    }
}
