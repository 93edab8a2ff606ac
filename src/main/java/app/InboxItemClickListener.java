/*
 * Callback for an inbox message click, carrying the item and button indexes.
 */
package app;

import com.clevertap.android.sdk.inbox.CTInboxMessage;

public interface InboxItemClickListener {
    void onInboxItemClicked(CTInboxMessage message, int itemIndex, int buttonIndex);
}
