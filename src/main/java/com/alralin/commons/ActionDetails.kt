/*
 * Groups nullable display content: an image, a header, message lists and an info link with its
 * text.
 */
package com.alralin.commons

data class ActionDetails (
    val imageUrl: String?,
    val headerText: String?,
    val longMessages: ArrayList<String>?,
    val descriptionPointers: ArrayList<String>?,
    val infoLink: String?,
    val infoLinkText: String?
)
