package com.alralin.commons.paylater

/** The pay-later eligibility a ResponseListener receives. */
class PayLaterAvailbilityDetails
