/*
 * Builds the home message card view holders from their layouts. The tests check what refresh binds
 * into the label, title and body views, and what a card click passes to onCardClick. The pic card
 * is built with a parent and the serve-notice card with null.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.peltelin.driver.R
import com.peltelin.driver.msg.db.HomeMsg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeMsgViewHolderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(app)

    private fun text(holder: AbsHomeMsgViewHolder, id: Int) = holder.itemView.findViewById<TextView>(id)

    @Test
    fun picCardBindsOnceAndClicks() {
        val holder = HomePicMsgViewHolder.build(inflater, FrameLayout(app))
        // The body is given as markup and is expected to show as the plain text "Body".
        val msg = HomeMsg("公告", "Title", "<b>Body</b>", null)
        holder.refresh(msg)
        assertEquals("公告", text(holder, R.id.msg_card_label_view).text.toString())
        assertEquals(View.VISIBLE, text(holder, R.id.msg_card_label_view).visibility)
        assertEquals("Title", text(holder, R.id.tv_titlebar_title).text.toString())
        assertEquals("Body", text(holder, R.id.multiLineTextView).text.toString())

        // The title is changed by hand and then an equal copy is bound. The title stays "changed",
        // which shows that refresh skips rebinding a message equal to the last one.
        text(holder, R.id.tv_titlebar_title).text = "changed"
        holder.refresh(msg.copy())
        assertEquals("changed", text(holder, R.id.tv_titlebar_title).text.toString())

        var clicked: HomeMsg? = null
        holder.onCardClick = { clicked = it }
        holder.itemView.performClick()
        // The click passes the first message instance rather than the equal copy, so a skipped
        // refresh also keeps the old message.
        assertSame(msg, clicked)
    }

    @Test
    fun serveNoticeCardUsesNormalLayout() {
        val holder = HomeServeNoticeMsgViewHolder.build(inflater, null)
        val msg = HomeMsg(null, "Notice", "Text", null)
        holder.refresh(msg)
        // A null label hides the label view with GONE.
        assertEquals(View.GONE, text(holder, R.id.msg_card_label_view).visibility)
        assertEquals("Notice", text(holder, R.id.tv_titlebar_title).text.toString())
        var clicked: HomeMsg? = null
        holder.onCardClick = { clicked = it }
        holder.itemView.performClick()
        assertSame(msg, clicked)
    }
}
