/*
 * Singleton (ResponseReader) -> Badges function that defers to Badges.invoke and keeps no state
 * between calls.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Badges
import com.apollographql.apollo.api.internal.ResponseReader

internal object UserBadgesReader : (ResponseReader) -> Badges {
  public override fun invoke(reader: ResponseReader): Badges = Badges.invoke(reader)
}
