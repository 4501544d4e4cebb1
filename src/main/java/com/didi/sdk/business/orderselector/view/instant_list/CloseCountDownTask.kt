/*
 * Close-countdown task built on the view model's StartCloseCountDownTask, passing its live data,
 * timer and completion block to that base.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.orderselector.model.AutoRefreshState

class CloseCountDownTask(
    private val viewModel: InstantOrderListViewModel,
    liveData: MutableLiveData<AutoRefreshState>,
    timer: OrderCountDownTimer,
    block: () -> Unit
) : InstantOrderListViewModel.StartCloseCountDownTask(liveData, timer, block)
