/*
 * Delegates building an image to MiniProfileQuery.Image.invoke; EdgeImageObjectReader calls it
 * once for each list item it reads.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeImageResponseReader : (ResponseReader) -> MiniProfileQuery.Image {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.Image =
      MiniProfileQuery.Image.invoke(reader)
}
