package com.app.dream11.model

/** The chat service's login of the app's user: their chat user id and access token. */
data class ChatServiceCredentials(val userId: String, val accessToken: String)
