/*
 * Builds a GUserSubscribedNotification from a reader by forwarding to that type's invoke, packaged
 * as a plain function value that can be passed to other readers.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataGUserSubscribedNotificationReader : Function1<ResponseReader,
    GUserSubscribedNotification> {
  public override fun invoke(reader: ResponseReader): GUserSubscribedNotification =
      GUserSubscribedNotification.invoke(reader)
}
