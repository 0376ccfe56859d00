package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Image
import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Holds no state, so any instance maps an Image identically.
 */
public class ImageFieldMapper : `ComponentActivity$2$2`<Image> {
  public override fun map(responseReader: onStateChanged): Image = Image.invoke(responseReader)
}
