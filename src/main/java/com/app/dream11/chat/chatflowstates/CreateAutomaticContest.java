/*
 * Builds a flow state fixed to CREATE_AUTOMATIC_CONTEST that carries a group id and a source
 * string as extras, which the getters read back with an empty-string fallback.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreateAutomaticContest extends FlowState {
    public CreateAutomaticContest(String groupId, String source) {
        super(FlowStates.CREATE_AUTOMATIC_CONTEST, null, 2, null);
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(source, "source");
        putExtra("groupId", groupId);
        putExtra("source", source);
    }

    // Each bit set in i replaces the matching argument with an empty string.
    public /* synthetic */ CreateAutomaticContest(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 defaults groupId and bit 2 defaults source; the no-argument constructor passes
        // mask 3, so its nulls become "" before the null checks run.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }

    public CreateAutomaticContest() {
        this(null, null, 3, null);
    }

    public final String getGroupId() {
        return getString("groupId", "");
    }

    public final String getSource() {
        return getString("source", "");
    }
}
