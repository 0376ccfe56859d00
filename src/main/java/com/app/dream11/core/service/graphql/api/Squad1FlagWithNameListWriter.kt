package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object Squad1FlagWithNameListWriter :
    (List<ShmeUpcomingMatchesQuery.FlagWithName1>?, `ComponentActivity$2$1`.Instrument) -> Unit {
    override fun invoke(flags: List<ShmeUpcomingMatchesQuery.FlagWithName1>?, writer: `ComponentActivity$2$1`.Instrument) {
        // A null or empty list writes nothing; elements are written in list order, duplicates
        // included.
        flags?.let {
            it.forEach {
                    flagWithName ->
                // Writes each flag as a nested object
                writer.`$values`(flagWithName.marshaller())
            }
        }
    }
}
