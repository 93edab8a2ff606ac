package o

/**
 * Whether the support chatbot is offered: on unless the setting (system property)
 * `chatbot.enabled` is false.
 */
class ChatbotConfig {
    fun isEnabled(): Boolean = System.getProperty("chatbot.enabled")?.toBoolean() ?: true
}
