/*
 * Pairs required text with a nullable path; data class equality compares both.
 */
package com.app.dream11.chat.models

data class AdminMessageCTA(
    val text: String,
    val path: String?
)
