/*
 * Shows residents as a vertical list inside a vlayout delegate adapter with load-more support. It
 * inflates one binding per row and fills it from the ResidentBean at the same position. Each row
 * gets a photo, a name and a gender label, and clicks on two of its views go through
 * setOnItemClick with the row position.
 */
package com.lorvario.medbrain.view.fragment.resident

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.common.base.model.medbrain.ResidentDataBean
import com.common.base.util.ImageLoader
import com.common.base.util.TextViewUtils
import com.common.base.view.base.vlayout.BaseBindingLoadMoreDelegateAdapter
import com.common.base.view.base.vlayout.BaseBindingViewHolder
import com.lorvario.medbrain.databinding.HomeMedbrainManagerResidentListItemBinding
import com.galbetra.android.lib.util.DensityUtil

/**
 * 管理学生
 */
class ManagerResidentAdapter(context:Context,list:List<ResidentDataBean.ResidentBean>): BaseBindingLoadMoreDelegateAdapter<ResidentDataBean.ResidentBean,HomeMedbrainManagerResidentListItemBinding>(context,list) {

    override fun createLayoutHelper(): LayoutHelper {
        val layoutHelper = LinearLayoutHelper()
        // Rows get a 10dp gap, converted to pixels for the current screen density.
        layoutHelper.setDividerHeight(DensityUtil.dip2px(context,10f))
        return layoutHelper
    }

    override fun onCreateBindingViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseBindingViewHolder<HomeMedbrainManagerResidentListItemBinding> {
        val binding  = HomeMedbrainManagerResidentListItemBinding.inflate(inflater,parent,false)
        return ViewHolder(binding)
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]
        // The cast relies on onCreateBindingViewHolder returning this ViewHolder type.
        holder as ViewHolder
        ImageLoader.loadImageSafely(context,bean.profilePhoto,holder.binding?.doctorPortrait)
        TextViewUtils.setText(holder.binding?.name,bean.residentName)
        // Only residentGender 1 shows 男; any other value, such as 0 or 2, shows 女.
        TextViewUtils.setText(holder.binding?.info,if (bean.residentGender == 1 ) "男" else "女")
         // The record view and the chat row are registered with the same position.
         setOnItemClick(position,holder.binding?.toRecord)
        setOnItemClick(position,holder.binding?.rlyToChat)
    }

    class ViewHolder(binding: HomeMedbrainManagerResidentListItemBinding): BaseBindingViewHolder<HomeMedbrainManagerResidentListItemBinding>(binding)

    /**
     * Every row reports view type 1, so all rows share one pool of recycled holders.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }
}
