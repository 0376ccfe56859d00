package com.alralin.commons.pay_instrument

/** An entry of a payment section: one of the instruments it offers. */
typealias Element = PaymentInstrument
