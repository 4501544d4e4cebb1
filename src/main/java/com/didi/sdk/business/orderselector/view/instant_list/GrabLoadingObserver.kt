package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Observer
import com.didi.sdk.business.orderselector.model.GrabLoadingState
import com.didi.sdk.business.orderselector.view.widgets.loading.GrabLoadingDialog

/**
 * Drives the fragment's loading dialog from each emitted state.
 */
class GrabLoadingObserver(private val fragment: InstantOrderListFragment) : Observer<GrabLoadingState> {
    override fun onChanged(t: GrabLoadingState) {
        handleLoadingState(t)
    }

    /**
     * 处理loading状态
     */
    private fun handleLoadingState(t: GrabLoadingState) {
        //是否展示loading
        if (t.isShow) {
            // An attached dialog not being removed is kept, so repeated show states never stack a
            // second dialog.
            fragment.grabLoadingDialog?.run {
                if (this.isAdded && !this.isRemoving)
                    return
            }
            fragment.grabLoadingDialog = GrabLoadingDialog.show(fragment.childFragmentManager, t.loadingType)
        } else {
            fragment.grabLoadingDialog?.run {
                if (this.isAdded && !this.isRemoving) {
                    dismissAllowingStateLoss()
                    // The reference is cleared only after a dismiss.
                    fragment.grabLoadingDialog = null
                }
            }
        }
    }
}
