/*
 * Immutable holder for two message lists from one load: the loaded messages and the messages to
 * upsert into the sent set. The mask constructor can substitute an empty list for either one.
 */
package com.sendbird.android.collection;

import com.sendbird.android.message.BaseMessage;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class LoadResult {
    private final List<BaseMessage> upsertToSentMessages;
    private final List<BaseMessage> messages;

    public LoadResult(List<? extends BaseMessage> _messages, List<? extends BaseMessage> upsertToSentMessages) {
        Intrinsics.checkNotNullParameter(_messages, "_messages");
        Intrinsics.checkNotNullParameter(upsertToSentMessages, "upsertToSentMessages");
        // This is an unchecked cast. The caller's list object itself is stored here.
        this.upsertToSentMessages = (List<BaseMessage>) upsertToSentMessages;
        // Messages go through CollectionsKt.toList instead of being stored directly, unlike
        // upsertToSentMessages above.
        this.messages = CollectionsKt.toList((Collection) _messages);
    }

    public final List<BaseMessage> getUpsertToSentMessages() {
        return this.upsertToSentMessages;
    }

    public final List<BaseMessage> getMessages() {
        return this.messages;
    }

    public LoadResult(List list, List list1, int i, DefaultConstructorMarker synthetic) {
        // Bit 1 of i replaces messages with an empty list, and bit 2 replaces
        // upsertToSentMessages. For example, i = 3 (binary 11) ignores both list and list1.
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? CollectionsKt.emptyList() : list1);
    }

    public LoadResult() {
        // Mask 3 sets both bits, so the result holds two empty lists.
        this(null, null, 3, null);
    }
}
