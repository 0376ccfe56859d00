package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object Squad2FlagListWriter :
    (List<ShmeUpcomingMatchesQuery.Flag2>?, `ComponentActivity$2$1`.Instrument) -> Unit {
    override fun invoke(
        flags: List<ShmeUpcomingMatchesQuery.Flag2>?,
        writer: `ComponentActivity$2$1`.Instrument
    ) {
        // A null list writes nothing, like an empty one; duplicates are written once per
        // occurrence.
        flags?.let {
            it.forEach {
                    flag ->
                // Writes each flag as a nested object
                writer.`$values`(flag.marshaller())
            }
        }
    }
}
