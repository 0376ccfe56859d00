/*
 * Carries the screen source for the change-team-name flow as a single SOURCE extra, set either
 * from the constructor argument or copied from an argument map.
 */
package com.app.dream11.myprofile.changeteamname;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import common.Preconditions;

public final class ChangeTeamNameFlowState extends FlowState {

  private static final String SOURCE = "source";

  public ChangeTeamNameFlowState(String screenSrc) {
    this();
    Preconditions.notNull(screenSrc, "screenSrc");
    putExtra(SOURCE, (Serializable) screenSrc);
  }

  public ChangeTeamNameFlowState() {
    super(FlowStates.CHANGE_TEAM_NAME, null, 2, null);
  }

  @Override
  public void putAllExtras(Map<String, Serializable> args) {
    Preconditions.notNull(args, "args");
    // Copies the value as-is with no null check, unlike the constructor.
    putExtra(SOURCE, (Serializable) args.get(SOURCE));
  }
}
