/*
 * Adapts ProfileQuery.Tag parsing to the ResponseFieldMapper interface, with map delegating
 * directly to Tag.invoke on the given reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Tag
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TagFieldMapper : ResponseFieldMapper<Tag> {
  public override fun map(responseReader: ResponseReader): Tag = Tag.invoke(responseReader)
}
