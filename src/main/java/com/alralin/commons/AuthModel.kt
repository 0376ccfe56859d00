/*
 * Gson-mapped payment request holding merchant and account keys, the customer, order and amount
 * details, an optional post-payment URL, KYC data and a free-form meta map; asAuthModel builds it
 * from a URL-safe Base64 JSON string.
 */
package com.alralin.commons

import com.alralin.commons.wallets.KycInfo
import com.google.gson.annotations.SerializedName

data class AuthModel(
  @SerializedName("merchantKey") val merchantKey: String,
  @SerializedName("accountKey") val accountKey: String,
  @SerializedName("orderNumber") val orderNumber: String? = null,
  @SerializedName("amount") val amount: Double = 0.0,
  @SerializedName("customer") val customer: Customer,
  @SerializedName("currency") val currency: String? = null,
  @SerializedName("postPaymentUrl") val postPaymentUrl: PostPaymentUrl? = null,
  @SerializedName("KYCInfo") val kycInfo: KycInfo? = null,
  @SerializedName("orderType") val orderType: String? = null,
  @SerializedName("meta")
  val meta: HashMap<String, Any?>? = null
)
