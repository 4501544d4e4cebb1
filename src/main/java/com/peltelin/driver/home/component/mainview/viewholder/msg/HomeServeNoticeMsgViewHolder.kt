/*
 * Serves as a notice card that reuses the normal message card's binding and click handling, since
 * its click override only calls the parent.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltelin.driver.msg.db.HomeMsg

class HomeServeNoticeMsgViewHolder(itemView: View) : HomeNormalMsgViewHolder(itemView) {

    override fun performCardClick(msg: HomeMsg) {
        super.performCardClick(msg)
    }

    companion object {
        fun build(layoutInflater: LayoutInflater, group: ViewGroup?): HomeServeNoticeMsgViewHolder {
            // Builds from the normal card's layout id, so both card types share one layout.
            return HomeServeNoticeMsgViewHolder(layoutInflater.inflate(HomeNormalMsgViewHolder.Companion.getLayoutId(), group, false))
        }
    }
}
