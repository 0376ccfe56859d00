/*
 * Builds one FlagWithName1 from a response reader by delegating to FlagWithName1.invoke;
 * Squad1FlagWithNameReader passes this object to readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad1FlagWithNameParser :
    (ResponseReader) -> ShmeUpcomingMatchesQuery.FlagWithName1 {

    override fun invoke(responseReader: ResponseReader):
        ShmeUpcomingMatchesQuery.FlagWithName1 {
        return ShmeUpcomingMatchesQuery.FlagWithName1.invoke(responseReader)
    }
}
