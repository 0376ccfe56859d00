package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import shared.ResponseReader

class CommonMatchesMapper : ResponseFieldMapper<ProfileQuery.CommonMatches> {
	/**
	 * Parsing lives in ProfileQuery.CommonMatches; this mapper holds no state.
	 */
	override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatches = ProfileQuery.CommonMatches.invoke(responseReader)
}
