package com.app.dream11.chat

import com.app.dream11Pro.R

/**
 * The reactions the chat offers, in the picker's order: each reaction's key (what a message's
 * reactions store on the chat server) and its drawable.
 */
fun getChatReactionMap(): Map<String, Int> = linkedMapOf(
    "like" to R.drawable.ic_chat_reaction_like,
    "love" to R.drawable.ic_chat_reaction_love,
    "laugh" to R.drawable.ic_chat_reaction_laugh,
    "wow" to R.drawable.ic_chat_reaction_wow,
    "sad" to R.drawable.ic_chat_reaction_sad,
    "trophy" to R.drawable.ic_chat_reaction_trophy
)
