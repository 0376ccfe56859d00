/*
 * Serializes the OffersQuery variables into an input writer: slug is always written, while the
 * optional variables are written only when defined.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
class VariablesMarshaller(
  private val query: OffersQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("slug", query.slug)
    // An undefined optional is omitted entirely; a defined one whose value is null is still passed
    // to the writer with a null value.
    if (query.bannerSize.defined) {
      writer.writeString("bannerSize", query.bannerSize.value?.rawValue)
    }
    if (query.types.defined) {
      // Types go through TypesListWriter, which emits each enum's raw string.
      writer.writeList("types", query.types.value?.let { TypesListWriter(it) })
    }
    if (query.utmParams.defined) {
      writer.writeObject("utmParams", query.utmParams.value?.marshaller())
    }
    if (query.shouldCallPromotionalBanner.defined) {
      writer.writeBoolean("shouldCallPromotionalBanner", query.shouldCallPromotionalBanner.value)
    }
  }
}
