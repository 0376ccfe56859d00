/*
 * Wraps AccountQuery.Account's invoke function as an Apollo ResponseFieldMapper, so a
 * ResponseReader is turned into an Account object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AccountMapper : ResponseFieldMapper<AccountQuery.Account> {
  override fun map(responseReader: ResponseReader): AccountQuery.Account = AccountQuery.Account.invoke(responseReader)
}
