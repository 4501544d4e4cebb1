/*
 * Connects the instant list page to InstantOrderListViewModel. LiveData observers drive the rows,
 * the countdown, the grab loading, the online status and the closing of the page, while the
 * fragment owns the auto-refresh timer. The view model holds this fragment as lifecycleOwner
 * between onCreate and onDestroy, and onStart lets it resume a pending close countdown.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.OrderSelectorConstants
import com.didi.sdk.business.orderselector.view.widgets.loading.GrabLoadingDialog

/**
 * 实时单列表: shows the rows its view model holds and the auto-refresh countdown.
 */
class InstantOrderListFragment : Fragment(R.layout.layout_order_selector_instant_list) {
    var grabLoadingDialog: GrabLoadingDialog? = null
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it survives configuration
     * changes.
     */
    val viewModel by lazy { ViewModelProvider(this)[InstantOrderListViewModel::class.java] }
    /**
     * Built on first use with the auto-refresh duration; its ticks go to a listener the view model
     * owns.
     */
    val orderCountDownTimer by lazy {
        OrderCountDownTimer(OrderSelectorConstants.AUTO_REFRESH_DURATION_IN_SECOND, viewModel.autoRefreshListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 选中/取消选中订单
        val adapter = InstantOrderListAdapter { it.isSelected = !it.isSelected }
        view.findViewById<RecyclerView>(R.id.orderList).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Observers tied to viewLifecycleOwner are removed in onDestroyView, so a recreated view
        // doesn't register them twice.
        viewModel.rows.observe(viewLifecycleOwner) { adapter.items = it }
        viewModel.autoRefreshLiveData.observe(viewLifecycleOwner, AutoRefreshObserver(this))
        viewModel.grabLoadingLiveData.observe(viewLifecycleOwner, GrabLoadingObserver(this))
        viewModel.onlineStatusLiveData.observe(viewLifecycleOwner, OnlineStatusObserver(this))
        viewModel.closed.observe(viewLifecycleOwner) { if (it) activity?.finish() }
        // While a close is pending, the shared autoRefreshLiveData belongs to the close countdown,
        // so auto-refresh isn't started.
        if (!viewModel.isPreparingToClose) {
            // The same state object is changed in place and set again so observers fire; the !!
            // holds because the LiveData starts with an AutoRefreshState.
            viewModel.autoRefreshLiveData.value = viewModel.autoRefreshLiveData.value!!.apply {
                state = 1
                totalSeconds = OrderSelectorConstants.AUTO_REFRESH_DURATION_IN_SECOND
                remainingSeconds = totalSeconds
            }
            // Posted to the view, so it runs on the main thread after onViewCreated returns.
            view.post(RestartTimerRunnable(this))
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onPageStarted()
    }

    override fun onDestroyView() {
        // Stops the auto-refresh ticks once the view is gone.
        orderCountDownTimer.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The view model can outlive this fragment, so its reference to the fragment is cleared
        // here.
        viewModel.lifecycleOwner = null
        super.onDestroy()
    }
}
