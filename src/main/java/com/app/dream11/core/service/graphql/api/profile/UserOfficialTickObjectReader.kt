/*
 * Reads one list item as an object through UserOfficialTickResponseReader, and the non-null cast
 * requires every official tick item in the list to be present.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserOfficialTickObjectReader : (ResponseReader.ListItemReader) ->
    MiniProfileQuery.OfficialTick {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.OfficialTick =
      reader.readObject(UserOfficialTickResponseReader) as MiniProfileQuery.OfficialTick
}
