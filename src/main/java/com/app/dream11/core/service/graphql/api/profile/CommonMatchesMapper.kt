/*
 * Implements Apollo's field mapper for CommonMatches by giving the whole ResponseReader to the
 * companion invoke of ProfileQuery.CommonMatches and returning its result unchanged.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommonMatchesMapper : ResponseFieldMapper<ProfileQuery.CommonMatches> {
	override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatches = ProfileQuery.CommonMatches.invoke(responseReader)
}
