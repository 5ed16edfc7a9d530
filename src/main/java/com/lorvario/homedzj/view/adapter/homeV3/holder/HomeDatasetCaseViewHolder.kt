package com.lorvario.homedzj.view.adapter.homeV3.holder

import android.content.Context
import com.common.base.base.util.RouterUtil
import com.common.base.view.base.vlayout.BaseBindingViewHolder
import com.lorvario.homedzj.databinding.HomeItemDatasetCaseBinding
import com.lorvario.homedzj.model.HomeColumnPageConfig
import com.galbetra.android.lib.util.DateUtil

class HomeDatasetCaseViewHolder(binding: HomeItemDatasetCaseBinding) :BaseBindingViewHolder<HomeItemDatasetCaseBinding>(binding) {

    /**
     * Every bind sets a tap on the item that opens the news homepage route through RouterUtil, then fills title, column
     * name and the creation time formatted with DEFAULT_FORMAT.
     */
    fun bindData(data: HomeColumnPageConfig, context: Context?) {
        val  url = String.format("lorvario://com.galbetra/flutter?url=/news/homepage&code=%s", "******")
        binding.root.setOnClickListener { RouterUtil.routeTo(context, url) }
        binding.title.text = data?.title
        binding.value.text = data?.columnName
        val time = DateUtil.formatDate(data?.createTime, DateUtil.DEFAULT_FORMAT)
        binding.time.text = time
    }
}
