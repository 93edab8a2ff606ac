/*
 * Reads two string settings from the app service, which is taken from ServiceFactory when none is
 * passed.
 */
package com.app.dream11.chat

import com.app.dream11.core.factory.ServiceFactory
import shared.AppService

/**
 * The chat's settings that the chat windows and their React view read from the app's remote
 * config: GIPHY's API key (setting giphy_api_key, chosen) and the chat window's background image
 * (chat_background_image, as SocialChatFeature reads it). A setting that is not set is empty.
 */
class SocialController(private val appService: AppService = ServiceFactory.getInstance().serviceProvider.appService) {

    /**
     * The elvis operator turns a null result into "", so callers never receive null.
     */
    fun getGiphyConfigKey(): String = appService.getString("giphy_api_key", "") ?: ""

    fun getChatBackgroundImage(): String = appService.getString("chat_background_image", "") ?: ""
}
