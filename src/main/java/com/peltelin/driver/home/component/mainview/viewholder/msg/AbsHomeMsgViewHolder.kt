/*
 * Base card holder: subclasses bind a HomeMsg in refresh, and clicks go through performCardClick
 * to the optional onCardClick.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.msg.db.HomeMsg

/**
 * Base of the home message cards; a card click goes to [onCardClick].
 */
abstract class AbsHomeMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var onCardClick: ((HomeMsg) -> Unit)? = null

    abstract fun refresh(msg: HomeMsg)

    fun bindLabel(tag: String?, labelView: KfTextView) {
        labelView.text = tag
        // A null or empty tag hides the label with GONE, so it takes no space.
        labelView.visibility = if (tag.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Does nothing while onCardClick is null.
     */
    open fun performCardClick(msg: HomeMsg) {
        onCardClick?.invoke(msg)
    }
}
