/*
 * A singleton function that turns a ResponseReader into a Contest by forwarding it to
 * Contest.invoke, so it can be passed as a lambda.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestReader : (ResponseReader) -> ContestListForGroupQuery.Contest {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.Contest =
    ContestListForGroupQuery.Contest.invoke(reader)
}
