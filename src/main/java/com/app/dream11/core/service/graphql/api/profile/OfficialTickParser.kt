/*
 * Builds an official tick from a response reader, and OfficialTickObjectReader uses it for each
 * tick list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object OfficialTickParser : Function1<ResponseReader, ProfileQuery.OfficialTick> {
    override fun invoke(responseReader: ResponseReader): ProfileQuery.OfficialTick =
        ProfileQuery.OfficialTick.invoke(responseReader)
}
