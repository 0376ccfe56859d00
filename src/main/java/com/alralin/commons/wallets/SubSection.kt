/*
 * Pairs an optional heading and icon, either possibly null, as a Serializable value.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class SubSection(val heading: String?, val icon: Icon?) : Serializable
