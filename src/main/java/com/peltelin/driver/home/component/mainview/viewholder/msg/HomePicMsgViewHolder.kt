/*
 * Shows a home message that carries a picture as a card, and hands taps on the whole card to the
 * shared card-click handling. The companion's build inflates the card layout and wraps it. refresh
 * fills the label, title, formatted text and image, and remembers the message so that onClick can
 * pass it on.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.tools.utils.TextFormatUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.msg.db.HomeMsg

class HomePicMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView), View.OnClickListener {
    private val labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)
    private val titleView = itemView.findViewById<KfTextView>(R.id.tv_titlebar_title)
    private val contentView = itemView.findViewById<KfTextView>(com.liandianyueche.driver.R.id.multiLineTextView)
    private val picView = itemView.findViewById<NetImageView>(R.id.iv_card_with_pic)

    private var currentMsg: HomeMsg? = null

    init {
        itemView.setOnClickListener(this)
    }

    override fun refresh(msg: HomeMsg) {
        // An equal message skips rebinding, so the image is not loaded again.
        if (currentMsg == msg) {
            return
        }
        this.currentMsg = msg

        bindLabel(msg.mTag, labelView)
        // A null title or text becomes an empty string, so a reused view does not keep the text of
        // an earlier message.
        titleView.text = msg.mTitle ?: ""
        contentView.text = TextFormatUtils.format(msg.mText ?: "", AppInfoService.getInstance().getAppContext())
        picView.load(msg.mLeftPicUrl)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the card root registers this listener, so only its id is matched.
            itemView.id -> {
                // A tap before the first refresh has no message and throws.
                performCardClick(currentMsg ?: throw NullPointerException())
            }
        }
    }

    companion object {
        private var layoutId = R.layout.layout_home_pic_msg_cardview

        fun build(layoutInflater: LayoutInflater, group: ViewGroup?): HomePicMsgViewHolder {
            return HomePicMsgViewHolder(layoutInflater.inflate(layoutId, group, false))
        }
    }
}
