/*
 * Holds one search tag name; equality and hashing follow that text.
 */
package com.app.dream11.chat.viewmodels

data class SearchTagVM (
        val tagName: String)
