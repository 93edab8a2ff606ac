package o;

/**
 * Stand-in for the support chatbot vendor's SDK (Haptik, not served here): the chat window's style,
 * which the SDK names; no style is set here, so it is null (the SDK's own).
 */
public final class ChatbotStyle {
    private static final ChatbotStyle INSTANCE = new ChatbotStyle();
    private String style;

    private ChatbotStyle() {
    }

    public static ChatbotStyle getInstance() {
        return INSTANCE;
    }

    public String getStyle() {
        return style;
    }
}
