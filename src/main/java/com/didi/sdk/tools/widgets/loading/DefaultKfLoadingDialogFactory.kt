/*
 * Default factory that picks the dialog theme by the dim flag: the plain constructor when dimming
 * is wanted, otherwise the no-dim style.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context

import com.didi.sdk.tools.widgets.R

/**
 * 加载对话框生成工厂,默认实现
 */
internal class DefaultKfLoadingDialogFactory : KfLoadingDialogFactory {
    override fun create(context: Context, dimEnable: Boolean): KfLoadingDialog {
        return if (dimEnable) {
            KfLoadingDialog(context)
        } else {
            KfLoadingDialog(context, R.style.KfDialogWithoutDim)
        }
    }
}
