package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import lib.ResponseReader

/**
 * Root mapper for the query response; nested fields are read by AccountQuery.Data.invoke.
 */
class DataMapper : ResponseFieldMapper<AccountQuery.Data> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Data = AccountQuery.Data.invoke(responseReader)
}
