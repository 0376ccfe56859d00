package com.app.dream11.chat

import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.model.ChatServiceCredentials
import com.apollographql.apollo.api.Response as onCreate

internal object ChatCredentialsMapper : (onCreate<ChatAuthParamsQuery.Data>) -> ChatServiceCredentials {
  /**
   * Throws a NullPointerException when the response has no data.
   */
  override fun invoke(dataResponse: onCreate<ChatAuthParamsQuery.Data>) = dataResponse.data!!.me.sendBirdToken.run {
    ChatServiceCredentials(userId, token)
  }
}
