/*
 * Implements Apollo's field mapper for Badges by giving the whole ResponseReader to the companion
 * invoke of ProfileQuery.Badges and returning its result.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BadgesMapper : ResponseFieldMapper<ProfileQuery.Badges> {
	override fun map(responseReader: ResponseReader): ProfileQuery.Badges = ProfileQuery.Badges.invoke(responseReader)
}
