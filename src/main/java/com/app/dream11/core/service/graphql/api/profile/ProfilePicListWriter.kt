/*
 * Serializes a nullable list of profile pics for Apollo's response writer, writing each entry
 * through its own marshaller.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ProfilePicListWriter : Function2<List<ProfileQuery.ProfilePic?>?, ResponseWriter.ListItemWriter,
        Unit> {
    override fun invoke(items: List<ProfileQuery.ProfilePic?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        if (items != null) for (item in items) {
            // A null list skips the loop entirely, and a null entry passes a null marshaller.
            listItemWriter.writeObject(item?.marshaller())
        }
    }
}
