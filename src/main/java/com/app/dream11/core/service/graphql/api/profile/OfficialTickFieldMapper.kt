/*
 * Bridges ProfileQuery.OfficialTick to Apollo's ResponseFieldMapper contract: map takes the reader
 * Apollo supplies and returns the result of OfficialTick.invoke on it.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.OfficialTick
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class OfficialTickFieldMapper : ResponseFieldMapper<OfficialTick> {
  public override fun map(responseReader: ResponseReader): OfficialTick =
      OfficialTick.invoke(responseReader)
}
