/*
 * Holds six optional utm fields. The marshaller writes only the ones whose Input is defined; any
 * field left absent is not in the request.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input BannerUtmParams: the deep link's utm values sent with the banner queries.
 */
data class BannerUtmParams(
  val utmSource: Input<String> = Input.absent(),
  val utmCampaign: Input<String> = Input.absent(),
  val utmTerm: Input<String> = Input.absent(),
  val utmMedium: Input<String> = Input.absent(),
  val utmRef: Input<Int> = Input.absent(),
  val utmContent: Input<String> = Input.absent()
) : InputType {
  /**
   * Each field goes to the writer under the same name as its property. If only utmSource and
   * utmRef are set, exactly those two are written.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (utmSource.defined) writer.writeString("utmSource", utmSource.value)
    if (utmCampaign.defined) writer.writeString("utmCampaign", utmCampaign.value)
    if (utmTerm.defined) writer.writeString("utmTerm", utmTerm.value)
    if (utmMedium.defined) writer.writeString("utmMedium", utmMedium.value)
    // utmRef is the only Int field, so it is written with writeInt rather than writeString.
    if (utmRef.defined) writer.writeInt("utmRef", utmRef.value)
    if (utmContent.defined) writer.writeString("utmContent", utmContent.value)
  }
}
