/*
 * Carries one chat list row's tour name, optional rank data, pot fields, incentive flag and icon
 * id.
 */
package com.app.dream11.chat.chatlist

import com.app.dream11.core.service.graphql.api.type.RankChange

data class ChatListGLModel(
    val tourName: String,
    val rank: Int?,
    val rankChange: RankChange?,
    val enableIncentivisation: Boolean,
    val potStatus: String?,
    val potAmount: String?,
    val glIcon: Int
)
