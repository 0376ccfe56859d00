package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.ProfilePic
import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Stateless; ProfilePic construction lives wholly in ProfilePic.invoke, not in this mapper.
 */
public class ProfilePicFieldMapper : `ComponentActivity$2$2`<ProfilePic> {
  public override fun map(responseReader: onStateChanged): ProfilePic =
      ProfilePic.invoke(responseReader)
}
