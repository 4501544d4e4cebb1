/*
 * Supplies the advantage list with rows. Each row inflates the advantage item layout and wraps it
 * in an AdvantageItemViewHolder, which then fills it with an item.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.tools.widgets.adapterview.BaseAdapter
import com.didi.sdk.tools.widgets.adapterview.BaseViewHolder

/**
 * 禁行优势列表基础数据适配器
 */
class AdvantageListAdapter :
    BaseAdapter<OrderSelectorDisableInfo.AdvantageInfo.Item>() {
    override fun createViewHolder(
        position: Int,
        parent: ViewGroup?
    ): BaseViewHolder<OrderSelectorDisableInfo.AdvantageInfo.Item> {
        // 获取子控件布局
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.layout_order_selector_advantage_list_item, parent, false)
        // 创建子控件持有者
        return AdvantageItemViewHolder(view)
    }

}
