/*
 * Wraps GPlayerRole.invoke as a function value, so any ResponseReader passed in is turned into a
 * GPlayerRole.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GPlayerRoleReader : Function1<ResponseReader, GPlayerRole> {
  override fun invoke(reader: ResponseReader): GPlayerRole = GPlayerRole.invoke(reader)
}
