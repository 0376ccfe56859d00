/*
 * Wraps AccountQuery.Account.invoke as a singleton function object that builds an Account from a
 * ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountReaderLambda : (ResponseReader) -> AccountQuery.Account {
   override fun invoke(reader: ResponseReader): AccountQuery.Account = AccountQuery.Account.invoke(reader)
}
