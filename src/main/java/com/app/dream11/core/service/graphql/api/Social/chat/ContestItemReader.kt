/*
 * A stateless function object that parses a ContestItem fragment by passing each reader to
 * ContestItem.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemReader : (ResponseReader) -> ContestItem {
  override fun invoke(reader: ResponseReader): ContestItem = ContestItem.invoke(reader)
}
