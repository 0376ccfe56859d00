/*
 * Maps the response root to Data in the same way DataMapper does, by forwarding the reader to
 * Data.invoke without holding state.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RootResponseMapper : ResponseFieldMapper<ContestListForGroupQuery.Data> {
  override fun map(reader: ResponseReader): ContestListForGroupQuery.Data =
    ContestListForGroupQuery.Data.invoke(reader)
}
