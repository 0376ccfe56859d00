/*
 * Function1 form of ContestItem.Tour.invoke, usable as a reading lambda for the Tour object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourReader : Function1<ResponseReader, ContestItem.Tour> {
  override fun invoke(reader: ResponseReader): ContestItem.Tour = ContestItem.Tour.invoke(reader)
}
