/*
 * Builds a profile pic from a response reader, and ProfilePicObjectReader uses it for each pic
 * list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfilePicParser : Function1<ResponseReader, ProfileQuery.ProfilePic> {
    override fun invoke(responseReader: ResponseReader): ProfileQuery.ProfilePic =
            ProfileQuery.ProfilePic.invoke(responseReader)
}
