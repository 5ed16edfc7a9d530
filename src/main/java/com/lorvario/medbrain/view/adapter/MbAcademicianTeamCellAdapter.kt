/*
 * Binds a grid of team cells, each showing an image or placeholder, an unread badge, and a click
 * target that opens a chat. onCreateBindingViewHolder inflates the item binding into ViewHolder.
 * onBindView then sizes the cell from the screen width, fills in the image and badge from that
 * position's data, and attaches a click listener. The listener builds an IM URL from the item's
 * chatCode and passes it to LoginNavigator.
 */
package com.lorvario.medbrain.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.common.constants.ShareUrls
import com.common.base.base.util.LoginNavigator
import com.common.base.util.ImageLoader
import com.common.base.util.StringUtils
import com.common.base.view.base.recyclerview.BaseBindingRecyclerViewAdapter
import com.common.base.view.base.vlayout.BaseBindingViewHolder
import com.lorvario.homedzj.R
import com.lorvario.homedzj.databinding.HomeDzjAcademicianTeamCellItemBinding
import com.lorvario.homedzj.model.DoctorOrgRelationData
import com.galbetra.android.lib.util.ListUtils
import com.galbetra.android.lib.util.ScreenUtil

class MbAcademicianTeamCellAdapter(context: Context?, list: List<DoctorOrgRelationData>) : BaseBindingRecyclerViewAdapter<DoctorOrgRelationData, HomeDzjAcademicianTeamCellItemBinding>(context, list) {


    class ViewHolder(binding: HomeDzjAcademicianTeamCellItemBinding?) : BaseBindingViewHolder<HomeDzjAcademicianTeamCellItemBinding>(binding)

    override fun getItemViewType(position: Int): Int {
        /**
         * Every position reports the same view type, 17, so all cells share one layout and one
         * holder pool.
         */
        return 17
    }

    override fun getLayoutId(): Int {
        return R.layout.home_dzj_academician_team_cell_item
    }

    override fun onCreateBindingViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseBindingViewHolder<HomeDzjAcademicianTeamCellItemBinding> {
        val binding = HomeDzjAcademicianTeamCellItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Only holders created by this adapter are bound; any other holder type is left untouched.
        if (holder is ViewHolder) {

            // An empty list returns early, before the position lookup on the next lines.
            if (ListUtils.isEmpty(list)) {
                return
            }

            val data = list[position]


            applyRatioLayout(holder)

            if (!StringUtils.isEmpty(data.imgUrl)) {
                ImageLoader.loadImageSafely(context, data.imgUrl, holder.binding.imageView)
            } else {
                holder.binding.imageView.setImageResource(R.drawable.common_ic_empty)
            }
            if (data.unreadMessage > 0) {
                holder.binding.tip.visibility = View.VISIBLE
            } else {
                holder.binding.tip.visibility = View.GONE
            }
            // The listener captures this position's data, so rebinding a recycled holder replaces
            // it with the new item.
            holder.binding.ratioRelativeLayout.setOnClickListener { v: View -> startChat(this, data, v) }
        }

    }

    /**
     * 进入聊天
     */
    private fun startChat(adapter: MbAcademicianTeamCellAdapter, data: DoctorOrgRelationData, view: View) {
        // chatCode is substituted into the ShareUrls.ImUrls.IM_USER format string, and
        // LoginNavigator performs the navigation.
        LoginNavigator.navigateTo(adapter.context, String.format(ShareUrls.ImUrls.IM_USER, data.chatCode))
    }

    private fun applyRatioLayout(holder: ViewHolder) {
        val view = holder.binding.ratioRelativeLayout
        val screenWidth = ScreenUtil.getScreenWidth(context)
        // The cell width is a fixed fraction of the screen width; e.g. a 1080 px screen gives
        // 521.2, which becomes 521 after toInt.
        val leftViewWidth = (0.4826 * screenWidth)
        val scale = 2.5138888f
        view.setScale(scale)
        val layoutParams = view.layoutParams
        // If the view has no layout params yet, the width and height are not set, and only the
        // scale applies.
        layoutParams?.let {
            it.width = leftViewWidth.toInt()
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }


}
