/*
 * Singleton function object building an AccountQuery.Bonus by passing the ResponseReader to
 * Bonus.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BonusReaderLambda : (ResponseReader) -> AccountQuery.Bonus {
   override fun invoke(reader: ResponseReader): AccountQuery.Bonus = AccountQuery.Bonus.invoke(reader)
}
