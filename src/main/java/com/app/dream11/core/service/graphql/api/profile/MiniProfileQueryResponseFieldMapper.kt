package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object MiniProfileQueryResponseFieldMapper : ResponseFieldMapper<MiniProfileQuery.Data> {
/**
 * A mapper function used to map fields from [ResponseReader] to the model object
 */
override fun map(responseReader: ResponseReader): MiniProfileQuery.Data {
      // Holds no state: Data.invoke reads every field from the given reader.
      return MiniProfileQuery.Data.invoke(responseReader)
  }
}
