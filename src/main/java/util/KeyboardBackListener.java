/*
 * A one-method callback with no arguments, called by an edit text on that back press.
 */
package util;

/**
 * Told when the back key closes the keyboard of an edit text.
 */
public interface KeyboardBackListener {
    void onKeyboardBackClick();
}
