/*
 * Deferred task that, when run, loads the order's mark image URL into the holder's mark image
 * view.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.broadorder.model.BroadOrderMarkInfo

class MarkImageRunnable(private val markInfo: BroadOrderMarkInfo, private val holder: OrderChooserViewHolder) : Runnable {
    override fun run() {
        holder.markImageView().load(markInfo.markImageUrl)
    }
}
