/*
 * Exposes ContestItem.invoke as an Apollo ResponseFieldMapper, so the library can build a
 * ContestItem from a response reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ContestItemMapper : ResponseFieldMapper<ContestItem> {
  override fun map(responseReader: ResponseReader): ContestItem = ContestItem.invoke(responseReader)
}
