package com.app.dream11.chat

/** What became of the chat's connection to its server. */
enum class ConnectionEvent {
    CONNECTION_SUCCESS,
    RECONNECTION_SUCCESS,
    CONNECTION_ERROR
}
