package o

/** Stand-in for the Haptik chatbot SDK's theme holder (not served): the SDK's default style. */
class ChatbotStyle private constructor() {
    fun getStyle(): String? = null

    companion object {
        private val instance = ChatbotStyle()

        @JvmStatic
        fun getInstance(): ChatbotStyle = instance
    }
}
