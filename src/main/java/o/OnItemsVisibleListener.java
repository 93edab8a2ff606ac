package o;

/**
 * The listener that the chat list hands to its promotion banner (the chat list's listener); the
 * banner opens a tapped promotion's flow state through it.
 */
public interface OnItemsVisibleListener extends FlowOperationHandler {
}
