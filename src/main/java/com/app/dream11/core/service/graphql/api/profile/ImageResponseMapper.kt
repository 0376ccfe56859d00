/*
 * Exposes MiniProfileQuery.Image.invoke as a ResponseFieldMapper, so an image can be mapped from
 * any response reader passed to map.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ImageResponseMapper : ResponseFieldMapper<MiniProfileQuery.Image?> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Image? =
      MiniProfileQuery.Image.invoke(responseReader)
}
