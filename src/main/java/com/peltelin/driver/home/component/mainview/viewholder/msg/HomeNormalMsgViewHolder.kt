/*
 * Binds a HomeMsg's tag, title and text into three text views, looked up once in the layout named
 * by getLayoutId.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.View
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.msg.db.HomeMsg

/**
 * Text-only message card: label, title and text.
 */
open class HomeNormalMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView) {
    private val labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)
    private val titleView = itemView.findViewById<KfTextView>(R.id.tv_titlebar_title)
    private val contentView = itemView.findViewById<KfTextView>(R.id.multiLineTextView)
    /**
     * Set by refresh, so a click before the first refresh does nothing.
     */
    private var currentMsg: HomeMsg? = null

    init {
        // Reads currentMsg at click time, so a recycled holder reports the message it was bound to
        // last.
        itemView.setOnClickListener { currentMsg?.let { performCardClick(it) } }
    }

    override fun refresh(msg: HomeMsg) {
        currentMsg = msg
        bindLabel(msg.mTag, labelView)
        // Null becomes empty text, so a recycled card does not keep the previous message's text.
        titleView.text = msg.mTitle ?: ""
        contentView.text = msg.mText ?: ""
    }

    companion object {
        fun getLayoutId(): Int = R.layout.layout_home_normal_msg_cardview
    }
}
