/*
 * Holds five optional app fields. The marshaller writes only the fields whose Input is defined, so
 * a field left absent is not in the request at all.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input AppInfoRequest: what the login and sign-out mutations tell about the app.
 */
data class AppInfoRequest(
  val isUserWouldLike: Input<Boolean> = Input.absent(),
  val appId: Input<String> = Input.absent(),
  val appsFlyerId: Input<String> = Input.absent(),
  val appsFlyerChannelName: Input<String> = Input.absent(),
  val wlsSlug: Input<String> = Input.absent()
) : InputType {
  /**
   * For example, AppInfoRequest(appId = Input.fromNullable("a")) writes appId alone. A defined
   * Input that holds null is still passed to the writer, with a null value.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (isUserWouldLike.defined) writer.writeBoolean("isUserWouldLike", isUserWouldLike.value)
    if (appId.defined) writer.writeString("appId", appId.value)
    if (appsFlyerId.defined) writer.writeString("appsFlyerId", appsFlyerId.value)
    if (appsFlyerChannelName.defined) writer.writeString("appsFlyerChannelName", appsFlyerChannelName.value)
    // A new field needs both a constructor parameter and a line here, or it is never sent.
    if (wlsSlug.defined) writer.writeString("wlsSlug", wlsSlug.value)
  }
}
