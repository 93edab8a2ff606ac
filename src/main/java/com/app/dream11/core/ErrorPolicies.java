/*
 * Holds the parsed policy file's two lists.
 */
package com.app.dream11.core;

import com.app.dream11.model.DefaultErrorMessage;

import java.util.Collections;
import java.util.List;

/** The error policy file: the policies by API and the default messages by HTTP code range. */
public class ErrorPolicies {
    private List<ApiErrorPolicy> apiErrorPolicies;
    private List<DefaultErrorMessage> defaultMessages;

    public List<ApiErrorPolicy> getApiErrorPolicies() {
        // Returned as parsed, so it is null when the file has none; callers must check.
        return apiErrorPolicies;
    }

    public List<DefaultErrorMessage> getDefaultMessages() {
        // Never null, so callers can iterate without a check.
        return defaultMessages == null ? Collections.emptyList() : defaultMessages;
    }
}
