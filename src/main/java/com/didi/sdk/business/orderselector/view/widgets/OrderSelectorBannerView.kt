/*
 * Shows all banner texts joined by newlines: ["a", "b"] gives two lines, and a null list sets null
 * text, which shows nothing.
 */
package com.didi.sdk.business.orderselector.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * 顶部公告: one line per banner text.
 */
class OrderSelectorBannerView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun setData(list: List<String>?) {
        text = list?.joinToString("\n")
    }
}
