/*
 * A title-less dialog that shows only a progress spinner and stays open when touched outside; the
 * back key still closes it. @JvmOverloads also gives Java a constructor taking only the context.
 */
package com.didi.sdk.tools.widgets.loading

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.ProgressBar

/**
 * 加载对话框: a spinner that a touch outside does not close. Theme 0 is the default dialog theme, which dims the
 * background.
 */
open class KfLoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) : Dialog(context, themeResId) {
    init {
        // Must come before setContentView, because Android throws once content has been added to
        // the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context))
        setCanceledOnTouchOutside(false)
    }
}
