package com.alralin.commons

/**
 * What a payment screen hands back in its "result" extra, as JSON: data or errorResult (which the
 * wallet flows read as error).
 */
data class Result<T>(val data: T?, val errorResult: ErrorResult?) {
    val error: ErrorResult?
        get() = errorResult
}
