/*
 * Delegates building an official tick to MiniProfileQuery.OfficialTick.invoke;
 * UserOfficialTickObjectReader calls it once for each list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserOfficialTickResponseReader : (ResponseReader) ->
    MiniProfileQuery.OfficialTick {
  override
      fun invoke(reader: ResponseReader): MiniProfileQuery.OfficialTick =
      MiniProfileQuery.OfficialTick.invoke(reader)
}
