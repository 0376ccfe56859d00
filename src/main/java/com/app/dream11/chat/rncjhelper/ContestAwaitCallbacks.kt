/*
 * Wraps one UUID string so awaited callbacks compare by value.
 */
package com.app.dream11.chat.rncjhelper

data class ContestAwaitCallbacks(val awaitCallbackUuid: String)
