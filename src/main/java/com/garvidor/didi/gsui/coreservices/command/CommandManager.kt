/*
 * Routes JSON command lists to handler modules: a lazily created singleton loads every
 * CommandModule through the service loader into an ID-keyed map, then parseCommand decodes content
 * and dispatch hands each registered command its data string.
 */
package com.garvidor.didi.gsui.coreservices.command

import android.util.Log

import com.google.gson.Gson

/**
 * <p>
 * * 指令管理器
 */
class CommandManager private constructor() {
    private val commandMap: MutableMap<Long, CommandModule> = HashMap()

    companion object {
        fun getInstance(): CommandManager {
            return Helper.instance
        }
        fun hasCommand(content: String?): Boolean {
            return content?.contains(CommandConfig.COMMAND_TAG) ?: false
        }
    }
    private object Helper {
        /**
         * The holder object gives lazy, thread-safe creation of the single instance on the first
         * getInstance call.
         */
        val instance = CommandManager()
    }

    init {
        // 加载所有注册的指令模块
        for (module in com.didichuxing.foundation.spi.ServiceLoader.load(CommandModule::class.java)) {
            module.getCommand().run {
                // A later module returning the same ID replaces the earlier one in the map.
                commandMap[this] = module
                Log.d("CommandManager", "mCommandMap size : ${commandMap.size}")
            }

        }
    }

    /**
     * 指令解析和分发
     * @param content String?
     */
    fun parseCommand(content: String?) {
        try {
            content?.apply {
                Gson().fromJson<CommandListResponse>(content, CommandListResponse::class.java)?.commands?.apply {
                    dispatch(this)
                }
            }
        } catch (e: Exception) {
            // Malformed JSON is only printed here, and nothing is dispatched.
            e.printStackTrace()
        }
    }

    /**
     * 分发指令
     * @param commands List<CommandResponse?>?
     */
    fun dispatch(commands: List<CommandResponse?>?) {
        commands?.forEach { cmd ->
            cmd?.also { response ->
                response.command?.let {
                    if (commandMap.containsKey(it)) {
                        try {
                            commandMap[it]?.onExec(response.data)
                        } catch (e: Exception) {
                            // A failing handler does not stop the remaining commands in the list.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
