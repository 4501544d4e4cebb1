/*
 * The RecyclerView adapter of the instant order list. Each row's Data.type picks a banner view or
 * an inflated order layout, and every holder gets the same click listener when it is bound.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.broadorder.model.BroadOrderMarkInfo
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.view.widgets.OrderSelectorBannerView

class InstantOrderListAdapter(private val listener: View.OnClickListener) : RecyclerView.Adapter<BaseRecyclerViewHolder>() {
    var items: List<Data> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Any new list, even an equal one, refreshes every row; nothing is diffed.
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder =
        if (viewType == Data.TYPE_BANNER) {
            BannerViewHolder(OrderSelectorBannerView(parent.context))
        } else {
            // attachToRoot is false because RecyclerView adds the view itself.
            OrderChooserViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_order_selector_order_item, parent, false))
        }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        holder.bind(items[position], position, listener)
    }

    override fun getItemCount() = items.size

    /**
     * One row: a banner (list of texts) or an order (title, optional mark image).
     */
    class Data(
        val type: Int,
        val list: List<String>? = null,
        val title: String? = null,
        val markInfo: BroadOrderMarkInfo? = null
    ) {
        companion object {
            const val TYPE_BANNER = 1
            const val TYPE_ORDER = 2
        }
    }
}
