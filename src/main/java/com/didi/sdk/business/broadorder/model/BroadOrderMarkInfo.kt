/*
 * The optional mark image URL of an order row, carried by InstantOrderListAdapter.Data.
 */
package com.didi.sdk.business.broadorder.model

class BroadOrderMarkInfo(var markImageUrl: String? = null)
