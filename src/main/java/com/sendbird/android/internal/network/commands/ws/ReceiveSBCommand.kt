package com.sendbird.android.internal.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.Command

/** The kinds of command the WebSocket brings that MessageFactory reads: the message kinds, by their type strings. */
enum class CommandType { MESG, FILE, ADMM }

/**
 * A command that the WebSocket brought: its kind and its JSON, whose
 * type string is the kind's name.
 */
open class ReceiveSBCommand(
    val commandType: CommandType,
    @get:JvmName("getJson\$sendbird_release")
    val json: JsonObject,
) : Command
