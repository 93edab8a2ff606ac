/*
 * getActionEnums never returns null and gives an empty list when no actions were set; getMessage
 * may return null.
 */
package com.app.dream11.model;

import com.app.dream11.core.ErrorActionEnum;

import java.util.Collections;
import java.util.List;

/** One message of the error policy file and the error actions it is shown for. */
public class StateErrorMessage {
    private List<ErrorActionEnum> actionEnums;
    private ErrorMessage message;

    public List<ErrorActionEnum> getActionEnums() {
        // The empty fallback is immutable, so adding to it throws.
        return actionEnums == null ? Collections.emptyList() : actionEnums;
    }

    public ErrorMessage getMessage() {
        return message;
    }
}
