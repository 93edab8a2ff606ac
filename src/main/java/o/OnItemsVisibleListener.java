package o;

/**
 * The listener that the chat list hands to its promotion banner (the chat list's listener); the
 * banner keeps it. No file shows a call on it.
 */
public interface OnItemsVisibleListener {
}
