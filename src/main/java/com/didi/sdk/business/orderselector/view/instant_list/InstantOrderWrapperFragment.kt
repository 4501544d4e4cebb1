/*
 * Builds its container in code instead of inflating a layout, and adds the list as a child
 * fragment only on first creation.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.orderselector.R

/**
 * Tab page: hosts InstantOrderListFragment in R.id.pageContainer (pages laid over the list, like the
 * time-fence page, go into the same container).
 */
class InstantOrderWrapperFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.pageContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child FragmentManager restores the list by itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.pageContainer, InstantOrderListFragment()).commit()
        }
    }
}
