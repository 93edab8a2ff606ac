/*
 * A flow state with no extras: the skill score screen needs only the FlowStates.SKILL_SCORE key
 * that the constructor passes up.
 */
package com.app.dream11.myprofile.profilerevamp.careerstatsdrilldownview;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/** Opens the user's skill score (a React Native screen of the home). */
public class SkillScoreFlowState extends FlowState {
    public SkillScoreFlowState() {
        super(FlowStates.SKILL_SCORE);
    }
}
