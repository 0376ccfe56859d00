/*
 * A ResponseFieldMapper for the RoundDetails object. map keeps no state and leaves every field
 * read to RoundDetails.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RoundDetailsMapper : ResponseFieldMapper<ContestListForGroupQuery.RoundDetails> {
  override fun map(reader: ResponseReader): ContestListForGroupQuery.RoundDetails =
    ContestListForGroupQuery.RoundDetails.invoke(reader)
}
