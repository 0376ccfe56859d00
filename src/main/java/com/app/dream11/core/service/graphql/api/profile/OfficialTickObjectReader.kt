/*
 * Reads one official tick from a list item by handing object parsing to OfficialTickParser and
 * casting the result to the tick type.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object OfficialTickObjectReader : Function1<ResponseReader.ListItemReader,
    ProfileQuery.OfficialTick> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.OfficialTick =
      reader.readObject(OfficialTickParser) as ProfileQuery.OfficialTick
}
