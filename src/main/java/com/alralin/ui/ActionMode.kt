/*
 * Carries no data; callers compare the constant alone.
 */
package com.alralin.ui

/**
 * Whether an action sheet has one button that closes it, or a primary and a secondary button that
 * both report to its parent.
 */
enum class ActionMode {
    SINGLE_ACTION,
    DUAL_ACTION
}
