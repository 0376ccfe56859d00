package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Edge
import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Stateless wrapper; Edge parsing rules belong in Edge.invoke, not here.
 */
public class EdgeFieldMapper : `ComponentActivity$2$2`<Edge> {
  public override fun map(responseReader: onStateChanged): Edge = Edge.invoke(responseReader)
}
