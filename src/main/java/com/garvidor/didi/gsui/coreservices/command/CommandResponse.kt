/*
 * Mutable holders for a command push; the list, its entries and both entry fields are all nullable
 * and start as null.
 */
package com.garvidor.didi.gsui.coreservices.command

/**
 * JSON envelope of a dynamic-command push: {"commands":[{"command":1000,"data":"..."}]}.
 */
class CommandListResponse {
    var commands: List<CommandResponse?>? = null
}

class CommandResponse {
    var command: Long? = null
    var data: String? = null
}
