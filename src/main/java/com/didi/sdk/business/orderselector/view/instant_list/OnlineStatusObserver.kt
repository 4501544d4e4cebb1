/*
 * Passes non-null online-status responses to the shared online state manager only while the
 * fragment is at least RESUMED. A response that arrives while the fragment is below RESUMED is
 * dropped here rather than handled later.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.didi.sdk.business.api.OnlineStateManager
import com.didi.sdk.business.api.OnlineStateServiceProvider

class OnlineStatusObserver(private val fragment: InstantOrderListFragment) : Observer<OnlineStateServiceProvider.SetOnlineStatusResponse> {
    override fun onChanged(response: OnlineStateServiceProvider.SetOnlineStatusResponse?) {
        handleOnlineStatus(response)
    }

    private fun handleOnlineStatus(response: OnlineStateServiceProvider.SetOnlineStatusResponse?) {
        response?.run {
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                OnlineStateManager.getInstance().handleResponse(this)
            }
        }
    }
}
