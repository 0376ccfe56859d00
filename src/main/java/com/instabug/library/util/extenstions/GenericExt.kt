package com.instabug.library.util.extenstions

/** The message of an error that the SDK reports: this text (none when null), then the error's own. */
fun String?.constructErrorMessage(throwable: Throwable): String =
    (this ?: "") + (throwable.message ?: throwable.toString())
