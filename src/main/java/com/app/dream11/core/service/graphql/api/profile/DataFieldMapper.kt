package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Data
import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Holds no state; all Data parsing lives in Data.invoke, so change it there.
 */
public class DataFieldMapper : `ComponentActivity$2$2`<Data> {
  public override fun map(responseReader: onStateChanged): Data = Data.invoke(responseReader)
}
