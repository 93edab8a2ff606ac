/*
 * Builds the CREATE_TEAM flow state. The bare constructor only names the flow, and the full one
 * chains to it and then stores each argument as an extra keyed by its parameter name.
 */
package com.app.dream11.teamselection;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

/**
 * Opens team creation (a React Native screen of the home) for a match of a tour on a site, with
 * the team to start from; each argument travels as the extra of its name, a null one not at all.
 */
public class CreateTeamFlowState extends FlowState {
    /**
     * Kept public and argument-free because FlowStates.CREATE_TEAM names this class for building a
     * bare state.
     */
    public CreateTeamFlowState() {
        super(FlowStates.CREATE_TEAM);
    }

    public CreateTeamFlowState(String site, int tourId, int matchId, int teamId, int contestId, String source,
            String action, boolean isEdit, Serializable team, String teamName, String entrySource,
            Serializable args) {
        this();
        putExtra("site", site);
        putExtra("tourId", tourId);
        putExtra("matchId", matchId);
        putExtra("teamId", teamId);
        putExtra("contestId", contestId);
        putExtra("source", source);
        putExtra("action", action);
        putExtra("isEdit", isEdit);
        // Only team and args are checked here; a null string goes to putExtra as it is.
        putOptional("team", team);
        putExtra("teamName", teamName);
        putExtra("entrySource", entrySource);
        putOptional("args", args);
    }

    private void putOptional(String key, Serializable value) {
        if (value != null) {
            putExtra(key, value);
        }
    }
}
