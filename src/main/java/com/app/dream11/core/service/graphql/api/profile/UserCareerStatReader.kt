/*
 * Reads one ProfileQuery CareerStat via CareerStat.invoke; UserCareerStatFieldReader passes this
 * object to readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CareerStat
import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCareerStatReader : (ResponseReader) -> CareerStat {
  public override fun invoke(reader: ResponseReader): CareerStat = CareerStat.invoke(reader)
}
