/*
 * Immutable value carrying an OTP's text and an integer source, both fixed at construction.
 */
package common;

/**
 * A one-time password found outside the app (an SMS), posted on the event bus for the screen that
 * waits for it.
 */
public final class OtpEvent {
    private final String text;
    private final int source;

    public OtpEvent(String text, int source) {
        this.text = text;
        this.source = source;
    }

    public String getText() {
        return text;
    }
}
