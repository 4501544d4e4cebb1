/*
 * getCommand gives the code this module answers to, and onExec builds a short toast on the context
 * from ContextProviderService, so it must run on a thread with a Looper.
 */
package com.garvidor.didi.gsui.coreservices.command

import android.widget.Toast

import com.didi.sdk.business.api.ContextProviderService

/**
 * Command [CommandConfig.START_TOAST_OR_TTS]: shows the command's data as a toast.
 */
class ToastCommandModule : CommandModule {

    override fun getCommand(): Long = CommandConfig.START_TOAST_OR_TTS

    override fun onExec(data: String?) {
        Toast.makeText(ContextProviderService.getInstance().context, data, Toast.LENGTH_SHORT).show()
    }
}
