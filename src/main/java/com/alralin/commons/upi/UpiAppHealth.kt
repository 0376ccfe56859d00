package com.alralin.commons.upi

data class UpiAppHealth(
    val healthStatusIdentifier: Int,
    val healthMessage: String,
    val textColor: String?,
    val healthIcon: String
)
