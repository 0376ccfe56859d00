package com.alralin.commons.cards

data class CardDetails(
    val cardNumber: String,
    val cvv: String,
    val month: Int,
    val year: Int,
    val nameOnCard: String,
    val nickName: String
)
