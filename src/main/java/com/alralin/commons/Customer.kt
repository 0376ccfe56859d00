/*
 * Gson-mapped customer nested in an AuthModel: a required id plus optional phone, email and a meta
 * string.
 */
package com.alralin.commons

import com.google.gson.annotations.SerializedName

data class Customer(
        @SerializedName("id")
        val id: String,
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("meta")
        val meta: String? = null
)
