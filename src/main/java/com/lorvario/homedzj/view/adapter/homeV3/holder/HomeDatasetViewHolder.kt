/*
 * Binds one home-feed column item. bindData turns the item's resource type name into a numeric
 * code, then uses that code to pick a detail URL and decide whether the play icon shows. It fills
 * the images and texts and sets click listeners that capture the code and URL. Taps on the cover,
 * title or advice text go through jumpToDetail. The two "see all" views route to a column homepage
 * built from the column code.
 */
package com.lorvario.homedzj.view.adapter.homeV3.holder

import app.router.RouterHelper
import app.common.constants.ShareUrls
import android.content.Context
import android.view.View
import com.common.base.base.util.NavigationUtil
import com.common.base.base.util.RouterUtil
import com.common.base.util.ImageLoader
import com.common.base.util.StringUtils
import com.common.base.util.TextBinder
import com.common.base.view.base.vlayout.BaseBindingViewHolder
import com.lorvario.homedzj.databinding.HomeItemDatasetPopularizeScienceBinding
import com.lorvario.homedzj.model.HomeColumnPageConfig

class HomeDatasetViewHolder(binding: HomeItemDatasetPopularizeScienceBinding) : BaseBindingViewHolder<HomeItemDatasetPopularizeScienceBinding>(binding) {

    fun bindData(homeColumnPageConfig: HomeColumnPageConfig, context: Context) {
        var showPlayerIcon = true
        var url = ""
        // For example, "CASE" maps to 55, so url becomes CASE_DETAIL_WITH_TYPE formatted with
        // resourceId and the play icon is hidden. "VIDEO" maps to 51, so url stays empty and the
        // icon stays visible.
        val type = mapResourceType(homeColumnPageConfig.resourceType)
        if (type == 55) {
            url = String.format(ShareUrls.CaseUrls.CASE_DETAIL_WITH_TYPE, homeColumnPageConfig.resourceId)
            showPlayerIcon = false
        } else if (type == 57) {
            url = String.format(ShareUrls.Academic.ACADEMIC_DETAIL, homeColumnPageConfig.resourceId)
            showPlayerIcon = false
        } else if (type == 49) {
            url = String.format(ShareUrls.Detail.NEWS_DETAIL, homeColumnPageConfig.resourceId)
            showPlayerIcon = false
        } else if (type == 50) {
            url = String.format(ShareUrls.Detail.POPULAR_DETAIL, homeColumnPageConfig.resourceId)
            showPlayerIcon = false
        } else if (type != 51 && type != 52 && type != 66 && type != 85) {
            // Only video, live video, conference and archived video show the play icon
            showPlayerIcon = false
        }

        // run returns Unit rather than null, so the let branch runs only when icon itself is null;
        // a present icon is loaded and shown, a missing one hides ivFlag.
        homeColumnPageConfig.icon?.run {
            ImageLoader.loadImageSafely(context, this, binding.ivFlag)
            binding.ivFlag.visibility = View.VISIBLE
        } ?: let {
            binding.ivFlag.visibility = View.GONE
        }
        // Exactly one of topImg and space is visible: the cover when it exists, otherwise the
        // space view.
        homeColumnPageConfig.cover?.run {
            ImageLoader.loadImageSafely(context, this, binding.topImg)
            binding.topImg.visibility = View.VISIBLE
            binding.space.visibility = View.GONE
        } ?: let {
            binding.topImg.visibility = View.GONE
            binding.space.visibility = View.VISIBLE
        }
        binding.ivPlayer.visibility = if (showPlayerIcon) View.VISIBLE else View.GONE
        TextBinder.bindText(binding.introduction, homeColumnPageConfig.title)
        TextBinder.bindText(binding.value, homeColumnPageConfig.diagnosisAdvice)
        binding.time.text = homeColumnPageConfig.createTime
        // Listeners are set again on every bind so a recycled holder captures this item's type,
        // url and config instead of a previous item's.
        binding.topImg.setOnClickListener { view -> onTopImgClick(context, type, homeColumnPageConfig, url, view) }
        binding.introduction.setOnClickListener { view -> onIntroductionClick(context, type, homeColumnPageConfig, url, view) }
        binding.value.setOnClickListener { view -> onValueClick(context, type, homeColumnPageConfig, url, view) }
        binding.toAll.setOnClickListener { view -> onToAllClick(context, homeColumnPageConfig, view) }
        binding.ivToAll.setOnClickListener { view -> onToAllIconClick(context, homeColumnPageConfig, view) }
    }

    /**
     * Cover, title and advice taps share one behaviour: each forwards the resource id with the
     * type and url computed in bindData.
     */
    private fun onValueClick(context: Context, type: Int, homeColumnPageConfig: HomeColumnPageConfig, url: String, v: View) {
        jumpToDetail(context, type, homeColumnPageConfig.resourceId, url)
    }

    private fun onTopImgClick(context: Context, type: Int, homeColumnPageConfig: HomeColumnPageConfig, url: String, v: View) {
        jumpToDetail(context, type, homeColumnPageConfig.resourceId, url)
    }

    private fun onIntroductionClick(context: Context, type: Int, homeColumnPageConfig: HomeColumnPageConfig, url: String, v: View) {
        jumpToDetail(context, type, homeColumnPageConfig.resourceId, url)
    }

    private fun onToAllIconClick(context: Context, homeColumnPageConfig: HomeColumnPageConfig, v: View) {
        // The item's columnCode is formatted into the code query parameter; onToAllClick builds
        // the same URL, so the icon and the text lead to the same page.
        RouterUtil.routeUrl(context, String.format("lorvario://com.galbetra/flutter?url=/news/homepage&code=%s", homeColumnPageConfig.columnCode))
    }

    private fun onToAllClick(context: Context, homeColumnPageConfig: HomeColumnPageConfig, v: View) {
        RouterUtil.routeUrl(context, String.format("lorvario://com.galbetra/flutter?url=/news/homepage&code=%s", homeColumnPageConfig.columnCode))
    }

    // Maps the resource type name to its numeric type; empty or unknown names map to 200
    private fun mapResourceType(resourceType: String?): Int {
        // StringUtils.isEmpty covers null and empty names, and they map to 200 like unknown names.
        // The 200 code matches no branch in bindData or jumpToDetail, so it gets no play icon and
        // falls to URL navigation.
        return if (StringUtils.isEmpty(resourceType)) {
            200
        } else when (resourceType) {
            "NEWS" -> 49
            "POPULAR_SCIENCE" -> 50
            "HEALTH_POPULAR" -> 50
            "CASE" -> 55
            "HEAD" -> 56
            "ARTICLE" -> 57
            "ALBUM" -> 80
            "ARCHIVED_VIDEO" -> 85
            "LIVE_VIDEO" -> 52
            "VIDEO" -> 51
            "CONFERENCE" -> 66
            else -> 200
        }
    }

    /**
     * Codes 52, 85, 51 and 66 open through the router using only the resource id and ignore url.
     * Every other code, including 49, 50, 55 and 57, navigates to the url prepared in bindData.
     */
    private fun jumpToDetail(context: Context, type: Int, id: String, url: String) {
        if (52 == type) {
            RouterHelper.getRouter().openRoom(context,id,"")
        }else if(85 == type){
            RouterHelper.getRouter().openPost(context,id,null,"page")
        }else if (51 == type) {
            RouterHelper.getRouter().openArticle(context,id,"CONTENT_VIDEO")
        }else if (66 == type) {
            RouterHelper.getRouter().openCourse(context,id,"")
        }else {
            NavigationUtil.navigate(context, url)
        }
    }
}
