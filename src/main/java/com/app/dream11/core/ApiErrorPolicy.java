/*
 * Describes which errors an entry covers and what to do with them. The fields have no setters, so
 * only reflection, such as a JSON parser, can fill them.
 */
package com.app.dream11.core;

/**
 * One entry of the error policy file: for an API (a fragment of its URL, or ALL) and a message
 * code or a range of HTTP codes, the action the app takes.
 */
public class ApiErrorPolicy {
    private String apiUrl;
    private String msgCode;
    private CodeRange codeRange;
    /**
     * The action to take for a matched error; ErrorActionEnum lists the choices.
     */
    private ErrorActionEnum actionEnum;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public CodeRange getCodeRange() {
        return codeRange;
    }

    public ErrorActionEnum getActionEnum() {
        return actionEnum;
    }

    /** An inclusive range of HTTP status codes. */
    public static class CodeRange {
        /**
         * A bound left out of the file reads 0.
         */
        private int lowerBound;
        private int upperBound;

        public int getLowerBound() {
            return lowerBound;
        }

        public int getUpperBound() {
            return upperBound;
        }
    }
}
