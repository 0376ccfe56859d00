/*
 * A ResponseFieldMapper for the query's Data root. map keeps no state and leaves all field reading
 * to Data.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<ContestListForGroupQuery.Data> {
  override fun map(reader: ResponseReader): ContestListForGroupQuery.Data =
    ContestListForGroupQuery.Data.invoke(reader)
}
