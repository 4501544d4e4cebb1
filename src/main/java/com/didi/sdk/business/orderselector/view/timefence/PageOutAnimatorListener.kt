/*
 * Removes the intercept fragment through ResourceUtils once the page-out animation ends, so the
 * page stays on screen while it animates away.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.didi.sdk.foundation.tools.ResourceUtils

class PageOutAnimatorListener(private val fragment: TimeFenceInterceptFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        ResourceUtils.removeFragment(fragment)
    }
}
