/*
 * ReactHomeActivity.navigateTo passes the constant's name, so renaming a constant changes the
 * string the React navigator receives.
 */
package com.app.dream11.dream11;

/**
 * How a React route is opened from a native screen: pushed onto the route stack, put in place of
 * the top route, or opened on a cleared stack.
 */
public enum FlipNavigate {
    PUSH,
    RESET,
    CLEAR_STACK
}
