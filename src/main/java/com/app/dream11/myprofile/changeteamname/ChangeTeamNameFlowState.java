/*
 * Builds the flow state for the CHANGE_TEAM_NAME screen, carrying only a "source" extra. That
 * extra is set either from the constructor's screen source or copied from an argument map in
 * putAllExtras.
 */
package com.app.dream11.myprofile.changeteamname;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeTeamNameFlowState extends FlowState {

    public ChangeTeamNameFlowState(String screenSrc) {
        super(FlowStates.CHANGE_TEAM_NAME, null, 2, null);
        Intrinsics.checkNotNullParameter(screenSrc, "screenSrc");
        putExtra("source", (Serializable) screenSrc);
    }

    @Override
    public void putAllExtras(Map<String, Serializable> map) {
        Intrinsics.checkNotNullParameter(map, "args");
        // Copies the map's "source" value with no conversion or default, so a missing key passes
        // null to putExtra.
        putExtra("source", map.get("source"));
    }

    public ChangeTeamNameFlowState() {
        super(FlowStates.CHANGE_TEAM_NAME, null, 2, null);
    }
}
