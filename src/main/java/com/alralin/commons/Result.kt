package com.alralin.commons

/** What a payment screen hands back in its "result" extra, as JSON: data or errorResult. */
data class Result<T>(val data: T?, val errorResult: ErrorResult?)
