/*
 * Serializable pairing of a reaction key with its reacting users' ids.
 */
package com.app.dream11.chat.reaction

import java.io.Serializable

data class ChatReactionModel(val key : String, val userIds : List<String>) : Serializable
