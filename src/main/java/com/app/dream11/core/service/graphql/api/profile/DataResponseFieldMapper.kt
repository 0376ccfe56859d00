/*
 * Maps a whole profile query response into ProfileQuery.Data by passing the reader straight to
 * ProfileQuery.Data.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<ProfileQuery.Data> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Data
      = ProfileQuery.Data.invoke(responseReader)
}
