package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Tag
import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Stateless mapper; Tag.invoke does all reading of the response.
 */
public class TagFieldMapper : `ComponentActivity$2$2`<Tag> {
  public override fun map(responseReader: onStateChanged): Tag = Tag.invoke(responseReader)
}
