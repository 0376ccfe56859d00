/*
 * Pairs a form field key with a submitted value.
 */
package com.sendbird.android.message

public data class Answer(
    val formFieldKey: String,
    val value: String
)
