/*
 * Pairs one code range with its messages through getters only; getMessages returns the list
 * itself, or null when it was never set.
 */
package com.app.dream11.model;

import com.app.dream11.core.ApiErrorPolicy;

import java.util.List;

/** The messages of the error policy file for one range of HTTP codes, by error action. */
public class DefaultErrorMessage {
    private ApiErrorPolicy.CodeRange codeRange;
    private List<StateErrorMessage> messages;

    public ApiErrorPolicy.CodeRange getCodeRange() {
        return codeRange;
    }

    public List<StateErrorMessage> getMessages() {
        return messages;
    }
}
