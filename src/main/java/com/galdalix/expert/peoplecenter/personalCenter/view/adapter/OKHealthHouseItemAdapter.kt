/*
 * Shows up to three health-house goods in a vlayout linear section, each with its name, image and
 * points price, and opens the goods page when tapped. getItemCount caps the rows, and onBindView
 * reads the same list by position. For each row it picks a points entry from the item's price list
 * and formats it through formatPrice.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter

import app.common.constants.ShareUrls
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.common.base.base.util.RouterUtil
import com.common.base.model.peopleCenter.HealthHouseBean
import com.common.base.util.ClickUtil
import com.common.base.util.TextBinder
import com.common.base.util.ImageLoader
import com.galbetra.android.lib.util.ListUtil
import com.galdalix.expert.peoplecenter.databinding.ItemOkHealthHouseBinding
import java.math.BigDecimal

/**
 ok健康屋
 */
class OKHealthHouseItemAdapter(context: Context?, list: List<HealthHouseBean?>?) :
    BaseBindingDelegateAdapter<HealthHouseBean?, ItemOkHealthHouseBinding>(context, list) {

    class ViewHolder(binding: ItemOkHealthHouseBinding) : BaseBindingViewHolder<ItemOkHealthHouseBinding>(binding)

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * A null or empty list gives 0 rows, and longer lists are cut to three, so five goods show
     * only the first three.
     */
    override fun getItemCount(): Int {
        if (ListUtil.isEmpty(list)) return 0
        return if (list.size > 3) 3 else list.size
    }

    override fun createViewHolder(inflater: LayoutInflater?, group: ViewGroup?): BaseBindingViewHolder<ItemOkHealthHouseBinding> {
        return ViewHolder(ItemOkHealthHouseBinding.inflate(inflater!!,group,false))
    }

    /**
     * Every row returns the same view type, so all rows share one holder kind.
     */
    override fun getItemViewType(position: Int): Int {
        return 16
    }

    /**
     * Strips trailing zeros without switching to exponent form, so 200.0 prints "200" and 12.50
     * prints "12.5". BigDecimal.valueOf uses the Double's short decimal form, so 0.1 prints
     * "0.1".
     */
    fun formatPrice(price: Double): String {
        return BigDecimal.valueOf(price).stripTrailingZeros().toPlainString()
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        if (!ListUtil.isEmpty(list)) {
            // A null entry stops binding for that row.
            val bean: HealthHouseBean = list[position] ?: return
            TextBinder.bindText(holder.binding.details, bean.skuName)
            // clude ends as the index of the last entry whose type matches POINT in any case and
            // whose price is above 0, or -1 if there is none. For example, [CASH 10, POINT 0,
            // POINT 200.0] gives 2, which shows "200".
            var clude = -1
            if(!ListUtil.isEmpty(bean.skuPriceList)){
                for (i in bean.skuPriceList.indices){
                    if(bean.skuPriceList[i] != null && "POINT".equals(bean.skuPriceList[i].skuPriceType, ignoreCase = true) && bean.skuPriceList[i].skuPrice > 0){
                        clude = i
                    }
                }
            }
            // With no usable points price, the unit label is hidden and a notice that points
            // exchange isn't supported is shown.
            if(clude == -1){
                TextBinder.setText(holder.binding.integrate,"暂不支持积分兑换")
                holder.binding.tvUnit.visibility = View.GONE
            }else if (bean.skuPriceList[clude] != null) {
                holder.binding.tvUnit.visibility = View.VISIBLE
                TextBinder.setText(holder.binding.integrate, formatPrice(bean.skuPriceList[clude].skuPrice))
            } else {
                holder.binding.tvUnit.visibility = View.GONE
                TextBinder.setText(holder.binding.integrate,"")
            }
            ImageLoader.loadImageDefault(context, bean.skuMainImageUrl,holder.binding.imageBg)
            holder.binding.root.setOnClickListener {
                // Quick repeat taps are dropped; the goods URL is built by putting spuCode into
                // the shared template.
                if (ClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                // 跳转商品详情
                RouterUtil.openUrl(context, String.format(ShareUrls.NewsItemHelper.HEALTH_HOUSE_GOODS, bean.spuCode))
            }
        }
    }

}
