package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.OfficialTick
import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Delegates entirely to OfficialTick.invoke; this class adds no checks or defaults.
 */
public class OfficialTickFieldMapper : `ComponentActivity$2$2`<OfficialTick> {
  public override fun map(responseReader: onStateChanged): OfficialTick =
      OfficialTick.invoke(responseReader)
}
