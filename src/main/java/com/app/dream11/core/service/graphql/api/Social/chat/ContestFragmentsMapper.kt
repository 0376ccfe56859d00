/*
 * Adapts Apollo's ResponseFieldMapper to the Contest Fragments type. It passes the reader straight
 * to Fragments.invoke, which does all the parsing.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestFragmentsMapper : ResponseFieldMapper<ContestListForGroupQuery.Contest.Fragments> {
  override fun map(reader: ResponseReader): ContestListForGroupQuery.Contest.Fragments =
    ContestListForGroupQuery.Contest.Fragments.invoke(reader)
}
