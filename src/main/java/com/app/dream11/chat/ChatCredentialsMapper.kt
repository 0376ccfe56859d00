/*
 * Turns a chat auth query response into ChatServiceCredentials built from the sendBirdToken's
 * userId and token; the !! throws when the response has no data.
 */
package com.app.dream11.chat

import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.model.ChatServiceCredentials
import com.apollographql.apollo.api.Response

internal object ChatCredentialsMapper : (Response<ChatAuthParamsQuery.Data>) -> ChatServiceCredentials {
  override fun invoke(dataResponse: Response<ChatAuthParamsQuery.Data>) = dataResponse.data!!.me.sendBirdToken.run {
    ChatServiceCredentials(userId, token)
  }
}
