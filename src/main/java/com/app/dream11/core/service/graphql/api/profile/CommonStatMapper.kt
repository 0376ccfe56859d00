/*
 * Implements Apollo's field mapper for CommonStat by giving the whole ResponseReader to the
 * companion invoke of ProfileQuery.CommonStat and returning its result.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommonStatMapper : ResponseFieldMapper<ProfileQuery.CommonStat> {
	override fun map(responseReader: ResponseReader): ProfileQuery.CommonStat = ProfileQuery.CommonStat.invoke(responseReader)
}
