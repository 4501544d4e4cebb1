package com.didi.sdk.tools.widgets.loading

import android.content.Context

/**
 * 加载对话框构建工厂
 */
interface KfLoadingDialogFactory {
    /**
     * 生成 KfLoadingDialog
     * @param context 上下文
     * @param dimEnable 是否使背景变暗
     * @return KfLoadingDialog
     */
    fun create(context: Context, dimEnable: Boolean): KfLoadingDialog
}
