/*
 * Binds an order row: sets its title, makes the whole row clickable with the adapter's listener
 * and, when the row has mark info, posts the mark-image work.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.tools.widgets.NetImageView

class OrderChooserViewHolder(view: View) : BaseRecyclerViewHolder(view) {
    override fun bind(itemData: InstantOrderListAdapter.Data, position: Int, listener: View.OnClickListener) {
        itemView.findViewById<TextView>(R.id.title).text = itemData.title
        itemView.setOnClickListener(listener)
        // Posted, so it runs after the current main-thread work; a row without mark info posts
        // nothing.
        itemData.markInfo?.let { itemView.post(MarkImageRunnable(it, this)) }
    }

    fun markImageView(): NetImageView = itemView.findViewById(R.id.icon)
}
