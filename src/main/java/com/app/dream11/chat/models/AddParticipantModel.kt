/*
 * A Serializable data class holding a participant's id, name, profile URL and phone-contact flag.
 */
package com.app.dream11.chat.models

import java.io.Serializable

data class AddParticipantModel(
    val id: Int,
    val name: String,
    val profileUrl: String,
    val isPhoneContact: Boolean
) : Serializable
