/*
 * Packs a search source string and an integer flow type as extras on a FlowState tagged
 * USER_SEARCH_HOME. Only the source has a getter here; the flow type is read elsewhere through the
 * public FLOW_TYPE key.
 */
package com.app.dream11.social.usersearch.flowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserSearchFlowState extends FlowState {

    /**
     * Public, so readers of the extras can use the same keys the constructor writes.
     */
    public static final String SOURCE = "source";
    public static final String FLOW_TYPE = "flowType";

    public static final Companion Companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }

    public UserSearchFlowState(String source, int flowType) {
        super(FlowStates.USER_SEARCH_HOME, null, 2, null);
        Intrinsics.checkNotNullParameter(source, "source");
        putExtra(SOURCE, (Serializable) source);
        putExtra(FLOW_TYPE, (Serializable) flowType);
    }

    public UserSearchFlowState(String source, int flowType, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask marks flowType as omitted and substitutes 2. For example, mask 2 with
        // flowType 0 stores 2, while mask 0 keeps 0.
        this(source, (defaultsMask & 2) != 0 ? 2 : flowType);
    }

    public final String getSource() {
        // The literal matches the SOURCE key written in the constructor; it returns the empty
        // string when the key is absent.
        return getString("source", "");
    }
}
