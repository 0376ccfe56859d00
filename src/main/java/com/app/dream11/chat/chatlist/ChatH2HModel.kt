package com.app.dream11.chat.chatlist

/**
 * The head-to-head score of a one-to-one chat: the other user's team name and the two users'
 * wins against each other.
 */
data class ChatH2HModel(val teamName: String, val opponentScore: Int, val selfScore: Int)
