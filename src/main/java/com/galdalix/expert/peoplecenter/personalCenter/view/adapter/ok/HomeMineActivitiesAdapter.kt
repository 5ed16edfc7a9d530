/*
 * Binds activity cards that show a cover, an optional label image, a title, view and participant
 * counts, and a sign-up state. Each card has two click targets, the whole card and llAll, and both
 * route by the item's type. Type 1 items first pass an optional interceptor, which the host sets
 * through setInterceptor; then they open a course, a join page or the meeting list. Other types
 * open the item's link or the activity center.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok

import app.common.constants.ShareUrls
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.base.base.util.NavigationUtil
import com.common.base.base.util.RouterUtil
import com.common.base.util.TextBinder
import com.common.base.util.ImageLoader
import com.common.base.view.base.recyclerview.BaseBindingRecyclerViewAdapter
import com.common.base.view.base.vlayout.BaseBindingViewHolder
import com.galdalix.expert.peoplecenter.R
import com.galdalix.expert.peoplecenter.databinding.ItemHomeMineActivityBinding
import com.galdalix.expert.peoplecenter.personalCenter.model.OkActivityItemBean
import com.galdalix.expert.peoplecenter.personalCenter.view.fragment.homeok.HomeMineFragmentV2
import app.router.RouterHelper

class HomeMineActivitiesAdapter(context: Context, list: MutableList<OkActivityItemBean>) :
    BaseBindingRecyclerViewAdapter<OkActivityItemBean, ItemHomeMineActivityBinding>(context, list) {

    /**
     * If this is null, taps on type 1 items are never intercepted.
     */
    private var interceptor: HomeMineFragmentV2.InterceptChecker? = null

    class ViewHolder(binding: ItemHomeMineActivityBinding) : BaseBindingViewHolder<ItemHomeMineActivityBinding>(binding)

    /**
     * The layout resource id serves as the view type, and it is the same for every row.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_home_mine_activity
    }

    override fun getLayoutId(): Int {
        return R.layout.item_home_mine_activity
    }

    override fun onBindView(holder: RecyclerView.ViewHolder?, position: Int) {
        val binding = (holder as ViewHolder).binding
        val activityBean = list[position]
        ImageLoader.loadImageDefault(context, activityBean.cover, binding.ivImg)
        if (activityBean.label.isNullOrEmpty()) {
            binding.ivLabel.visibility = View.GONE
        } else {
            binding.ivLabel.visibility = View.VISIBLE
            ImageLoader.loadImageDefault(context, activityBean.label, binding.ivLabel)
        }
        TextBinder.setText(binding.tvTitle, activityBean.name)
        // A null viewNum hides the icon and the count together; otherwise both show, with the
        // value as given.
        activityBean.viewNum?.let {
            binding.ivViewsIcon.visibility = View.VISIBLE
            binding.tvViews.visibility = View.VISIBLE
            TextBinder.setText(binding.tvViews, it)
        } ?: kotlin.run {
            binding.ivViewsIcon.visibility = View.GONE
            binding.tvViews.visibility = View.GONE
        }
        // The participant count gets a "人参与" suffix, so 12 shows "12人参与"; when it is null, the
        // icon and text are hidden.
        activityBean.participantNum?.let {
            binding.ivJoinsIcon.visibility = View.VISIBLE
            binding.tvJoins.visibility = View.VISIBLE
            TextBinder.setText(binding.tvJoins, "${it}人参与")
        } ?: run {
            binding.ivJoinsIcon.visibility = View.GONE
            binding.tvJoins.visibility = View.GONE
        }
        // The sign-up button shows only when showRegistrationButton equals 10. A user who has
        // already signed up sees "已报名" dimmed to 0.3 alpha; otherwise the button reads "去报名" at
        // full opacity.
        if (activityBean.showRegistrationButton == 10) {
            binding.tvSignUp.visibility = View.VISIBLE
            if (activityBean.participantStatus) {
                binding.tvSignUp.text = "已报名"
                binding.tvSignUp.alpha = 0.3f
            } else {
                binding.tvSignUp.text = "去报名"
                binding.tvSignUp.alpha = 1f
            }
        } else {
            binding.tvSignUp.visibility = View.GONE
        }
        // The item is read at click time through the position captured at bind. A type that is
        // null or not 1 opens the item's link. For type 1, the interceptor may cancel the tap;
        // after that, a signed-up user opens the course by code, and anyone else goes to the join
        // page formatted with the code.
        binding.root.setOnClickListener {
            val type = list[position].type
            if (type == null || type != 1) {
                RouterUtil.openUrl(context,list[position].link)
            } else {
                if (interceptor != null && interceptor!!.shouldIntercept()) {
                    return@setOnClickListener
                }
                if (list[position].participantStatus) {
                    RouterHelper.getRouter().openCourse(context, list[position].code.toString(), "")
                } else {
                    NavigationUtil.navigate(context, String.format(ShareUrls.NewsItemHelper.AMEETING_JOIN, list[position].code))
                }
            }
        }
        // For a type that is null or not 1, the activity center URL is formatted with the type and
        // gets "&activityType=" appended when that field is present. For example, type 2 with
        // activityType 5 gives the template filled with 2, plus "&activityType=5".
        binding.llAll.setOnClickListener {
            val type = list[position].type
            if (type == null || type != 1) {
                var url = String.format(ShareUrls.NewsItemHelper.ACTIVITY_CENTER, list[position].type)
                list[position].activityType?.let {
                    url += "&activityType=$it"
                }
                NavigationUtil.navigate(context, url)
            } else {
                // Type 1 goes to the meeting list, but only if the interceptor does not cancel the
                // tap.
                if (interceptor != null && interceptor!!.shouldIntercept()) {
                    return@setOnClickListener
                }
                NavigationUtil.navigate(context, ShareUrls.NewsItemHelper.AMEETING_LIST)
            }
        }
    }

    override fun onCreateBindingViewHolder(inflater: LayoutInflater?, group: ViewGroup?): BaseBindingViewHolder<ItemHomeMineActivityBinding> {
        return ViewHolder(ItemHomeMineActivityBinding.inflate(inflater!!, group, false))
    }

    /**
     * Replaces any earlier checker; it applies to later taps on both click targets.
     */
    fun setInterceptor(needIntercept: HomeMineFragmentV2.InterceptChecker) {
        interceptor = needIntercept
    }

}
