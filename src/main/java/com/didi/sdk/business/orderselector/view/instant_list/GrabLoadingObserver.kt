/*
 * Shows or hides the fragment's grab loading dialog as the loading state changes. It keeps the
 * fragment's dialog field in step, so no second dialog is shown while one is attached.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Observer
import com.didi.sdk.business.orderselector.model.GrabLoadingState
import com.didi.sdk.business.orderselector.view.widgets.loading.GrabLoadingDialog

class GrabLoadingObserver(private val fragment: InstantOrderListFragment) : Observer<GrabLoadingState> {
    override fun onChanged(loadingState: GrabLoadingState) {
        handleLoadingState(loadingState)
    }

    /**
     * 处理loading状态
     */
    private fun handleLoadingState(loadingState: GrabLoadingState) {
        //是否展示loading
        if (loadingState.isShow) {
            fragment.grabLoadingDialog?.run {
                // An attached dialog that is not being removed stays up, and the new loading type
                // is ignored.
                if (this.isAdded && !this.isRemoving)
                    return
            }
            fragment.grabLoadingDialog = GrabLoadingDialog.show(fragment.childFragmentManager, loadingState.loadingType)
        } else {
            fragment.grabLoadingDialog?.run {
                // A dialog that is detached or already being removed keeps its reference until the
                // next show replaces it.
                if (this.isAdded && !this.isRemoving) {
                    // Dismissing with state loss allowed avoids failing after the fragment's state
                    // is saved.
                    dismissAllowingStateLoss()
                    fragment.grabLoadingDialog = null
                }
            }
        }
    }
}
