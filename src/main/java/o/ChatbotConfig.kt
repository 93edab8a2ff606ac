/*
 * Reads the chatbot switch from remote config afresh on each call; nothing is cached here.
 */
package o

import com.app.dream11.core.factory.ServiceFactory

/** Whether the support chatbot is switched on (remote config "is_haptik_init_enable"). */
class ChatbotConfig {
    fun isEnabled(): Boolean =
        ServiceFactory.getInstance().serviceProvider.config.getBoolean("is_haptik_init_enable")
}
