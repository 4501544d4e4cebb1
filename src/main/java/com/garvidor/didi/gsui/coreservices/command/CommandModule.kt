package com.garvidor.didi.gsui.coreservices.command

/**
 * Each implementation needs its own command code; a module reusing a code replaces the earlier
 * one.
 */
@com.didichuxing.foundation.spi.annotation.ServiceProvider
interface CommandModule {

    /**
     * 获取api指令 参照 [com.garvidor.didi.gsui.coreservices.command.CommandConfig]
     * @return Long
     */
    fun getCommand(): Long

    /**
     * 执行api业务逻辑
     * @param data String?
     */
    fun onExec(data: String?)
}
