/*
 * A ResponseFieldMapper for the SquadSecond object. map holds no state and passes the reader
 * directly to SquadSecond.invoke for parsing.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadSecondMapper : ResponseFieldMapper<ContestListForGroupQuery.SquadSecond> {
  override fun map(reader: ResponseReader): ContestListForGroupQuery.SquadSecond =
    ContestListForGroupQuery.SquadSecond.invoke(reader)
}
