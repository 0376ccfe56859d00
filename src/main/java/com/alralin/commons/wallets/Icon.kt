/*
 * A wallet's icon, given by its image source, which may be null.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class Icon(val src: String?) : Serializable
