package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input AppInfoRequest: what the login and sign-out mutations tell about the app.
 */
data class AppInfoRequest(
  val isUserWouldLike: Input<Boolean> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (isUserWouldLike.defined) writer.writeBoolean("isUserWouldLike", isUserWouldLike.value)
  }
}
