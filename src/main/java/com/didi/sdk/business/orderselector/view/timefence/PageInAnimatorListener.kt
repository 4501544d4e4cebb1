/*
 * Reveals the intercept content panel as soon as the page-in animation starts, so the panel is
 * visible for the whole animation rather than only after it.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.sdk.business.orderselector.R

/**
 * 页面进场动画监听
 */
class PageInAnimatorListener(private val fragment: TimeFenceInterceptFragment) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator?) {
        // 显示禁行主面板
        fragment.requireView().findViewById<ConstraintLayout>(R.id.contentView).visibility =
            View.VISIBLE
    }

}
