package com.fentavio.storyly.data.managers.processing

import o.setDampingRatio

/**
 * Stateless singleton with the same body as JsonDefaultsInitializer.
 */
internal object JsonDefaultsInitializerB : (setDampingRatio) -> Unit {

    // Switches on a boolean option of the Json builder.
    override fun invoke(builder: setDampingRatio) {
        builder.`$values`(true)
    }
}
