package com.alralin.commons.wallets

import java.io.Serializable

data class Section(val subSections: List<SubSection>?) : Serializable
