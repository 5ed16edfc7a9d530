/*
 * Shows the logged-in user's pending service messages as a nested list inside one home-page floor,
 * styled by the floor's margin, header icon and background configs. onBindView styles the item,
 * then attaches or refreshes the inner cell adapter over the shared peopleServiceList. It then
 * calls updateLoginView, which shows either the list or a login prompt. When logged in,
 * restartTimer loads messages at once and again every 10 seconds unless fragmentIsPause is set.
 * currentViewHolder keeps the last bound holder so the async callbacks can switch views, and
 * stopTimer ends the polling.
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
import com.common.base.init.AppConfigStore
import com.common.base.util.RequestHelper
import com.common.base.util.StringUtils
import com.common.base.util.ImageLoader
import com.common.base.view.base.recyclerview.RecyclerHelper
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter
import com.common.base.view.base.vlayout.BaseBindingViewHolder
import com.lorvario.homedzj.databinding.HomeDzjPeopleServiceListItemBinding
import com.lorvario.homedzj.model.BackGroundConfig
import com.lorvario.homedzj.model.HeaderIconConfig
import com.lorvario.homedzj.model.HomeFloorDataConfig
import com.lorvario.homedzj.model.HomeFloorMarginConfig
import com.lorvario.homedzj.model.MessageFirst
import com.lorvario.homedzj.net.HomeApi
import com.lorvario.homedzj.net.HomeApiProvider
import com.lorvario.homedzj.util.RequestTimer
import com.galbetra.android.lib.util.DensityUtil
import com.galbetra.android.lib.util.ListUtils
import com.galbetra.android.lib.util.LogUtils

/**
 * viewPosition is also the view type returned for every item.
 */
class HomePeopleServiceListAdapter(context: Context?, private val viewPosition: Int, list: List<HomeFloorDataConfig>)
    : BaseBindingDelegateAdapter<HomeFloorDataConfig, HomeDzjPeopleServiceListItemBinding>(context, list) {

    class ViewHolder(binding: HomeDzjPeopleServiceListItemBinding?)
        : BaseBindingViewHolder<HomeDzjPeopleServiceListItemBinding>(binding)

    /**
     * Created in bindRecyclerView only when the inner RecyclerView has no adapter. It reads
     * peopleServiceList directly, so new messages appear by changing that list and then notifying.
     */
    private var cellAdapter: HomePeopleServiceListCellAdapter? = null
    /**
     * Holds the polling timer, or null when not polling. restartTimer and stopTimer always stop it
     * before clearing it, so this adapter keeps at most one timer.
     */
    private var timer: RequestTimer? = null
    // 当前绑定的 viewHolder
    private var currentViewHolder: ViewHolder? = null
    /**
     * Set by code outside this class. While it is true, each tick skips loadMessages, but the
     * timer keeps running.
     */
    var fragmentIsPause: Boolean = false

    /**
     * Shared with cellAdapter and the click handler. It is cleared and refilled in place rather
     * than reassigned, so the cell adapter keeps reading the same instance.
     */
    private val peopleServiceList: ArrayList<MessageFirst> = ArrayList()

    override fun createLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemViewType(i: Int): Int {
        return viewPosition
    }

    /**
     * Each config is applied only when it is non-null, and margins are converted from dp to px.
     * For the background, an image URL wins over a color. A color string that cannot be parsed is
     * logged and leaves the background unchanged.
     */
    private fun bindItemStyle(viewHolder: ViewHolder, marginConfig: HomeFloorMarginConfig?, titleConfig: HeaderIconConfig?, bgConfig: BackGroundConfig?) {
        marginConfig?.let {
            val layoutData = viewHolder.binding!!.linearLayout.layoutParams as RecyclerView.LayoutParams
                    ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 1f))
            layoutData.leftMargin = DensityUtil.dpToPx(context, it.blankLeftMargin)
            layoutData.topMargin = DensityUtil.dpToPx(context, it.blankTopMargin)
            layoutData.rightMargin = DensityUtil.dpToPx(context, it.blankRightMargin)
            layoutData.bottomMargin = DensityUtil.dpToPx(context, it.blankBottomMargin)
        }

        // Tapping the header icon passes both the native and the H5 link to DeepLinkUtil.
        titleConfig?.let { config ->
            ImageLoader.loadImageWithSize(context, config.headerIcon, viewHolder.binding!!.title)
            viewHolder.binding!!.title.setOnClickListener {
                DeepLinkUtil.handleDeepLinkOrUrl(
                        context,
                        config.nativeJumpLink,
                        config.h5JumpLink
                )
            }
        }

        bgConfig?.let { config ->
            val backGroundImage = config.backGroundImage
            if (backGroundImage != null) {
                ImageLoader.setBackgroundFromUrl(context, backGroundImage, viewHolder.binding!!.linearLayout)
            } else {
                if (!StringUtils.isEmpty(config.backGroundColor)) {
                    try {
                        // Color.parseColor throws IllegalArgumentException for unrecognised
                        // strings, which is why the call is wrapped in try/catch.
                        viewHolder.binding!!.linearLayout.setBackgroundColor(Color.parseColor(config.backGroundColor))
                    } catch (e: Exception) {
                        LogUtils.e("颜色转换错误")
                    }

                }
            }
        }
    }

    override fun onCreateBindingViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseBindingViewHolder<HomeDzjPeopleServiceListItemBinding> {
        return ViewHolder(HomeDzjPeopleServiceListItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            currentViewHolder = holder
            // Styling runs only while the inner list still has no adapter, which is the first
            // bind, and only when mDatas is non-empty. Later rebinds skip it.
            if (holder.binding!!.recyclerView.adapter == null && !ListUtils.isEmpty(mDatas)) {
                bindItemStyle(holder, mDatas[position].blankInstanceReqDto, mDatas[position].headerIconReqDto, mDatas[position].backGroundReqDto)
            }
            bindRecyclerView(holder.binding!!.recyclerView)
            // This runs on every bind, so each bind restarts the poll timer and fires an immediate
            // load when logged in.
            updateLoginView(holder)
        }
    }

    /**
     * Both callbacks ignore their result, so peopleServiceList is not updated here. A read message
     * changes only when a later load returns new data.
     */
    private fun markMessageRead(messageCode: String?) {
        RequestHelper.subscribeWithError(HomeApiProvider.getInstance().getApi<HomeApi>().markMessageRead(messageCode),
                { onMarkReadSuccess(it) },
                { onMarkReadError(it) }
        )
    }

    private fun onMarkReadSuccess(model: Boolean) {
        //Nothing to do
    }

    private fun onMarkReadError(e: Throwable) {
        //Nothing to do
    }

    private fun restartTimer() {
        // The old timer is stopped first so that repeated binds do not stack timers. When logged
        // out, timer stays null.
        timer?.let {
            it.stop()
            timer = null
        }
        if (AppConfigStore.getInstance().isLoggedIn) {
            loadMessages()
            timer = RequestTimer()
            // 10 * 1000L gives a 10000 ms interval between polls.
            timer?.start(10 * 1000L) {
                if (!fragmentIsPause) {
                    loadMessages()
                }
            }
        }
    }

    private fun updateMessages(messages: List<MessageFirst>?) {
        messages?.let {
            // The equality check skips notifyDataSetChanged when a poll returns the same messages.
            // A null response leaves the list untouched, while an empty response that differs from
            // the current list clears it.
            if (!ListUtils.isEquals(it, peopleServiceList)) {
                peopleServiceList.clear()
                peopleServiceList.addAll(it)
                cellAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun updateLoginView(holder: ViewHolder) {
        if (AppConfigStore.getInstance().isLoggedIn) {
            restartTimer()
            holder.binding?.recyclerView?.visibility = View.VISIBLE
            holder.binding?.unLogin?.visibility = View.GONE
        } else {
            holder.binding?.unLogin?.visibility = View.VISIBLE
            holder.binding?.recyclerView?.visibility = View.GONE
            holder.binding?.text?.text = "请登录后查看待处理消息。"
        }
    }

    /**
     * Does nothing when logged out. On success the list is updated, and on failure the error
     * prompt is shown.
     */
    fun loadMessages() {
        if (AppConfigStore.getInstance().isLoggedIn) {
            RequestHelper.subscribeWithError(HomeApiProvider.getInstance().getApi<HomeApi>().getFirstMessages(),
                    { onMessagesLoaded(it) },
                    { onMessagesLoadFailed(it) }
            )
        }
    }

    private fun onMessagesLoaded(model: List<MessageFirst>) {
        // If an earlier failure hid the list, a successful load shows it again and hides the
        // prompt. This happens even when updateMessages later finds the data unchanged.
        if (currentViewHolder?.binding?.recyclerView?.visibility == View.GONE) {
            currentViewHolder?.binding?.unLogin?.visibility = View.GONE
            currentViewHolder?.binding?.recyclerView?.visibility = View.VISIBLE
        }
        updateMessages(model)
    }

    /**
     * Only visibility and text change here. peopleServiceList keeps its old contents until the
     * next successful, differing load.
     */
    private fun onMessagesLoadFailed(error: Throwable) {
        currentViewHolder?.binding?.unLogin?.visibility = View.VISIBLE
        currentViewHolder?.binding?.recyclerView?.visibility = View.GONE
        currentViewHolder?.binding?.text?.text = "待办消息加载失败，请刷新重试"
    }

    private fun bindRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.adapter == null) {
            cellAdapter = HomePeopleServiceListCellAdapter(context, peopleServiceList)
            RecyclerHelper.getInstance().bindAdapter(context, recyclerView, cellAdapter)
        } else {
            cellAdapter?.notifyDataSetChanged()
        }

        // The listener is set again on every bind. The bounds check ignores clicks on positions
        // beyond the current list size.
        cellAdapter?.setOnItemClickListener { position, view ->
            if (position < peopleServiceList.size) {
                DeepLinkUtil.handleDeepLinkOrUrl(context, peopleServiceList[position].nativeUrl, peopleServiceList[position].h5Url)
                // Only messages whose messageType is 20 are marked read when clicked, after the
                // link has been opened.
                if (peopleServiceList[position].messageType == 20) {
                    markMessageRead(peopleServiceList[position].messageCode)
                }
            }
        }
    }

    fun stopTimer() {
        timer?.let {
            it.stop()
            timer = null
        }
    }
}
