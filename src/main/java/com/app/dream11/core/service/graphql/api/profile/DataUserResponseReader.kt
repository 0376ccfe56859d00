/*
 * Function object that builds a User from a reader by delegating to MiniProfileQuery.User.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataUserResponseReader : (ResponseReader) -> MiniProfileQuery.User {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.User =
      MiniProfileQuery.User.invoke(reader)
}
