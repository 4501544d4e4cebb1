package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.DialogServiceProvider

/**
 * Either action may be null; clicking that button then does nothing.
 */
internal class DenyDialogClickListener(
    private val positiveAction: Runnable?,
    private val negativeAction: Runnable?
) : DialogServiceProvider.OnButtonClickListener {
    override fun onClick(bt: Int, currentDatas: Int, state: String?) {
        // Button type 1 runs the positive action, any other the negative one.
        if (bt == DialogServiceProvider.BUTTON_POSITIVE) {
            positiveAction?.run()
        } else {
            negativeAction?.run()
        }
    }
}
