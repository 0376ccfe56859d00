/*
 * Maps a team share card to its dynamic chat card query. It passes the card's match site, match id
 * and own id to the API and returns that observable unchanged.
 */
package com.app.dream11.chat

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import io.reactivex.Observable
import o.ServiceProvider

internal class TeamShareQueryMapper(
  private val serviceProvider: ServiceProvider
) : (TeamShareCardModel) -> Observable<DynamicTeamShareChatCardQuery.Data> {
  override fun invoke(it: TeamShareCardModel) = serviceProvider.haptikSDK.api
    .getDynamicTeamShareChatCard(it.match.site, it.match.id, it.id)
}
