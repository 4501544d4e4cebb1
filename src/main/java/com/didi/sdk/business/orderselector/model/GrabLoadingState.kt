/*
 * Immutable loading state. isShow says whether to show the loading, and loadingType defaults to 0,
 * which GrabLoadingDialog shows dimmed.
 */
package com.didi.sdk.business.orderselector.model

class GrabLoadingState(val isShow: Boolean, val loadingType: Int = 0)
