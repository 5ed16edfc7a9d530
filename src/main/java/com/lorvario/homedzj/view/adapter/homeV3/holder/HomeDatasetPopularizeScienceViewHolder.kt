/*
 * Binds one HomeColumnPageConfig into a content card for the home feed. The numeric type picks the
 * badge drawable and decides whether the player icon shows. The cover image, title and formatted
 * creation time come from the data. The "to all" button routes to the news homepage.
 */
package com.lorvario.homedzj.view.adapter.homeV3.holder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.common.base.base.util.RouterUtil
import com.common.base.util.ImageLoader
import com.common.base.view.base.vlayout.BaseBindingViewHolder
import com.lorvario.homedzj.R
import com.lorvario.homedzj.databinding.HomeItemDatasetPopularizeScienceBinding
import com.lorvario.homedzj.model.HomeColumnPageConfig
import com.galbetra.android.lib.util.DateUtil

class HomeDatasetPopularizeScienceViewHolder(binding: HomeItemDatasetPopularizeScienceBinding) :
    BaseBindingViewHolder<HomeItemDatasetPopularizeScienceBinding>(binding) {
    /**
     * Builds the fixed news homepage route and hands it to RouterUtil. The tapped view is not
     * used.
     */
    private fun openNewsHomepage(context: Context, view: View?) {

        val url = String.format(
            "lorvario://com.galbetra/flutter?url=/news/homepage&code=%s",
            "******"
        )
        RouterUtil.routeTo(context, url)
    }

    /**
     * 绑定数据
     */
    fun bindData(data: HomeColumnPageConfig, context: Context, type: Int) {
        // 0 means no badge was chosen. Real drawable ids are non-zero, so 0 marks an unmapped
        // type.
        var flag = 0
        var playerVisible = 0
        // Types 12, 13 and 14 also show the player icon. Types 10, 11, 15 and 16 only set a badge.
        // Any other type keeps both defaults.
        when (type) {
            14 -> {
                flag = R.drawable.home_dzj_icon_medical_videos
                playerVisible = 1
            }
            13 -> {
                flag = R.drawable.home_dzj_icon_live_video
                playerVisible = 1
            }
            12 -> {
                flag = R.drawable.home_dzj_icon_doctor_conference
                playerVisible = 1
            }
            15 -> {
                flag = R.drawable.home_dzj_icon_medical_case
            }
            16 -> {
                flag = R.drawable.home_dzj_icon_multimedia_medical_encyclopedia
            }
            11 -> {
                flag = R.drawable.home_dzj_icon_academic_research
            }
            10 -> {
                flag = R.drawable.home_dzj_icon_news
            }
        }
        // For an unmapped type, ivFlag is not touched, so it keeps whatever image it already
        // shows.
        if (flag > 0) {
            binding.ivFlag.setImageDrawable(ContextCompat.getDrawable(context, flag))
        }
        // This is set on every bind, so a card reused for a non-video type hides a player icon
        // left from an earlier bind.
        binding.ivPlayer.visibility = if (playerVisible == 1) View.VISIBLE else View.GONE
        binding.toAll.setOnClickListener { v: View -> openNewsHomepage(context, v) }
        ImageLoader.loadImageSafely(context, data.cover, binding.topImg)
        binding.introduction.text = data.title
        val encyclopediasTime: String = DateUtil.formatDate(data?.createTime, DateUtil.DEFAULT_FORMAT)
        binding.time.text = encyclopediasTime

    }

}
