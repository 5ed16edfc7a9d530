/*
 * Binds chat search results for a vlayout list. Each row shows a name, optional included text, an
 * avatar area and an optional label picked from userType. A single avatar is drawn as one circular
 * image. Two or more avatars fill a grid of up to four slots with rounded corners, whose rows and
 * dividers are shown or hidden by the count. Because views are recycled, the grid row and vertical
 * divider are made visible first and then hidden again by the branches that need fewer slots.
 */
package com.galdalix.expert.im.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import chatsearch.SearchChatItem
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.common.base.util.ImageLoader
import com.common.base.util.TextBinder
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter
import com.common.base.view.base.vlayout.BaseBindingViewHolder
import com.galdalix.expert.im.R
import com.galdalix.expert.im.databinding.ImItemSearchChatBinding

class ImSearchChatAdapter(context: Context, list: MutableList<SearchChatItem>) :
    BaseBindingDelegateAdapter<SearchChatItem, ImItemSearchChatBinding>(context, list) {

    override fun createLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * Every position returns the same layout id, so all rows share one view type and one holder
     * class.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.im_item_search_chat
    }

    override fun onCreateBindingViewHolder(
        inflater: LayoutInflater?,
        group: ViewGroup?
    ): BaseBindingViewHolder<ImItemSearchChatBinding> {
        // The binding is inflated without attaching to group, because RecyclerView adds the item
        // view itself.
        return ViewHolder(ImItemSearchChatBinding.inflate(inflater!!, group, false))
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ViewHolder).binding
        val item = list[position]
        TextBinder.setText(binding.tvName, item.name)
        TextBinder.setTextOrHide(binding.tvInclude, item.includeText)
        // Exactly one avatar uses the circular single image with a placeholder drawable; any other
        // count, including zero, goes to the grid.
        if (item.avatars.size == 1) {
            binding.ivSingleAvatar.visibility = View.VISIBLE
            binding.llAvatarsContainer.visibility = View.GONE
            ImageLoader.loadCircleImageWithRes(
                context,
                item.avatars[0],
                binding.ivSingleAvatar,
                R.drawable.my_center_profile_unlogin
            )
        } else {
            binding.ivSingleAvatar.visibility = View.GONE
            binding.llAvatarsContainer.visibility = View.VISIBLE
            binding.llTopAvatars.visibility = View.VISIBLE
            binding.vAvatarVerticalDivide.visibility = View.VISIBLE

            // For four or more avatars, avatar1 to avatar4 take the first four URLs and any extras
            // are ignored. For three, avatar2 and its divider are hidden and the URLs go to
            // avatar1, avatar3 and avatar4. For two, the top row is hidden and only avatar3 and
            // avatar4 are used. With zero avatars no branch matches, so no image is loaded.
            if (item.avatars.size >= 4) {
                binding.vTopAvatarDivide.visibility = View.VISIBLE
                binding.avatar2.visibility = View.VISIBLE
                ImageLoader.loadCornersImageWithRadius(context, item.avatars[0], binding.avatar1, 5)
                ImageLoader.loadCornersImageWithRadius(context, item.avatars[1], binding.avatar2, 5)
                ImageLoader.loadCornersImageWithRadius(context, item.avatars[2], binding.avatar3, 5)
                ImageLoader.loadCornersImageWithRadius(context, item.avatars[3], binding.avatar4, 5)
            } else if (item.avatars.size == 3) {
                binding.vTopAvatarDivide.visibility = View.GONE
                binding.avatar2.visibility = View.GONE
                ImageLoader.loadCornersImageWithRadius(context, item.avatars[0], binding.avatar1, 5)
                ImageLoader.loadCornersImageWithRadius(context, item.avatars[1], binding.avatar3, 5)
                ImageLoader.loadCornersImageWithRadius(context, item.avatars[2], binding.avatar4, 5)
            } else if (item.avatars.size == 2) {
                binding.llTopAvatars.visibility = View.GONE
                binding.vAvatarVerticalDivide.visibility = View.GONE
                ImageLoader.loadCornersImageWithRadius(context, item.avatars[0], binding.avatar3, 5)
                ImageLoader.loadCornersImageWithRadius(context, item.avatars[1], binding.avatar4, 5)
            }
        }

        // A userType of 20 shows the "居民" label in the main color, and 110 shows "患者" in
        // common_FF9200. Null or any other value hides the label, so a recycled row does not keep
        // an earlier label.
        val i = item.userType
        if (i != null && i == 20) {
            binding.tvLabel.visibility = View.VISIBLE
            binding.tvLabel.text = "居民"
            binding.tvLabel.setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.common_main_color,
                    null
                )
            )
            binding.tvLabel.setBackgroundResource(R.drawable.shape_30r_ebf9fa)
        } else if (i != null && i == 110) {
            binding.tvLabel.visibility = View.VISIBLE
            binding.tvLabel.text = "患者"
            binding.tvLabel.setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.common_FF9200,
                    null
                )
            )
            binding.tvLabel.setBackgroundResource(R.drawable.shape_30r_fff7e8)
        } else {
            binding.tvLabel.visibility = View.GONE
        }
        // Registers the row root for the base adapter's item click handling after all the content
        // is bound.
        setOnItemClick(holder, binding.root)
    }

    class ViewHolder(binding: ImItemSearchChatBinding) :
        BaseBindingViewHolder<ImItemSearchChatBinding>(binding)
}
