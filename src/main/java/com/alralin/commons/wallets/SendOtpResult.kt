/*
 * Pairs a mobile number with a validate token as one immutable value.
 */
package com.alralin.commons.wallets

data class SendOtpResult(val mobileNumber: String, val validateToken: String)
