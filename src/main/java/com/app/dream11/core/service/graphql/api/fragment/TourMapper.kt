/*
 * Apollo ResponseFieldMapper for ContestItem.Tour, delegating each map call directly to
 * Tour.invoke with the same reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TourMapper : ResponseFieldMapper<ContestItem.Tour> {
  override fun map(responseReader: ResponseReader): ContestItem.Tour = ContestItem.Tour.invoke(responseReader)
}
