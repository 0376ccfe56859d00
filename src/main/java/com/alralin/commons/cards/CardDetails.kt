/*
 * A card the user typed in. It is Serializable, so it can travel in a Bundle or an Intent extra.
 */
package com.alralin.commons.cards

import java.io.Serializable

data class CardDetails(
    val cardNumber: String,
    val cvv: String,
    val month: Int,
    val year: Int,
    val nameOnCard: String,
    val nickName: String
) : Serializable
