// Stand-in for the Sendbird Chat SDK's SendbirdException (sendbird-chat is not served): an error
// with the chat service's numeric code.
package com.sendbird.android.exception;

public class SendbirdException extends Exception {
    private final int code;

    public SendbirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public SendbirdException(String message) {
        this(message, 0);
    }

    public int getCode() {
        return code;
    }
}
