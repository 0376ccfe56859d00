/*
 * Reads one MyTeam element of a list: the list item is opened as a nested object and that object's
 * reader goes to MyTeam.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyTeamsReader : Function1<ResponseReader.ListItemReader, DynamicContestChatCardQuery.MyTeam> {
    override fun invoke(reader: ResponseReader.ListItemReader): DynamicContestChatCardQuery.MyTeam = reader.readObject {
            DynamicContestChatCardQuery.MyTeam.invoke(it) }
}
