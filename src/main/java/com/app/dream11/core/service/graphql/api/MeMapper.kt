/*
 * Wraps AccountQuery.Me's invoke function as an Apollo ResponseFieldMapper, so a ResponseReader is
 * turned into a Me object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MeMapper : ResponseFieldMapper<AccountQuery.Me> {
  override fun map(responseReader: ResponseReader): AccountQuery.Me = AccountQuery.Me.invoke(responseReader)
}
