package com.app.dream11.model

/** The chat server's sign-in of the app's user: its user id and access token. */
data class ChatServiceCredentials(val userId: String, val accessToken: String)
