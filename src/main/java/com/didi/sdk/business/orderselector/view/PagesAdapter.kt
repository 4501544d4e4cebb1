/*
 * Feeds a ViewPager from a tab list. setData turns each OrderTabType into a fragment through the
 * factory and keeps tabs and fragments as index-aligned lists, from which titles, pages and count
 * are read. Only the current page is resumed.
 */
package com.didi.sdk.business.orderselector.view

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.didi.sdk.business.orderselector.constants.OrderTabType

@SuppressLint("WrongConstant")
class PagesAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val factory = OrderSelectorFragmentFactory()

    private val tabs = ArrayList<OrderTabType>()
    private val fragments = ArrayList<Fragment>()

    override fun getPageTitle(position: Int): String {
        return tabs[position].title
    }

    fun setData(tabs: List<OrderTabType>) {
        // An equal list skips the rebuild, so existing fragments are kept. Tabs that yield no
        // fragment are dropped from both lists, which keeps them aligned.
        if (this.tabs != tabs) {
            this.tabs.clear()
            fragments.clear()
            tabs.forEachIndexed { index, tabType ->
                val fragment = factory.create(tabType)
                if (fragment != null) {
                    this.tabs.add(tabs[index])
                    fragments.add(fragment)
                }
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * POSITION_NONE makes the pager treat every page as gone after a data change, so it recreates
     * them all.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
