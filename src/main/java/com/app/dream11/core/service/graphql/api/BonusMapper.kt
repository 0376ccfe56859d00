/*
 * Wraps AccountQuery.Bonus's invoke function as an Apollo ResponseFieldMapper, so a ResponseReader
 * is turned into a Bonus object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class BonusMapper : ResponseFieldMapper<AccountQuery.Bonus> {
  override fun map(responseReader: ResponseReader): AccountQuery.Bonus = AccountQuery.Bonus.invoke(responseReader)
}
