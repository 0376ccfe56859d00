/*
 * Reads one profile pic from a list item by handing object parsing to ProfilePicParser and casting
 * the result to the pic type.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfilePicObjectReader : Function1<ResponseReader.ListItemReader,
        ProfileQuery.ProfilePic> {
    override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.ProfilePic =
            reader.readObject(ProfilePicParser) as ProfileQuery.ProfilePic
}
