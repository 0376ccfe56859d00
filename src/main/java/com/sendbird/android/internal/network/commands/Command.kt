package com.sendbird.android.internal.network.commands

/** A command of the SDK's WebSocket, sent or received. */
interface Command
