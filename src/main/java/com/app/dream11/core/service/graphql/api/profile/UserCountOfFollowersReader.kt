/*
 * Singleton implementing (ResponseReader) -> CountOfFollowers, delegating to
 * CountOfFollowers.invoke so it can be handed over wherever such a reader function fits.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CountOfFollowers
import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCountOfFollowersReader : (ResponseReader) -> CountOfFollowers {
  public override fun invoke(reader: ResponseReader): CountOfFollowers =
      CountOfFollowers.invoke(reader)
}
