/*
 * Lists the actions a policy can name.
 */
package com.app.dream11.core;

/**
 * What the app does with a failed request: the action an error policy names for an error state.
 */
public enum ErrorActionEnum {
    SHOW_ERROR_MESSAGE
}
