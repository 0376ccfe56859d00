/*
 * Lets Apollo map a Contest object through the ResponseFieldMapper interface. map keeps no state
 * and only forwards the reader to Contest.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestMapper : ResponseFieldMapper<ContestListForGroupQuery.Contest> {
  override fun map(reader: ResponseReader): ContestListForGroupQuery.Contest =
    ContestListForGroupQuery.Contest.invoke(reader)
}
