package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object SquadFlagListWriter :
    (List<ShmeUpcomingMatchesQuery.Flag>?, `ComponentActivity$2$1`.Instrument) -> Unit {
    override fun invoke(flags: List<ShmeUpcomingMatchesQuery.Flag>?, writer: `ComponentActivity$2$1`.Instrument) {
        // A null list writes nothing, like an empty one; no error is raised.
        flags?.let {
            it.forEach {
                flag ->
                // Writes each flag as a nested object
                writer.`$values`(flag.marshaller())
            }
        }
    }
}
