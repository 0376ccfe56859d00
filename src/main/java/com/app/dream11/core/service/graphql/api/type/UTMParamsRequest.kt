/*
 * Holds eight optional string campaign fields. The marshaller writes each defined field under its
 * own property name, in the order they are declared.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input UTMParamsRequest: the campaign fields of a login; only defined fields are sent.
 */
data class UTMParamsRequest(
  val utmSource: Input<String> = Input.absent(),
  val utmMedium: Input<String> = Input.absent(),
  val utmAdGroup: Input<String> = Input.absent(),
  val utmContent: Input<String> = Input.absent(),
  val utmCampaign: Input<String> = Input.absent(),
  val utmRetarget: Input<String> = Input.absent(),
  val utmRetargetContent: Input<String> = Input.absent(),
  val utmTerm: Input<String> = Input.absent()
) : InputType {
  /**
   * For example, if only utmSource and utmTerm are defined, the writer receives two entries,
   * utmSource first. With no field defined, it receives nothing.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (utmSource.defined) writer.writeString("utmSource", utmSource.value)
    if (utmMedium.defined) writer.writeString("utmMedium", utmMedium.value)
    if (utmAdGroup.defined) writer.writeString("utmAdGroup", utmAdGroup.value)
    if (utmContent.defined) writer.writeString("utmContent", utmContent.value)
    if (utmCampaign.defined) writer.writeString("utmCampaign", utmCampaign.value)
    // utmRetarget and utmRetargetContent are separate inputs; setting one does not send the other.
    if (utmRetarget.defined) writer.writeString("utmRetarget", utmRetarget.value)
    if (utmRetargetContent.defined) writer.writeString("utmRetargetContent", utmRetargetContent.value)
    // A new field needs both a constructor parameter and a line here, or it is never sent.
    if (utmTerm.defined) writer.writeString("utmTerm", utmTerm.value)
  }
}
