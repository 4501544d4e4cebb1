/*
 * Declares the outcomes a data fetch reports to its listener. Each callback carries the RequestEnv
 * of the request it concerns, and only the success callback carries a result, typed by T.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorSpeedInterceptInfo
import com.didi.sdk.business.orderselector.model.RequestEnv

interface FetchDataCallback<T> {


    fun onFailedToAcquireSpeed(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo)

    fun onRequestStart(reqEnv: RequestEnv)

    fun onStartOffIntercept(reqEnv: RequestEnv, interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse)

    fun onDisallow(reqEnv: RequestEnv, disallowInfo: OrderSelectorDisableInfo)

    fun onNetworkError(reqEnv: RequestEnv)

    fun onFetchFail(reqEnv: RequestEnv)

    fun onOverSpeeding(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo)

    /**
     * This is the only callback that delivers data; orderInfo has the caller's chosen type T.
     */
    fun onFetchSucceed(reqEnv: RequestEnv,orderInfo: T)

    fun onRequestCancelled(reqEnv: RequestEnv)

}
