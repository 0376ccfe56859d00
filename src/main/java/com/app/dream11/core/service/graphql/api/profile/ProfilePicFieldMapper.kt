/*
 * Exposes ProfileQuery.ProfilePic parsing as a ResponseFieldMapper, so code expecting that
 * interface can read a profile picture object through map.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.ProfilePic
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProfilePicFieldMapper : ResponseFieldMapper<ProfilePic> {
  public override fun map(responseReader: ResponseReader): ProfilePic =
      ProfilePic.invoke(responseReader)
}
