/*
 * Shows home-page floor configs as one vlayout section. Each bound row gets its margins and
 * background from its config, and then a title image that opens a deep link or web URL when
 * tapped. onBindView drives each bind: it calls applyItemStyle and then reads the header config,
 * which decides whether the title is shown and wired.
 */
package com.lorvario.homedzj.view.adapter.homeV3

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.common.base.base.util.DeepLinkUtil
import com.common.base.util.ImageLoader
import com.common.base.util.StringUtils
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter
import com.common.base.view.base.vlayout.BaseBindingViewHolder
import com.lorvario.homedzj.databinding.HomeReResearchItemBinding
import com.lorvario.homedzj.model.BackGroundConfig
import com.lorvario.homedzj.model.HomeFloorDataConfig
import com.lorvario.homedzj.model.HomeFloorMarginConfig
import com.lorvario.homedzj.view.fragment.home.v4.HomeFragmentK
import com.lorvario.homedzj.view.fragment.home.v4.HomeReResearchListFragment
import com.galbetra.android.lib.util.DensityUtil
import com.galbetra.android.lib.util.ListUtils
import com.galbetra.android.lib.util.LogUtils

class HomeReResearchListAdapter(
    var activity: HomeFragmentK,
    private var swipeRefreshLayout: SwipeRefreshLayout,
    context: Context?,
    val viewType: Int,
    list: List<HomeFloorDataConfig>
) : BaseBindingDelegateAdapter<HomeFloorDataConfig, HomeReResearchItemBinding>(context, list) {
    var fragment: HomeReResearchListFragment? = null


    /**
     * Either config may be null, and each one is applied on its own, so a row can get margins
     * without a background, or a background without margins.
     */
    private fun applyItemStyle(
        holder: ViewHolder,
        config: HomeFloorMarginConfig?,
        backGroundConfig: BackGroundConfig?
    ) {
        // 应用单个配置item的编辑信息(比如间距，背景色等)
        config?.apply {

            val props =
                holder.binding!!.linearLayout.layoutParams as RecyclerView.LayoutParams
            var layoutParams = props ?: RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(context, 1f)
            )

            // Each margin in the config is in dp and is converted to pixels before it is written
            // into the row's existing layout params.
            layoutParams.leftMargin = DensityUtil.dpToPx(context, blankLeftMargin)
            layoutParams.topMargin = DensityUtil.dpToPx(context, blankTopMargin)
            layoutParams.rightMargin = DensityUtil.dpToPx(context, blankRightMargin)
            layoutParams.bottomMargin = DensityUtil.dpToPx(context, blankBottomMargin)
        }
        // 同理 此处应用的是背景图或背景色
        backGroundConfig?.apply {
            // A background image wins over a color, so the color is read only when no image URL is
            // set.
            if (backGroundImage != null) {
                ImageLoader.setBackgroundFromUrl(
                    context,
                    backGroundImage,
                    holder.binding!!.linearLayout
                )
            } else if (!StringUtils.isEmpty(backGroundColor)) {
                // Color.parseColor throws IllegalArgumentException for text it cannot read. The
                // error is logged and the row keeps its previous background.
                try {
                    holder.binding!!.linearLayout.setBackgroundColor(Color.parseColor(backGroundColor))
                } catch (e: Exception) {
                    LogUtils.logError("颜色转换错误")
                }


            }
        }

    }

    /**
     * SingleLayoutHelper gives this adapter's rows a single-item section in the vlayout page.
     */
    override fun createLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    /**
     * Every position returns the constructor's viewType, so all rows in this section share one
     * holder type.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseBindingViewHolder<HomeReResearchItemBinding> =
        ViewHolder(
            HomeReResearchItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false

            )
        )
    class ViewHolder(binding: HomeReResearchItemBinding?) :
        BaseBindingViewHolder<HomeReResearchItemBinding>(binding)

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of another type, a missing binding or an empty list end the bind early, with no
        // styling and no title change.
        if (holder !is ViewHolder) return
        val viewHolder: ViewHolder = holder
        val itemBinding = viewHolder.binding ?: return
        if (ListUtils.isEmpty(list)) return

        // Styling runs before the header check, so rows without a header still get their spacing
        // and background.
        applyItemStyle(viewHolder, list[position].blankInstanceReqDto, list[position].backGroundReqDto)
        // Without header config the title is hidden and its click listener cleared.
        val headerIconReqDto=list[position].headerIconReqDto?:run{
            itemBinding.title.visibility=View.GONE
            itemBinding.title.setOnClickListener(null)
            return
        }
        // If a header exists but has no icon, the title stays hidden. The click listener below is
        // still attached to it.
        headerIconReqDto.headerIcon?.let {
            ImageLoader.loadImageWithSize(context, it,itemBinding.title)
            itemBinding.title.visibility=View.VISIBLE
        }?:run{
            itemBinding.title.visibility=View.GONE
        }
        // Setting the listener on every bind replaces the one left by the row this recycled holder
        // showed before. The lambda captures this row's header config, so taps use its native and
        // H5 links.
        itemBinding.title.setOnClickListener {
            DeepLinkUtil.handleDeepLinkOrUrl(
                context,
                headerIconReqDto.nativeJumpLink,
                headerIconReqDto.h5JumpLink
            )
        }
    }

}
