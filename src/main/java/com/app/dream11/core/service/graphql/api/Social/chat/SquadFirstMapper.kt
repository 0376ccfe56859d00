/*
 * A ResponseFieldMapper for the SquadFirst object. map holds no state and passes the reader
 * directly to SquadFirst.invoke for parsing.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadFirstMapper : ResponseFieldMapper<ContestListForGroupQuery.SquadFirst> {
  override fun map(reader: ResponseReader): ContestListForGroupQuery.SquadFirst =
    ContestListForGroupQuery.SquadFirst.invoke(reader)
}
