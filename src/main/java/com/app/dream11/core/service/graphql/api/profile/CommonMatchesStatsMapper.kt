/*
 * Implements Apollo's field mapper for CommonMatchesStats by giving the whole ResponseReader to
 * the companion invoke of ProfileQuery.CommonMatchesStats and returning its result unchanged.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommonMatchesStatsMapper : ResponseFieldMapper<ProfileQuery.CommonMatchesStats> {
	override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatchesStats = ProfileQuery.CommonMatchesStats.invoke(responseReader)
}
