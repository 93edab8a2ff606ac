// Stand-in for the Sendbird Chat SDK's SendbirdMalformedDataException (sendbird-chat is not served):
// the error raised when a JSON payload lacks a field or holds it in another form.
package com.sendbird.android.exception;

public class SendbirdMalformedDataException extends SendbirdException {
    public SendbirdMalformedDataException(String message) {
        super(message);
    }
}
