/*
 * Implements Apollo's field mapper for CoverPic by giving the whole ResponseReader to the
 * companion invoke of ProfileQuery.CoverPic and returning its result.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CoverPicMapper : ResponseFieldMapper<ProfileQuery.CoverPic> {
	override fun map(responseReader: ResponseReader): ProfileQuery.CoverPic = ProfileQuery.CoverPic.invoke(responseReader)
}
