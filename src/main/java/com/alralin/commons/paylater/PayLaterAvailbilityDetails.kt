package com.alralin.commons.paylater

/** The pay-later eligibility a ResponseListener receives: whether the customer may pay later, and is linked. */
data class PayLaterAvailbilityDetails(val isEligible: Boolean = false, val isLinked: Boolean = false)
