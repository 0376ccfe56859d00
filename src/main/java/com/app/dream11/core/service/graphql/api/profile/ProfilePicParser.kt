package com.app.dream11.core.service.graphql.api.profile

import o.ResponseReader

/**
 * Stateless function value that passes the reader to ProfilePic.invoke.
 */
internal object ProfilePicParser : Function1<ResponseReader, ProfileQuery.ProfilePic> {
    override fun invoke(responseReader: ResponseReader): ProfileQuery.ProfilePic =
            ProfileQuery.ProfilePic.invoke(responseReader)
}
