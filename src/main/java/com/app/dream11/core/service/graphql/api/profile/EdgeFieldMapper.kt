/*
 * Lets Apollo parse a ProfileQuery Edge through the ResponseFieldMapper interface; map holds no
 * state and simply forwards the reader to Edge.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Edge
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EdgeFieldMapper : ResponseFieldMapper<Edge> {
  public override fun map(responseReader: ResponseReader): Edge = Edge.invoke(responseReader)
}
