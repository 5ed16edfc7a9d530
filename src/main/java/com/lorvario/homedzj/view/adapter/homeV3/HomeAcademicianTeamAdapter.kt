/*
 * Renders one home-page floor whose inner list of doctor-organization relations is filled by
 * polling an API while the user is logged in. Binding applies the floor's margins once, wires the
 * title to a deep link, and then either shows relations already held or hides the section and
 * starts a 10-second refresh timer. Each response replaces the relation list passed to the cell
 * adapter, which is then told to redraw. The host sets fragmentIsPause to skip polls and calls
 * stopTimer to end polling.
 */
package com.lorvario.homedzj.view.adapter.homeV3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.common.base.base.util.DeepLinkUtil
import com.common.base.init.AppConfigStore
import com.common.base.util.RequestHelper
import com.common.base.view.base.recyclerview.RecyclerHelper
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter
import com.common.base.view.base.vlayout.BaseBindingViewHolder
import com.lorvario.homedzj.databinding.HomeDzjAcademicianTeamItemBinding
import com.lorvario.homedzj.model.DoctorOrgRelationData
import com.lorvario.homedzj.model.HeaderIconConfig
import com.lorvario.homedzj.model.HomeFloorDataConfig
import com.lorvario.homedzj.model.HomeFloorMarginConfig
import com.lorvario.homedzj.net.HomeApi
import com.lorvario.homedzj.net.HomeApiProvider
import com.lorvario.homedzj.util.RequestTimer
import com.galbetra.android.lib.util.DensityUtil
import com.galbetra.android.lib.util.ListUtils

class HomeAcademicianTeamAdapter(ctx: Context?, val viewType: Int, list: List<HomeFloorDataConfig>) :
    BaseBindingDelegateAdapter<HomeFloorDataConfig, HomeDzjAcademicianTeamItemBinding>(ctx,list) {

    /**
     * Non-null only while a polling chain is active; replaced on each restart.
     */
    private var timer: RequestTimer? = null
    private var cellAdapter: HomeAcademicianTeamCellAdapter? = null
    /**
     * The side margins from the latest bind, reused whenever the cell list is rebuilt or
     * refreshed.
     */
    private var leftMargin = 0
    private var rightMargin = 0
    /**
     * The list backing the cell adapter; hideSection clears it and each fetch response replaces
     * it.
     */
    private val academicianTeamData = ArrayList<DoctorOrgRelationData>()
    /**
     * Becomes true only when margin config was present, after which bindMarginAndHeader neither
     * re-applies margins nor rewires the title.
     */
    private var hadSetMargin = false

    /**
     * Set by the host; while true, timer ticks skip the fetch but keep rescheduling.
     */
    var fragmentIsPause = false

    override fun onCreateBindingViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseBindingViewHolder<HomeDzjAcademicianTeamItemBinding> {
        return ViewHolder(HomeDzjAcademicianTeamItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {

            if(!ListUtils.isEmpty(data)){
                bindMarginAndHeader(holder, data[position].blankInstanceReqDto, data[position].headerIconReqDto)
            }

            // These reach the cell adapter only when it is first created; later binds just trigger
            // a redraw.
            leftMargin = data[position].blankInstanceReqDto.blankLeftMargin
            rightMargin = data[position].blankInstanceReqDto.blankRightMargin

            setupCellRecycler(holder, leftMargin, rightMargin)

            // A logged-in bind with no data hides the floor and starts polling; once data exists,
            // rebinding only shows it, so the timer is not restarted.
            if (AppConfigStore.getInstance().isLoggedIn()) {
                if (academicianTeamData.isEmpty()) {
                    hideSection(holder);
                    startRefreshTimer(holder);
                } else {
                    showSection(holder)
                }
            } else {
                hideSection(holder)
            }
        }

    }

    override fun createLayoutHelper(): LayoutHelper {
        val layoutHelper = SingleLayoutHelper()
        return layoutHelper
    }

    override fun getItemViewType(position: Int): Int {
        return this.viewType
    }

    private fun bindMarginAndHeader(holder: ViewHolder, blankInstanceReqDto: HomeFloorMarginConfig?, headerIconReqDto: HeaderIconConfig?) {
        if(!hadSetMargin){
            blankInstanceReqDto?.let {
                val layoutParams = holder.binding.constraintLayout.layoutParams as RecyclerView.LayoutParams ?: RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )

                layoutParams.apply {
                    leftMargin = DensityUtil.dp2px(context, blankInstanceReqDto.blankLeftMargin.toFloat())
                    topMargin = DensityUtil.dp2px(context, blankInstanceReqDto.blankTopMargin.toFloat())
                    rightMargin = DensityUtil.dp2px(context, blankInstanceReqDto.blankRightMargin.toFloat())
                    bottomMargin = DensityUtil.dp2px(context, blankInstanceReqDto.blankBottomMargin.toFloat())
                }
                hadSetMargin = true
            }

            headerIconReqDto?.let {
                // The listener captures this header config; because of hadSetMargin, later binds
                // keep the first config's links.
                holder.binding.title.setOnClickListener { view ->
                    openHeaderLink(it, view)
                }
            }

        }

    }

    private fun openHeaderLink(item: HeaderIconConfig, v: View) {
        DeepLinkUtil.handleDeepLinkOrUrl(context, item.nativeJumpLink, item.h5JumpLink)
    }

    private fun startRefreshTimer(holder: HomeAcademicianTeamAdapter.ViewHolder) {
        // Cancels any earlier chain first, so repeated empty-data binds do not stack timers.
        stopTimer()
        if (AppConfigStore.getInstance().isLoggedIn()) {
            // Fetches at once, then every 10 000 ms; the first tick fires 10 s after this call.
            fetchData(holder);
            //创建一个定时器
            timer = RequestTimer()
            //开启定时器
            timer?.start(10 * 1000L) {
                // Skipped while paused, but the timer still reposts itself.
                if(!fragmentIsPause){
                    fetchData(holder)
                }
            }
        }
    }

    private fun showData(orgData:List<DoctorOrgRelationData>?,holder:HomeAcademicianTeamAdapter.ViewHolder){
        // Cleared before the null check, so a null response leaves the list empty and the section
        // hidden.
        academicianTeamData.clear()

        orgData?.let {
            showSection(holder)
            academicianTeamData.addAll(orgData)
            // Called after addAll; with an adapter already set this only notifies, so the new rows
            // appear.
            setupCellRecycler(holder, leftMargin, rightMargin)
        }?:kotlin.run {
            hideSection(holder)
        }
    }

    private fun fetchData(holder:HomeAcademicianTeamAdapter.ViewHolder){
        if(AppConfigStore.getInstance().isLoggedIn()){
            // Errors are ignored; the section keeps its current state until the next tick fetches
            // again.
            RequestHelper.subscribeWithError(
                (HomeApiProvider.getInstance().getService() as HomeApi).getDoctorOrgRelations(),
                {
                    showData(it,holder)
                },
                { }
            )
        }
    }

    private fun setupCellRecycler(holder: HomeAcademicianTeamAdapter.ViewHolder, leftMargin: Int, rightMargin: Int) {
        // The inner adapter is built once per RecyclerView with that bind's margins; later calls
        // only notify, so changed margins are not applied.
        if (holder.binding.recyclerView.adapter == null) {
            cellAdapter = HomeAcademicianTeamCellAdapter(context, academicianTeamData, leftMargin, rightMargin);
            RecyclerHelper.getInstance().setupRecyclerView(context, holder.binding.recyclerView, cellAdapter)
        } else {
            cellAdapter?.notifyDataSetChanged()
        }
    }

    private fun hideSection(holder: HomeAcademicianTeamAdapter.ViewHolder) {
        holder.binding.constraintLayout.visibility = View.GONE

        val layoutParams = holder.binding.constraintLayout.layoutParams as RecyclerView.LayoutParams
        // Height 0 together with GONE collapses the floor's slot; showSection restores
        // WRAP_CONTENT.
        layoutParams.height = 0

        // Emptying and notifying keeps the inner list in step with the hidden state.
        academicianTeamData.clear()
        setupCellRecycler(holder, leftMargin, rightMargin)
    }

    private fun showSection(holder: HomeAcademicianTeamAdapter.ViewHolder) {
        holder.binding.constraintLayout.visibility = View.VISIBLE

        val layoutParams = holder.binding.constraintLayout.layoutParams as RecyclerView.LayoutParams

        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
    }

    fun stopTimer() {
        // Nulling the field lets a later startRefreshTimer create a fresh timer.
        timer?.stop()
        timer = null
    }

    class ViewHolder(binding: HomeDzjAcademicianTeamItemBinding?) : BaseBindingViewHolder<HomeDzjAcademicianTeamItemBinding>(binding)
}
