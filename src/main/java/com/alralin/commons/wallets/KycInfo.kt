/*
 * A wallet user's KYC details: first and last name, PAN and date of birth. All are optional,
 * Serializable, and read from JSON keys of the same names.
 */
package com.alralin.commons.wallets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KycInfo(
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("pan") val pan: String? = null,
    @SerializedName("dateOfBirth") val dateOfBirth: String? = null
) : Serializable
