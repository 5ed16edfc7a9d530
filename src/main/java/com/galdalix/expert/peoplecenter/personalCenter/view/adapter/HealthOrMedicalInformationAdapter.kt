/*
 * Binds a list of HomeFeedModel entries into one row layout, which shows either as a content card
 * or as a "more" row. onBindView reads the payload that matches the entry's resource type to fill
 * the title, the cover image and a detail URL. It then sets a click that routes to a live room, a
 * recorded post or a video article, or otherwise opens that URL. Entries whose type is "custom"
 * skip all of this and only toggle visibility so the more row shows instead of the card. Holders
 * come from createBindingViewHolder and are cast back to ViewHolder during binding.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.constants.ShareUrls
import app.router.RouterHelper
import com.common.base.base.util.LoginNavigator
import com.common.base.util.ImageLoader
import com.common.base.util.StringUtils
import com.common.base.util.TextViewUtils
import com.common.base.view.base.recyclerview.BaseBindingRecyclerViewAdapter
import com.common.base.view.base.vlayout.BaseBindingViewHolder
import com.lorvario.homedzj.model.HomeFeedModel
import com.galdalix.expert.peoplecenter.R
import com.galdalix.expert.peoplecenter.databinding.ItemHealthOrMedicalInformationBinding

class HealthOrMedicalInformationAdapter(context: Context?, list: MutableList<HomeFeedModel>) : BaseBindingRecyclerViewAdapter<HomeFeedModel, ItemHealthOrMedicalInformationBinding>(context, list) {
    /**
     * Every position reports the same layout resource as its view type, so all rows share one
     * holder kind.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_health_or_medical_information
    }

    override fun getLayoutId(): Int {
        return R.layout.item_health_or_medical_information
    }

    /**
     * Inflates without attaching to the parent; the RecyclerView attaches the row itself.
     */
    override fun createBindingViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BaseBindingViewHolder<ItemHealthOrMedicalInformationBinding> {
        val binding = ItemHealthOrMedicalInformationBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    protected override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val homeFeedModel = mData[position]
        // The cast holds because createBindingViewHolder is the only source of holders here and
        // always returns ViewHolder.
        val binding = (holder as ViewHolder).binding
        // Stays empty when the resource type matches no branch, when its payload is null, or when
        // the branch builds no URL (type 52).
        var link = ""
        if (homeFeedModel.getType() != "custom") {
            var img = ""
            var title = ""
            // Each branch reads only its own payload and skips it when null, leaving title and
            // image empty. Types 51 and 85 both read the VIDEO payload for display. Types 55 and
            // 57 set no image, so their cover comes from the album cover or the placeholder.
            when (homeFeedModel.getResourceType()) {
                49 -> if (homeFeedModel.getNEWS() != null) {
                    link = String.format(ShareUrls.Detail.NEWS_DETAIL, homeFeedModel.getNEWS().code)
                    img = homeFeedModel.getNEWS().img
                    title = homeFeedModel.getNEWS().title
                }
                50 -> if (homeFeedModel.getPOPULAR_SCIENCE() != null) {
                    link = String.format(ShareUrls.Detail.POPULAR_DETAIL, homeFeedModel.getPOPULAR_SCIENCE().code)
                    img = homeFeedModel.getPOPULAR_SCIENCE().img
                    title = homeFeedModel.getPOPULAR_SCIENCE().title
                }
                51, 85 -> if (homeFeedModel.getVIDEO() != null) {
                    link = String.format(ShareUrls.Video.VIDEO_CONTENT_DETAIL, homeFeedModel.getVIDEO().code)
                    img = homeFeedModel.getVIDEO().img
                    title = homeFeedModel.getVIDEO().title
                }
                // No link is built here because the click handler sends type 52 straight to the
                // live room.
                52 -> if (homeFeedModel.getLIVE_VIDEO() != null) {
                    img = homeFeedModel.getLIVE_VIDEO().img
                    title = homeFeedModel.getLIVE_VIDEO().title
                }
                55 -> if (homeFeedModel.getCASE() != null) {
                    link = String.format(ShareUrls.CaseUrls.CASE_DETAIL_WITH_TYPE, homeFeedModel.getCASE().code)
                    title = homeFeedModel.getCASE().title
                }
                57 -> if (homeFeedModel.getARTICLE() != null) {
                    link = String.format(ShareUrls.Academic.ACADEMIC_DETAIL, homeFeedModel.getARTICLE().code)
                    title = homeFeedModel.getARTICLE().title
                }
                else -> {
                }
            }
            TextViewUtils.setText(binding.tvTitle, title)
            // Copies the link into a val so the click lambda keeps the value computed for this
            // bind.
            val finalLink = link
            binding.relativeLayout.setOnClickListener {
                // The resource type is checked again at click time. Only types 52, 85 and 51
                // bypass finalLink, and each of them does nothing when its payload is null. Type
                // 85 opens ARCHIVED_VIDEO even though its title and image came from VIDEO.
                if (52 == homeFeedModel.getResourceType()) {
                    // 直播
                    homeFeedModel.getLIVE_VIDEO()?.let { live -> RouterHelper.getRouter().openRoom(context, live.code.toString(), "") }
                } else if (85 == homeFeedModel.getResourceType()) {
                    // 录播
                    homeFeedModel.getARCHIVED_VIDEO()?.let { video -> RouterHelper.getRouter().openPost(context, video.code, null, "page") }
                } else if (51 == homeFeedModel.getResourceType()) {
                    homeFeedModel.getVIDEO()?.let { video -> RouterHelper.getRouter().openArticle(context, video.code, "CONTENT_VIDEO") }
                } else {
                    LoginNavigator.openUrl(context, finalLink)
                }
            }
            // The album cover takes priority over the payload image. With neither, the empty-state
            // drawable is set so a recycled row does not keep an old cover.
            if (!StringUtils.isEmpty(homeFeedModel.getAlbumItemCover())) {
                ImageLoader.loadImageSafely(context, homeFeedModel.getAlbumItemCover(), binding.ivCover)
            } else if (!StringUtils.isEmpty(img)) {
                ImageLoader.loadImageSafely(context, img, binding.ivCover)
            } else {
                binding.ivCover.setImageResource(R.drawable.common_ic_empty)
            }
        }
        // Runs for every entry, custom ones included, so recycled rows always switch correctly
        // between the card and the more row.
        binding.llRealItem.setVisibility(if (homeFeedModel.getType() != "custom") View.VISIBLE else View.GONE)
        binding.tvMore.setVisibility(if (homeFeedModel.getType() != "custom") View.GONE else View.VISIBLE)
    }


    /**
     * Adds nothing to the base holder; it gives onBindView a concrete type to cast to.
     */
    class ViewHolder(binding: ItemHealthOrMedicalInformationBinding) : BaseBindingViewHolder<ItemHealthOrMedicalInformationBinding>(binding)
}
