package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import shared.ResponseReader

class BadgesMapper : ResponseFieldMapper<ProfileQuery.Badges> {
	/**
	 * Parsing lives in ProfileQuery.Badges; this mapper holds no state.
	 */
	override fun map(responseReader: ResponseReader): ProfileQuery.Badges = ProfileQuery.Badges.invoke(responseReader)
}
