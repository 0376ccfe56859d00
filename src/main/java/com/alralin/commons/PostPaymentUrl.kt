/*
 * Success and failure URLs, each optional and read from the JSON keys of the same names.
 */
package com.alralin.commons

import com.google.gson.annotations.SerializedName

data class PostPaymentUrl(
    @SerializedName("success") val success: String? = null,
    @SerializedName("failure") val failure: String? = null
)
