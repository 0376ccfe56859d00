/*
 * Exposes AccountQuery.Me's invoke as a function object for reading the Me field.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataMeReader : Function1<ResponseReader, AccountQuery.Me> {
  override fun invoke(reader: ResponseReader): AccountQuery.Me = AccountQuery.Me.invoke(reader)
}
