/*
 * Stateless ResponseFieldMapper for ProfileQuery.Image; each map call returns what Image.invoke
 * builds from the supplied reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.Image
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ImageFieldMapper : ResponseFieldMapper<Image> {
  public override fun map(responseReader: ResponseReader): Image = Image.invoke(responseReader)
}
