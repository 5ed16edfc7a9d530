/*
 * Shows a paged list of research projects for a doctor, loaded through the view model and drawn by
 * ReResearchListAdapter with a load-more footer. LiveData from the view model drives
 * updateBeanList and three empty-state handlers. loadNextPage advances the paging state
 * (currentPage, offset) and refreshFragment resets it. Row clicks check login, a per-project flag
 * in SpUtil and real-name status before opening web pages or deep links; when the role popup is
 * shown, the target URL waits for onActivityResult. Exposure analytics track the furthest visible
 * row and report unreported rows on back, pause and refresh, sharing maxVisiblePosition and
 * uploadedPosition under the fragment's lock.
 */
package com.lorvario.homedzj.view.fragment.home.v4

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.common.base.base.base.BaseBindingFragment
import com.common.base.base.base.SelectUserRolePopup
import com.common.base.base.util.DeepLinkUtil
import com.common.base.base.util.LoginNavigator
import com.common.base.base.util.RealNameAuthUtil
import com.common.base.event.OnBackClickEvent
import com.common.base.event.ScrollViewScrollToTopEvent
import com.common.base.init.AppConfigStore
import com.common.base.model.ReResearchListBean
import com.common.base.util.StringUtils
import com.common.base.util.analyse.AnalyseUtil
import com.common.base.util.business.UserInfoUtils
import com.common.base.view.base.vlayout.BaseFeedItemHelper
import com.common.base.view.base.vlayout.LoadMoreDelegateAdapter
import com.common.base.view.widget.alert.AlertCallback
import com.common.base.view.widget.alert.AlertDialogUtil
import com.lorvario.homedzj.databinding.HomeFragmentReResearchListBinding
import com.galbetra.android.lib.util.ListUtils
import com.galbetra.android.lib.util.SpUtil
import com.galbetra.android.lib.util.ThreadUtils
import com.galdalix.expert.re.R
import com.galdalix.expert.re.model.ReResearchListModel
import com.galdalix.expert.re.view.adapter.ReResearchListAdapter
import com.galdalix.expert.re.view.widget.ReResearchDialog
import app.common.constants.ShareUrls
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also registers itself as the submit listener of ReResearchDialog, so the dialog's submit action
 * comes back into onSubmit.
 */
class HomeReResearchListFragment : BaseBindingFragment<HomeFragmentReResearchListBinding, ReResearchListModel>(), ReResearchDialog.OnSubmitListener {

    /**
     * Passed to the adapter at construction; click handling and exposure code index it by row
     * position, and it is cleared under the fragment's lock when page 1 arrives.
     */
    private val beanList = ArrayList<ReResearchListBean?>()
    /**
     * Page 1 is the signal in updateBeanList to clear old rows before inserting.
     */
    private var currentPage = 1
    private var keyword=""
    private var reListAdapter: ReResearchListAdapter?=null
    /**
     * Only the first response decides whether reIvMightInterested is hidden.
     */
    private var firstLoad = true

    /**
     * Highest last-visible row index seen so far; it only grows until refreshFragment resets it.
     */
    private var maxVisiblePosition = 0
    /**
     * Last row index already sent to analytics; rows up to and including it are not reported
     * again.
     */
    private var uploadedPosition = 0
    private var uploading = false
    /**
     * Set when the role popup interrupts a click; opened and cleared in onActivityResult on
     * RESULT_OK.
     */
    private var pendingUrl: String = ""
    /**
     * Stored as an SpUtil key on RESULT_OK so later clicks on the same project skip the role
     * popup.
     */
    private var projectCode: String? = null
    /**
     * Sent to loadList and appended to every lastPage parameter.
     */
    private var listType = "RECOMMEND"
    private var refreshLayout: SwipeRefreshLayout? = null

    companion object {
        private const val PAGE_SIZE = 15
    }

    /**
     * Must be called before initView, which binds the layout to the load-more adapter; a layout
     * set later is not bound.
     */
    fun setRefreshLayout(refreshLayout: SwipeRefreshLayout?) {
        this.refreshLayout = refreshLayout
    }
    private var loadMoreAdapter : LoadMoreDelegateAdapter ?=null

    override fun initObserver() {
        viewModel.listData.observe(this) { list -> updateBeanList(list) }
        viewModel.emptyType0.observe(this) { emptyType0 -> updateEmptyStateType0(emptyType0) }
        viewModel.emptyType1.observe(this) { emptyType1 -> updateEmptyStateType1(emptyType1) }
        viewModel.emptyType2.observe(this) { emptyType2 -> updateEmptyStateType2(emptyType2) }
    }

    /**
     * Registration is guarded because EventBus rejects registering the same subscriber twice.
     * Builds the adapter chain, wires the load-more callback to loadNextPage and then requests
     * page 1.
     */
    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        reListAdapter = ReResearchListAdapter(context, beanList,listType)
        loadMoreAdapter = BaseFeedItemHelper.BannerLiveItemHelper.create(binding.reList)
            .setAdapter(reListAdapter).loadMore(context) {
                loadNextPage()
            }.build()
        loadMoreAdapter?.bindRefreshLayout(refreshLayout)
        reListAdapter!!.addAdapter(loadMoreAdapter!!)
        reListAdapter?.setOnItemClickListener { viewId: Int, position: Int -> onItemClick(viewId, position) }
        reListAdapter?.setListType(listType)
        requestList()
    }

    /**
     * offset is the row count at the moment the next page is requested, so with 15 rows loaded
     * offset becomes 15 and currentPage 2; updateBeanList later passes offset to updateList as the
     * insert start.
     */
    private fun loadNextPage() {
        offset = beanList.size
        currentPage++
        requestList()
    }

    private fun requestList() {
        // Uses the fixed "DOCTOR" string, a page size of 15, the current keyword and an empty
        // final argument.
        viewModel?.loadList(listType, "DOCTOR", currentPage, PAGE_SIZE, keyword,"")
    }

    private var offset = 0

    /**
     * On page 1, clears the rows and shows empty state type 2 if the response is empty; every page
     * is then handed to the adapter at offset. Visibility is decided afterwards from the adapter's
     * item count.
     */
    private fun updateBeanList(list: List<ReResearchListBean>?) {
        var listData = list.orEmpty()
        if(currentPage == 1){
            synchronized(this) { beanList.clear() }
            reListAdapter!!.notifyItemChanged(0, beanList.size)
            updateEmptyStateType2(ListUtils.isEmpty(listData))
        }
        synchronized(this) { reListAdapter!!.updateList(offset, PAGE_SIZE, listData) }
        if (firstLoad) {
            if (listData.isEmpty()) {
                binding.reEmptyView.visibility = View.VISIBLE
            } else {
                binding.reIvMightInterested.visibility = View.GONE
                binding.reEmptyView.visibility = View.GONE
            }
            firstLoad = false
        }
        // With no items, the list is hidden and reEmptyView shown; a non-empty keyword swaps in
        // the search-empty hint and hides the image.
        if (reListAdapter?.itemCount == 0) {
            binding.reEmptyView.visibility = View.VISIBLE
            binding.reList.visibility = View.GONE
            if (!TextUtils.isEmpty(keyword)) {
                binding.ivEmptyImg.visibility = View.GONE
                binding.tvEmptyText.text = getString(R.string.re_search_research_empty_hint)
            }
        } else {
            binding.reEmptyView.visibility = View.GONE
            binding.reList.visibility = View.VISIBLE
        }
    }

    private fun reload() {
        requestList()
    }

    /**
     * Always hides reEmptyView. The retry button re-requests the current page through reload
     * without resetting currentPage.
     */
    private fun showEmptyState(show: Boolean, type: Int) {
        if (show) {
            binding.emptyView.setType(type)
            binding.emptyView.setToRefresh { retryFromEmptyView() }
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
        binding.reEmptyView.visibility = View.GONE
    }

    private fun retryFromEmptyView() {
        reload()
    }

    /**
     * Empty state types 0, 1 and 2 come from separate view-model flags; each shows only while the
     * adapter has no items, so a failure after rows are loaded keeps the list.
     */
    private fun updateEmptyStateType0(show: Boolean) {
        showEmptyState(show && (reListAdapter?.itemCount ?: 0) == 0, 0)
    }

    private fun updateEmptyStateType2(show: Boolean) {
        showEmptyState(show && (reListAdapter?.itemCount ?: 0) == 0, 2)
    }

    private fun updateEmptyStateType1(show: Boolean) {
        showEmptyState(show && (reListAdapter?.itemCount ?: 0) == 0, 1)
    }

    /**
     * Checks run in a fixed order: login, position bounds, the role popup when not attested and
     * the project not yet flagged, the real-name dialog when getRealAttestation returns 0, 10 or
     * 30, and then the clicked view id.
     */
    private fun onItemClick(viewId: Int, position: Int) {
        if (!AppConfigStore.getInstance().isLoggedIn()) {
            LoginNavigator.openLogin(getHostActivity(), 0)
            return
        }
        if (position < 0 || position >= beanList.size) {
            return
        }
        val bean = beanList[position] ?: return
        projectCode = bean.projectCode
        if (!UserInfoUtils.isRealAttestedAndCertified() && !SpUtil.contains(bean.projectCode)) {
            SelectUserRolePopup(this, !bean.isSkipQualification, true).showAtCenter(getHostActivity())
            // The deferred URL always uses the "RESEARCH." prefix, whatever isMainApp returns.
            pendingUrl = bean.doctorUrl + "&lastPage=RESEARCH." + listType
            return
        }
        if (UserInfoUtils.getRealAttestation() == 0 || 30 == UserInfoUtils.getRealAttestation() || 10 == UserInfoUtils.getRealAttestation()) {
            RealNameAuthUtil.showRealNameAuthDialog(context)
            return
        }

        if (viewId == R.id.re_tv_show_stats) {
            if (bean.doctorProjectNumber == 0) {
                // With zero samples, confirming the alert goes straight to onSubmit.
                AlertDialogUtil.show(context, "提示", "您当前没有样本，请提交样本后查看", "去提交", true, object : AlertCallback() {
                    override fun callback(vararg args: Any) {
                        onSubmit(bean)
                    }
                })
            } else {
                val dialog = ReResearchDialog(context, getHostActivity(), bean, true)
                dialog.setOnClickListener(this)
                dialog.show()
            }
            return
        }
        if (viewId == R.id.re_tv_submit_sample) {
            onSubmit(bean)
            return
        }
        if (viewId == R.id.to_product_portrait) {
            LoginNavigator.openWebPage(context, String.format(ShareUrls.Product.PRODUCT_PORTRAIT, bean.projectCode, bean.getGeneralNameCode()))
            return
        }

        // Clicks anywhere else in the row fall through to the project's doctorUrl, tagged with a
        // lastPage that depends on isMainApp.
        val lastPage = if (AppConfigStore.getInstance().isMainApp()) {
            "RESEARCH." + listType
        } else {
            "MAIN.INTERNET_HOSPITAL." + listType
        }
        DeepLinkUtil.handleDeepLinkOrUrl(context, "", bean.doctorUrl + "&lastPage=" + lastPage)
    }

    /**
     * isSkipStep opens the sample edit page built from projectCode and templateCode. Otherwise it
     * takes the same doctorUrl deep link as a plain row click.
     */
    override fun onSubmit(bean: ReResearchListBean) {
        if (bean.isSkipStep) {
            LoginNavigator.openWebPage(context, String.format(ShareUrls.Research.RESEARCH_SAMPLE_REAL_EDIT, bean.projectCode, bean.templateCode))
            return
        }
        val lastPage = if (AppConfigStore.getInstance().isMainApp()) {
            "RESEARCH." + listType
        } else {
            "MAIN.INTERNET_HOSPITAL." + listType
        }
        DeepLinkUtil.handleDeepLinkOrUrl(context, "", bean.doctorUrl + "&lastPage=" + lastPage)
    }
    private val EVENT_RESOURCE_TYPE_KEY = "resourceType"
    private val EVENT_RESOURCE_CODE_KEY = "resourceCode"
    private val EVENT_RESOURCE_TYPE_VALUE = "ONLINE_ACADEMIC"

    /**
     * Skips entries that are not ReResearchListBean. Each map carries resourceType
     * ONLINE_ACADEMIC, the project code and the position written earlier by collectBeansInRange.
     */
    private fun reportExposure(beanList: List<*>) {
        val exposureList: MutableList<Map<String, Any>> = ArrayList()
        for (o in beanList) {
            val bean = o as? ReResearchListBean ?: continue
            val item = HashMap<String, Any>()
            item[EVENT_RESOURCE_TYPE_KEY] = EVENT_RESOURCE_TYPE_VALUE
            item[EVENT_RESOURCE_CODE_KEY] = bean.projectCode
            item["position"] = bean.analyseHelpPosition
            exposureList.add(item)
        }
        AnalyseUtil.getInstance().trackExposure(exposureList, getPage())
    }

    private fun updateMaxVisiblePosition() {
        val recyclerView = binding.reList
        // Records only the furthest row reached, so scrolling back up never lowers it.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            val last = layoutManager.findLastVisibleItemPosition()
            maxVisiblePosition = Math.max(maxVisiblePosition, last)
        }
    }

    /**
     * Runs under the fragment's monitor. It reports only when currentPosition is positive and
     * beyond the last report; with max 7 and uploaded 3, rows 4 to 7 are sent and uploadedPosition
     * becomes 7.
     */
    private fun loadPendingExposure(currentPosition: Int, lastUploadedPosition: Int) {
        synchronized(this) {
            synchronized(this) {
                if (!uploading && currentPosition > 0 && currentPosition > lastUploadedPosition) {
                    uploading = true
                    val beansToUpload = collectBeansInRange(currentPosition, lastUploadedPosition)
                    reportExposure(beansToUpload)
                    uploadedPosition = currentPosition
                    uploading = false
                }
            }
        }
    }

    // Beans after the last reported position up to the current one, tagged with their list position
    private fun collectBeansInRange(currentPosition: Int, lastUploadedPosition: Int): List<*> {
        val result: MutableList<Any?> = ArrayList()
        if (ListUtils.isEmpty(beanList)) return result

        val size = beanList.size
        if (currentPosition <= lastUploadedPosition) return result

        // A last position of 0 starts at row 0, so the first report includes the top row.
        // Otherwise it starts just after the last reported row, and indices at or beyond the list
        // size are skipped.
        var j = if (lastUploadedPosition > 0) lastUploadedPosition + 1 else 0
        while (j <= currentPosition) {
            if (j < size) {
                // Writes the list index into the bean so reportExposure can read it as "position".
                beanList[j]!!.analyseHelpPosition = j
                result.add(beanList[j])
            }
            if (j == currentPosition) break
            j++
        }
        return result
    }

    /**
     * Captures the visible range on the main thread, then reports on a background thread through
     * ThreadUtils only if new rows were seen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackClick(event: OnBackClickEvent?) {
        updateMaxVisiblePosition()
        if (maxVisiblePosition > uploadedPosition) {
            ThreadUtils.execute { reportExposureOnBack() }
        }
    }

    private fun reportExposureOnBack() {
        synchronized(this) { loadPendingExposure(maxVisiblePosition, uploadedPosition) }
    }

    /**
     * Only RESULT_OK opens the deferred URL and flags the project. Any other result leaves
     * pendingUrl and projectCode as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (!StringUtils.isEmpty(pendingUrl)) {
                DeepLinkUtil.handleDeepLinkOrUrl(context, "", pendingUrl)
                pendingUrl = ""
            }
            if (!StringUtils.isEmpty(projectCode)) {
                SpUtil.put(projectCode, true)
                projectCode = ""
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Same flow as a back click: capture the furthest row and report new rows off the main thread.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        updateMaxVisiblePosition()
        if (maxVisiblePosition > uploadedPosition) {
            ThreadUtils.execute { reportExposureOnPause() }
        }
    }
    private fun reportExposureOnPause() {
        synchronized(this) { loadPendingExposure(maxVisiblePosition, uploadedPosition) }
    }


    /**
     * Flushes unreported rows before zeroing the counters, because the positions belong to the
     * list about to be replaced. Then it resets paging to page 1 and offset 0 and requests again.
     */
    override fun refreshFragment() {
        currentPage = 1
        synchronized(this) {
            loadPendingExposure(maxVisiblePosition, uploadedPosition)
            maxVisiblePosition = 0
            uploadedPosition = 0
        }
        offset = 0
        requestList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollViewScrollToTop(event: ScrollViewScrollToTopEvent?) {
        binding.reList.smoothScrollToPosition(0)
    }
    override fun onBackPressed(): Boolean {
        return true
    }

}
