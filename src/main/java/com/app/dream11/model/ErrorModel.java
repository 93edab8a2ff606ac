/*
 * An unchecked exception whose details live in one nested Error created with it. The constructors
 * fill only msgCode, title and msgText; httpCode, code, message, apiEndPoint and innerException
 * are set afterwards through the Error's setters. getMessage gives msgText, so the exception's
 * standard message is the user text. getPayload turns the same details into an ErrorMessage.
 */
package com.app.dream11.model;

/**
 * An error as the app shows it: thrown through the streams, with the service's codes and the text
 * for the user in {@link Error}.
 */
public class ErrorModel extends RuntimeException {
    /**
     * Final and created with each exception, so getError never returns null and callers change the
     * details in place.
     */
    private final Error error = new Error();

    public ErrorModel() {
    }

    public ErrorModel(String msgText) {
        error.setMsgText(msgText);
    }

    public ErrorModel(String msgCode, String msgText) {
        error.setMsgCode(msgCode);
        error.setMsgText(msgText);
    }

    public ErrorModel(String msgCode, String title, String msgText) {
        // Delegates to the two-argument form first and then adds the title; null arguments are
        // stored as given.
        this(msgCode, msgText);
        error.setTitle(title);
    }

    public Error getError() {
        return error;
    }

    /** What the sheets show for this error: its title and text as an ErrorMessage. */
    public Object getPayload() {
        // Null when neither msgText nor message is set, because createFromErrorModel needs one of
        // them.
        return ErrorMessage.createFromErrorModel(this);
    }

    /** The text for the user. */
    @Override
    public String getMessage() {
        // The constructors never pass a message to super, so the text comes only from the Error;
        // it is null for the no-argument form.
        return error.getMsgText();
    }

    public static class Error {
        /**
         * Stays 0 until setHttpCode is called.
         */
        private int httpCode;
        private String code;
        private String msgCode;
        private String title;
        private String msgText;
        private String message;
        private String apiEndPoint;
        /**
         * The underlying failure is kept here; the constructors set no exception cause.
         */
        private Throwable innerException;

        public int getHttpCode() {
            return httpCode;
        }

        public void setHttpCode(int httpCode) {
            this.httpCode = httpCode;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsgCode() {
            return msgCode;
        }

        public void setMsgCode(String msgCode) {
            this.msgCode = msgCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsgText() {
            return msgText;
        }

        public void setMsgText(String msgText) {
            this.msgText = msgText;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getApiEndPoint() {
            return apiEndPoint;
        }

        public void setApiEndPoint(String apiEndPoint) {
            this.apiEndPoint = apiEndPoint;
        }

        public Throwable getInnerException() {
            return innerException;
        }

        public void setInnerException(Throwable innerException) {
            this.innerException = innerException;
        }
    }
}
