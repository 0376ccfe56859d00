/*
 * Implements Apollo's field mapper for CareerStat by giving the whole ResponseReader to the
 * companion invoke of ProfileQuery.CareerStat and returning its result.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CareerStatMapper : ResponseFieldMapper<ProfileQuery.CareerStat> {
	override fun map(responseReader: ResponseReader): ProfileQuery.CareerStat = ProfileQuery.CareerStat.invoke(responseReader)
}
