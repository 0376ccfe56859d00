/*
 * Writes a list of MyTeam objects into an Apollo list item writer, emitting each team through its
 * own marshaller in list order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MyTeamsListWriter : Function2<List<DynamicContestChatCardQuery.MyTeam>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<DynamicContestChatCardQuery.MyTeam>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        // A null list writes no items, the same as an empty list.
        list?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
