package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import lib.ResponseReader

/**
 * Adapts AccountQuery.Data's companion invoke to ResponseFieldMapper; parsing lives entirely
 * there.
 */
public class DataMapper : ResponseFieldMapper<AccountQuery.Data> {
  override fun map(responseReader: ResponseReader): AccountQuery.Data = AccountQuery.Data.invoke(responseReader)
}
