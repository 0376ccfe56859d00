/*
 * Each instance carries the SKILL_SCORE flow state, passed up to FlowState, and adds no extras of
 * its own.
 */
package com.app.dream11.myprofile.profilerevamp.careerstatsdrilldownview;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/**
 * Opens the user's skill score.
 */
public class SkillScoreFlowState extends FlowState {
    public SkillScoreFlowState() {
        super(FlowStates.SKILL_SCORE);
    }
}
