/*
 * Numeric command IDs that modules register under and that incoming responses are matched against,
 * plus the command marker text.
 */
package com.garvidor.didi.gsui.coreservices.command

class CommandConfig {
    companion object {
        // toast 或者语音播报
        const val START_TOAST_OR_TTS = 1000L
        // 录音
        const val AUDIO_REOCRD = 1001L
        // scheme webview H5页
        const val SCHEME_WEB = 1002L
        // 执行API
        const val EXEC_API = 1003L
        // 获取模式数据
        const val FETCH_MODE_SETTING_DATA = 1004L
        // 打开模式设置页面，刷新数据
        const val OPEN_MODE_SETTING_REFRESH = 1005L
        //清除最佳中转站点信息
        const val CLEAR_DIST = 1006L
        /**
         * hasCommand only checks that content contains this substring; it does not parse anything.
         */
        const val COMMAND_TAG = "dynamic_command"
    }
}
