package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object SquadFlagWithNameListWriter :
    (List<ShmeUpcomingMatchesQuery.FlagWithName>?, `ComponentActivity$2$1`.Instrument) -> Unit {
    override fun invoke(flags: List<ShmeUpcomingMatchesQuery.FlagWithName>?, writer: `ComponentActivity$2$1`.Instrument) {
        // A null or empty list writes nothing; otherwise elements are written in list order,
        // duplicates included.
        flags?.let {
            it.forEach {
                flagWithName ->
                // Writes each flag as a nested object
                writer.`$values`(flagWithName.marshaller())
            }
        }
    }
}
