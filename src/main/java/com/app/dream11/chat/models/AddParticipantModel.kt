/*
 * Immutable participant record that implements Serializable so it can be written with Java
 * serialization.
 */
package com.app.dream11.chat.models

import java.io.Serializable

data class AddParticipantModel(
    val id: Int,
    val name: String,
    val profileUrl: String,
    val isPhoneContact: Boolean,
) : Serializable
