/*
 * A heading over a list of sub-sections, either of which may be absent.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class Section(val heading: String? = null, val subSections: List<SubSection>? = null) : Serializable
