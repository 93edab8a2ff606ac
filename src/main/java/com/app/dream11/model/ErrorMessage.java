/*
 * An immutable pair of title and text, built directly or derived from an ErrorModel by
 * createFromErrorModel.
 */
package com.app.dream11.model;

import java.io.Serializable;

/** A title and message shown to the user for a failed request. */
public class ErrorMessage implements Serializable {
    private final String title;
    private final String message;

    public ErrorMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /** The server's title and text of the error; null when the model carries no error. */
    public static ErrorMessage createFromErrorModel(ErrorModel errorModel) {
        if (errorModel == null || errorModel.getError() == null) {
            return null;
        }
        ErrorModel.Error error = errorModel.getError();
        // The user text msgText is preferred, and the plain message is the fallback; with neither,
        // no ErrorMessage is made.
        String text = error.getMsgText() != null ? error.getMsgText() : error.getMessage();
        // Example: with msgText and title null and message "Timeout", the result has an empty
        // title and the text "Timeout".
        return text == null ? null : new ErrorMessage(error.getTitle() == null ? "" : error.getTitle(), text);
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
