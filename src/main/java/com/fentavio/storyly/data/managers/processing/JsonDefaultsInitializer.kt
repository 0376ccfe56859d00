package com.fentavio.storyly.data.managers.processing

import kotlinx.serialization.json.JsonBuilder


/**
 * Stateless singleton with the same body as JsonDefaultsInitializerB and JsonDefaultsInitializerC.
 */
internal object JsonDefaultsInitializer : (JsonBuilder) -> Unit {

    // Switches on a boolean option of the Json builder.
    override fun invoke(builder: JsonBuilder) {
        builder.`$values`(true)
    }
}
