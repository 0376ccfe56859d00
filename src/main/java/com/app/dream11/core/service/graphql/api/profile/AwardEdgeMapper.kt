/*
 * Implements Apollo's field mapper for AwardEdge by giving the whole ResponseReader to the
 * companion invoke of ProfileQuery.AwardEdge and returning its result.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AwardEdgeMapper : ResponseFieldMapper<ProfileQuery.AwardEdge> {
	override fun map(responseReader: ResponseReader): ProfileQuery.AwardEdge = ProfileQuery.AwardEdge.invoke(responseReader)
}
