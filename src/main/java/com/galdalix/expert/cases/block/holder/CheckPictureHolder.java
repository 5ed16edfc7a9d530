/*
 * Shows the assistant examination attachments as photos, with their description below. Each
 * attachment path is turned into a full URL by UrlUtils.buildImageUrl and given to PhotoShowView.
 * A tap comes back as a BigImgBean and opens ImagePreviewUtils at that image's position.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.cases.BigImgBean;
import com.common.base.model.cases.CaseDetail;
import com.common.base.util.UrlUtils;
import com.common.base.view.widget.PhotoShowView;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ImagePreviewUtils;

public class CheckPictureHolder extends BaseViewHolder<CaseDetail> {

    public CheckPictureHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_check_picture_holder, parent, context);
    }

    @Override
    public void bindData(CaseDetail t) {
        PhotoShowView photoShowView = (PhotoShowView) findView(R.id.photo_show_view);
        // With no attachments the photo view is not updated, so it keeps any list set by an
        // earlier bind.
        if (t.getAssistantExaminationPart() != null && !ListUtils.isEmpty(t.getAssistantExaminationPart().getAttachments())) {
            List<String> strings = t.getAssistantExaminationPart().getAttachments();
            if(strings==null){
                strings = new ArrayList<>();
            }
            List<String> absolutelyImgList = new ArrayList<>();
            // Order is kept, so preview position i matches attachment i.
            for (int i = 0; i <strings.size() ; i++) {
                absolutelyImgList.add(UrlUtils.buildImageUrl(strings.get(i)));
            }
            photoShowView.setImageList(absolutelyImgList).showPhotos(this::previewImage);
        }
        // tv_info_mental is shown and filled only when imgDes has text; otherwise it keeps its
        // prior state.
        if (!TextUtils.isEmpty(t.assistantExaminationPart.imgDes)) {
            setViewVisibility(R.id.tv_info_mental, View.VISIBLE);
            setText(R.id.tv_info_mental, t.assistantExaminationPart.imgDes);
        }
    }

    /**
     * Opens the preview on the URL list carried by the BigImgBean, starting at its position.
     */
    private void previewImage(BigImgBean info) {
        ImagePreviewUtils.preview(context, info.absolutelyImgList, info.position);
    }

}
