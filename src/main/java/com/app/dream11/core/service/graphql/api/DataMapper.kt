/*
 * Wraps AccountQuery.Data's invoke function as an Apollo ResponseFieldMapper, so a ResponseReader
 * is turned into a Data object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class DataMapper : ResponseFieldMapper<AccountQuery.Data> {
  override fun map(responseReader: ResponseReader): AccountQuery.Data = AccountQuery.Data.invoke(responseReader)
}
