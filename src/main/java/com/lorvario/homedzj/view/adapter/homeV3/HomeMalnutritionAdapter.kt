/*
 * Renders a single nutrition entry card in a vlayout-based home list. Binding first applies the
 * floor margins, header icon and background taken from the list entry at the bound position. It
 * then shows the image only when the user is logged in and a spec has been fetched, and otherwise
 * collapses the card to zero height. loadNutritionSpec is public and must be called to fetch the
 * spec. Its result is stored in nutritionSpec, and item 0 is then rebound, so onBindView runs
 * again against the new state.
 */
package com.lorvario.homedzj.view.adapter.homeV3

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.common.base.base.util.DeepLinkUtil
import com.common.base.base.util.LoginNavigator
import com.common.base.init.AppConfigStore
import com.common.base.util.ImageLoader
import com.common.base.util.RequestHelper
import com.common.base.util.StringUtils
import com.common.base.util.UrlUtils
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter
import com.common.base.view.base.vlayout.BaseBindingViewHolder
import com.lorvario.homedzj.databinding.HomeDzjMalnutritionItemBinding
import com.lorvario.homedzj.model.BackGroundConfig
import com.lorvario.homedzj.model.HeaderIconConfig
import com.lorvario.homedzj.model.HomeFloorDataConfig
import com.lorvario.homedzj.model.HomeFloorMarginConfig
import com.lorvario.homedzj.model.HomeNutritionSpec
import com.lorvario.homedzj.net.HomeApi
import com.lorvario.homedzj.net.HomeApiProvider
import com.galbetra.android.lib.util.DensityUtil
import com.galbetra.android.lib.util.ListUtils
import com.galbetra.android.lib.util.LogUtils

/**
 * Home V3 nutrition card adapter.
 *
 * Shows the nutrition entry image for logged-in users only.
 */
class HomeMalnutritionAdapter(context: Context?, val viewType: Int, list: List<HomeFloorDataConfig>)
    : BaseBindingDelegateAdapter<HomeFloorDataConfig, HomeDzjMalnutritionItemBinding>(context, list) {

    private var nutritionSpec: HomeNutritionSpec? = null
    /**
     * Holder from the most recent bind; the background branch of bindFloorConfig reads it with a
     * non-null assertion.
     */
    private var currentHolder: ViewHolder? = null

    /**
     * Set once margins have been applied; leftMargin and rightMargin keep those margins in pixels.
     */
    private var hadSetMargin = false
    private var leftMargin = 0
    private var rightMargin = 0

    class ViewHolder(binding: HomeDzjMalnutritionItemBinding?) : BaseBindingViewHolder<HomeDzjMalnutritionItemBinding>(binding)

    override fun createLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    /**
     * Every position returns the same type, the constructor's viewType plus a fixed offset, so all
     * cards share one holder pool.
     */
    override fun getItemViewType(position: Int): Int = viewType + 768

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseBindingViewHolder<HomeDzjMalnutritionItemBinding> {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return ViewHolder(HomeDzjMalnutritionItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as? ViewHolder ?: return
        // Must be assigned before bindFloorConfig, whose background code dereferences
        // currentHolder.
        currentHolder = viewHolder

        // Bind floor config
        if (!ListUtils.isEmpty(list)) {
            // Floor config is applied even when the card is collapsed just below.
            bindFloorConfig(
                viewHolder,
                list[position].blankInstanceReqDto,
                list[position].headerIconReqDto,
                list[position].backGroundReqDto
            )
        }

        // Only show for logged-in users
        val accountInfo = AppConfigStore.getInstance().isLoggedIn()
        // Logged-out users see a collapsed card whether or not a spec was loaded earlier.
        if (!accountInfo) {
            collapseItem(viewHolder)
            return
        }

        val spec = nutritionSpec
        // The spec is null before the first load completes and after a null response, and both
        // cases collapse the card.
        if (spec == null) {
            collapseItem(viewHolder)
            return
        }

        // A null icon skips image loading, but the card is still expanded.
        spec.icon?.let { ImageLoader.loadImageWithSize(context, it, viewHolder.binding.imageView) }
        expandItem(viewHolder)

        // The listener reads nutritionSpec when tapped, so a later reload changes the target URL
        // without a rebind.
        viewHolder.binding.imageView.setOnClickListener { v -> onImageClick(v) }
    }

    /** Loads the nutrition spec when the user is logged in. */
    fun loadNutritionSpec() {
        // When logged out no request is made, and nutritionSpec keeps its previous value.
        if (!AppConfigStore.getInstance().isLoggedIn()) return

        val api: HomeApi = HomeApiProvider.getInstance().getApi()
        RequestHelper.subscribeWithError(
            api.nutritionSpec,
            { spec -> onSpecLoaded(spec) },
            { th -> onSpecError(th) }
        )
    }

    /**
     * A null response clears the spec and rebinds position 0, which collapses the card.
     */
    private fun onSpecLoaded(spec: HomeNutritionSpec?) {
        if (spec != null) {
            updateNutritionSpec(spec)
        } else {
            this.nutritionSpec = null
            notifyItemChanged(0)
        }
    }

    private fun updateNutritionSpec(spec: HomeNutritionSpec) {
        this.nutritionSpec = spec
        // Position 0 is the only item under SingleLayoutHelper.
        notifyItemChanged(0)
    }

    /**
     * Failures leave nutritionSpec unchanged, so the card keeps its last state.
     */
    private fun onSpecError(e: Throwable?) {
        // Silently ignore
    }

    private fun onImageClick(v: View) {
        LoginNavigator.openUrl(context, UrlUtils.formatUrl(nutritionSpec?.url))
    }

    private fun collapseItem(viewHolder: ViewHolder) {
        // Height 0 together with GONE keeps the hidden card from taking vertical space in the
        // list.
        viewHolder.binding.constraintLayout.visibility = View.GONE
        val params = viewHolder.binding.constraintLayout.layoutParams as RecyclerView.LayoutParams
        params.width = RecyclerView.LayoutParams.MATCH_PARENT
        params.height = 0
    }

    private fun expandItem(viewHolder: ViewHolder) {
        // WRAP_CONTENT lets the loaded image determine the card height.
        viewHolder.binding.constraintLayout.visibility = View.VISIBLE
        val params = viewHolder.binding.constraintLayout.layoutParams as RecyclerView.LayoutParams
        params.width = RecyclerView.LayoutParams.MATCH_PARENT
        params.height = RecyclerView.LayoutParams.WRAP_CONTENT
    }

    // ===========================
    // Floor config binding
    // ===========================
    private fun bindFloorConfig(viewHolder: ViewHolder, blankInstanceReqDto: HomeFloorMarginConfig?, headerIconReqDto: HeaderIconConfig?, backGroundReqDto: BackGroundConfig?) {
        if (blankInstanceReqDto != null) {
            val lp = viewHolder.binding.constraintLayout.layoutParams as RecyclerView.LayoutParams
                ?: RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 1f))
            // Each margin is converted from dp to pixels via DensityUtil before it is applied to
            // the layout params.
            leftMargin = DensityUtil.dp2px(context, blankInstanceReqDto.blankLeftMargin)
            rightMargin = DensityUtil.dp2px(context, blankInstanceReqDto.blankRightMargin)
            lp.leftMargin = DensityUtil.dp2px(context, blankInstanceReqDto.blankLeftMargin)
            lp.topMargin = DensityUtil.dp2px(context, blankInstanceReqDto.blankTopMargin)
            lp.rightMargin = DensityUtil.dp2px(context, blankInstanceReqDto.blankRightMargin)
            lp.bottomMargin = DensityUtil.dp2px(context, blankInstanceReqDto.blankBottomMargin)
            hadSetMargin = true

            // The header icon is bound only when a margin config is also present, since this check
            // is nested inside it.
            if (headerIconReqDto != null) {
                ImageLoader.loadImageWithSize(context, headerIconReqDto.headerIcon, viewHolder.binding.title)
                viewHolder.binding.title.setOnClickListener { v -> onHeaderIconClick(headerIconReqDto, v) }
            }
        }

        // A background image takes precedence; the color is used only when the image is null and
        // the color string is non-empty.
        if (backGroundReqDto != null) {
            if (backGroundReqDto.backGroundImage != null) {
                ImageLoader.setBackgroundFromUrl(context, backGroundReqDto.backGroundImage, currentHolder!!.binding.constraintLayout)
            } else if (!StringUtils.isEmpty(backGroundReqDto.backGroundColor)) {
                // Color.parseColor throws on strings it cannot parse, so the error is logged and
                // the background is left as it was.
                try {
                    currentHolder!!.binding.constraintLayout.setBackgroundColor(Color.parseColor(backGroundReqDto.backGroundColor))
                } catch (e: Exception) {
                    LogUtils.error("颜色转换错误")
                }
            }
        }
    }

    private fun onHeaderIconClick(headerIconReqDto: HeaderIconConfig, v: View) {
        // Both the native link and the H5 link are passed along, and DeepLinkUtil decides which
        // one to open.
        DeepLinkUtil.handleDeepLinkOrUrl(context, headerIconReqDto.nativeJumpLink, headerIconReqDto.h5JumpLink)
    }
}
