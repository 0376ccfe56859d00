/*
 * Writes a list of shared banners into a response list, one object item per banner, each using its
 * own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SharedBannersWriter : Function2<List<ContestShareQuery.SharedBanner>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ContestShareQuery.SharedBanner>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items; items keep the list's order.
        list?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
        }
    }
}
