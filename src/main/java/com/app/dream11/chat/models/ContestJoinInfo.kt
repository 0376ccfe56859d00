package com.app.dream11.chat.models

import java.io.Serializable

/** A contest the user created or joined from a chat, to be shared into the chat as a card. */
data class ContestJoinInfo(
    val tourId: Int,
    val matchId: Int,
    val contestId: String,
    val wlsSlug: String
) : Serializable
