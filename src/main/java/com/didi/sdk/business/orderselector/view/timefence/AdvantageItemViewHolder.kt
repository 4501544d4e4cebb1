/*
 * Binds one advantage item of the disable info to a list row by showing its title and loading its
 * icon from a URL.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.view.View
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.adapterview.BaseViewHolder

/**
 * 禁行优势列表子项
 */
class AdvantageItemViewHolder(val itemView: View) :
    BaseViewHolder<OrderSelectorDisableInfo.AdvantageInfo.Item>(itemView) {
    private var iconView: NetImageView? = null
    private var titleView: KfTextView? = null
    /**
     * Looks up the views once per row; with a null view both stay null, and binding then does
     * nothing.
     */
    override fun onCreateView(view: View?) {
        iconView = view?.findViewById<NetImageView>(R.id.icon)
        titleView = view?.findViewById<KfTextView>(R.id.title)
    }

    override fun bindTo(data: OrderSelectorDisableInfo.AdvantageInfo.Item?) {
        // A null item leaves the row's previous title and icon untouched.
        data?.apply {
            titleView?.text = title
            // The default round drawable is passed alongside the URL for the load.
            iconView?.load(iconUrl, R.drawable.ic_bg_default_round)
        }
    }
}
